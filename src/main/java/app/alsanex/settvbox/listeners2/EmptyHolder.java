package app.alsanex.settvbox.listeners2;

/**
 * Declares no fields or methods.
 */
public class EmptyHolder {
}
