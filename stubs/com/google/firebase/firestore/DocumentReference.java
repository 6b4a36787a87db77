/*
 * Updates stored documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Part of the in-memory document database replacement (see FirebaseFirestore): one document.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** Sets one field of an existing document. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = firestore.documents(collectionPath).get(id);
        if (fields == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + collectionPath + "/" + id));
        }
        // Dots stay literal here; the real update treats them as nested field paths.
        fields.put(field, value);
        return Tasks.forResult(null);
    }
}
