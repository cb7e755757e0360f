/*
 * Stand-in for Firebase Realtime Database (not served by any registry), written for this project from
 * its callers (ui/activity/BaseActivity, MainActivity): one database whose nodes are read over HTTP
 * from the address in the system property "fensadex.server" (the stand-in server of stubs/server),
 * at GET {address}/firebase/{path}.json, the database's REST form.
 */
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final DatabaseReference root = new DatabaseReference("");

    private FirebaseDatabase() {
    }

    /**
     * Needs no FirebaseApp; Firebase's getInstance throws IllegalStateException when the default
     * app has not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root node. */
    public DatabaseReference getReference() {
        return root;
    }
}
