/* Stand-in for Firebase Realtime Database's error (see FirebaseDatabase). */
package com.google.firebase.database;

/**
 * Has no getCode or getMessage, unlike Firebase's DatabaseError.
 */
public class DatabaseError {
    public static final int NETWORK_ERROR = -24;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message + " (" + code + ")", null);
    }
}
