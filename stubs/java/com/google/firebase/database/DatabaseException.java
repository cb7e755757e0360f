package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's exception (see FirebaseDatabase). */
public class DatabaseException extends RuntimeException {
    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
