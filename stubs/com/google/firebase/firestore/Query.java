/*
 * Builds immutable filtered queries and scans the stored documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the in-memory document database replacement (see FirebaseFirestore): a collection's
 * documents filtered by field equality, up to a limit.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final Map<String, Object> equalities;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, Map<String, Object> equalities, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        more.put(field, value);
        return new Query(firestore, collectionPath, more, limit);
    }

    /**
     * A limit of zero or below gives no results here; the real limit() throws.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, equalities, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        // Results come in insertion order here; real queries sort by document id.
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(collectionPath).entrySet()) {
            if (found.size() >= limit) {
                break;
            }
            if (matches(document.getValue())) {
                found.add(new DocumentSnapshot(document.getKey(), new HashMap<>(document.getValue())));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!fields.containsKey(equality.getKey()) || !Objects.equals(fields.get(equality.getKey()), equality.getValue())) {
                return false;
            }
        }
        return true;
    }
}
