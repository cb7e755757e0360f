/*
 * Holds the current user id and token in static fields shared by the whole process; both read
 * "Undefined" until a setter replaces them, and setters accept any value.
 */
package app.session2;

public final class SessionState {

    private static String userId = "Undefined";
    private static String userToken = "Undefined";

    public static String getUserId() {
        return userId;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserId(String userIdValue) {
        userId = userIdValue;
    }

    public static void setUserToken(String userTokenValue) {
        userToken = userTokenValue;
    }

}
