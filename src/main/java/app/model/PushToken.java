/*
 * Wraps one token string set in the constructor; no method changes it afterwards.
 */
package app.model;

/**
 * The device's messaging token, stored under "Tokens/<login>".
 */
public class PushToken {
    private String token;

    public PushToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
