/*
 * The two ways of signing in.
 */
package app.common;

/**
 * How a member signs in; LoginManager.loginState holds the current one.
 */
public enum LoginType {
    Member,
    ThirdParty;

    /**
     * Returns the constant's own name, for example "ThirdParty".
     */
    public String getLoginMethod() {
        return name();
    }
}
