/*
 * Stand-in for Firebase Realtime Database's node reference (see FirebaseDatabase). Each listener gets
 * the node's value read afresh from the server, on the main thread; a node kept synced also keeps its
 * last value, which listeners get when the server can't be reached.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DatabaseReference {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<String, JsonNode> SYNCED = new ConcurrentHashMap<>();

    private final String path;
    private final Set<ValueEventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Unlike Firebase's child, this accepts any characters, including '.', '#', '$', '[' and
        // ']', which there throw DatabaseException.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Keeps the node's last value in memory from now on (false forgets it). */
    public void keepSynced(boolean keepSynced) {
        if (keepSynced) {
            SYNCED.putIfAbsent(path, JSON.nullNode());
        } else {
            SYNCED.remove(path);
        }
    }

    /** Reads the node and delivers its value to the listener until it is removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Each listener gets one read; Firebase's listener fires again on every later change of
        // the node, this one never does.
        listeners.add(listener);
        read(listener, true);
        return listener;
    }

    /** Reads the node once and delivers its value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        read(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void read(ValueEventListener listener, boolean whileRegistered) {
        Thread reader = new Thread(() -> {
            JsonNode value;
            DatabaseError error = null;
            try {
                value = fetch();
                if (SYNCED.containsKey(path)) {
                    SYNCED.put(path, value);
                }
            } catch (IOException e) {
                value = SYNCED.get(path);
                if (value == null || value.isNull()) {
                    // Firebase's listeners wait for the connection instead and are cancelled only
                    // when the server refuses, as on permission denial.
                    error = new DatabaseError(DatabaseError.NETWORK_ERROR, "cannot read " + path + ": " + e.getMessage());
                }
            }
            DataSnapshot snapshot = new DataSnapshot(value);
            DatabaseError failure = error;
            main.post(() -> {
                if (whileRegistered && !listeners.contains(listener)) {
                    return;
                }
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(snapshot);
                }
            });
        }, "firebase-database");
        reader.setDaemon(true);
        reader.start();
    }

    private JsonNode fetch() throws IOException {
        String server = System.getProperty("fensadex.server");
        if (server == null) {
            throw new IOException("no database address (system property fensadex.server)");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/firebase/" + path + ".json").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JSON.readTree(in);
        } finally {
            connection.disconnect();
        }
    }
}
