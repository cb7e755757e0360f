/*
 * Stand-in for Firebase Remote Config (not served by any registry), written for this project from its
 * one caller (ui/fragment/HomeFragment): the first getInstance() fetches the parameters once, in the
 * background, from the address in the system property "fensadex.server" (the stand-in server of
 * stubs/server) at GET {address}/firebase/remoteconfig.json, a flat JSON object, and activates them.
 * Like the real one, getString gives "" for a parameter that has no activated value.
 */
package com.google.firebase.remoteconfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    /** The value getString gives for a parameter that has none. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    /**
     * Values live only in memory, so each process starts empty; Firebase keeps activated values on
     * disk across launches.
     */
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            // The fetch starts by itself here; Firebase's getInstance fetches nothing, and the app
            // calls its public fetchAndActivate, which returns a Task.
            instance.fetchAndActivate();
        }
        return instance;
    }

    /** The activated value of the parameter, or "" when it has none. */
    public String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    private void fetchAndActivate() {
        String server = System.getProperty("fensadex.server");
        if (server == null) {
            return;
        }
        Thread fetcher = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "/firebase/remoteconfig.json").openConnection();
                try (InputStream in = connection.getInputStream()) {
                    JsonNode values = new ObjectMapper().readTree(in);
                    for (Iterator<Map.Entry<String, JsonNode>> it = values.fields(); it.hasNext(); ) {
                        Map.Entry<String, JsonNode> entry = it.next();
                        activated.put(entry.getKey(), entry.getValue().asText());
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Nothing fetched: the parameters keep no value, as before a first fetch.
            }
        }, "firebase-remote-config");
        fetcher.setDaemon(true);
        fetcher.start();
    }
}
