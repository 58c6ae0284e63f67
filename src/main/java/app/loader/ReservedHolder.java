package app.loader;

/**
 * Has no fields or methods; instances carry no state.
 */
public class ReservedHolder {}
