/*
 * Stores new documents and makes references to them.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the in-memory document database replacement (see FirebaseFirestore): one collection.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.emptyMap(), Long.MAX_VALUE);
    }

    /** Adds a document with a new id; its fields are the entries of the given map. */
    public Task<DocumentReference> add(Object data) {
        String id = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> fields = new LinkedHashMap<>();
        // Data that is not a Map fails this cast; the real add also accepts plain objects.
        for (Map.Entry<?, ?> field : ((Map<?, ?>) data).entrySet()) {
            fields.put(String.valueOf(field.getKey()), field.getValue());
        }
        firestore.documents(collectionPath).put(id, fields);
        return Tasks.forResult(document(id));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, documentPath);
    }
}
