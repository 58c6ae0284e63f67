/*
 * TokenHolder declares no members; TokenSaveListener only keeps a reference to one.
 */
package app.alsanex.settvbox.messaging;

public class TokenHolder {
}
