/*
 * Wraps the list that Query.get built, unchanged.
 */
package com.google.firebase.firestore;

import java.util.List;

/**
 * Part of the in-memory document database replacement (see FirebaseFirestore): the documents a
 * query found.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
