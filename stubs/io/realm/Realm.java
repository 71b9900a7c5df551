// Stand-in for Realm: an in-memory store that lasts for the life of the process, with only the
// members that the app calls. Realm's native engine and its Gradle bytecode step can't run here.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Realm defaultInstance;
    final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    /** As in Realm, one write transaction at a time: a second one before commit throws. */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        // Nothing throws here without an open transaction, unlike Realm.
        inTransaction = false;
    }

    public void refresh() {
    }

    /** Nothing to release: the in-memory store lasts for the life of the process. */
    public void close() {
    }

    /** Stores a new object whose @PrimaryKey field holds primaryKeyValue; a key already stored throws. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        // No write transaction is checked here, unlike Realm, which throws when createObject runs
        // outside one.
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    if (where(clazz).equalTo(field.getName(), primaryKeyValue).findFirst() != null) {
                        throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                    }
                    field.setAccessible(true);
                    field.set(object, primaryKeyValue);
                }
            }
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, table(clazz));
    }

    public void delete(Class<? extends RealmObject> clazz) {
        // Works outside a transaction here; Realm requires one.
        table(clazz).clear();
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }
}
