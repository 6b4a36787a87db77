/*
 * One shared in-memory store.
 */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small working replacement for the cloud document database (not served by any registry): only
 * the members that the app calls. It keeps every collection's documents in this process's memory
 * and answers queries from them; nothing leaves the device.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // Any path is accepted here; the real collection() rejects paths with an even number of
        // segments.
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of one collection, by id, each a map of its fields. */
    Map<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new LinkedHashMap<>());
    }
}
