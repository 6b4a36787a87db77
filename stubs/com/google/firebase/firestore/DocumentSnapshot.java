/*
 * Reads the fields of a found document by key.
 */
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Part of the in-memory document database replacement (see FirebaseFirestore): a copy of one
 * document's fields as a query found them.
 */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public Object get(String field) {
        return fields.get(field);
    }
}
