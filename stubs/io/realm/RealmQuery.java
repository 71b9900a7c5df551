// Stand-in for Realm's query (stubs/: Realm's native engine can't run here).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final List<RealmObject> matches;

    RealmQuery(Realm realm, List<RealmObject> table) {
        this.realm = realm;
        // Copies the table now, so later writes don't show in this query or in its results, unlike
        // Realm's live results.
        this.matches = new ArrayList<>(table);
    }

    /** Keeps the objects whose field of that name equals value. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        List<RealmObject> kept = new ArrayList<>();
        for (RealmObject object : matches) {
            try {
                Field field = object.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                if (Objects.equals(field.get(object), value)) {
                    kept.add(object);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No field " + fieldName, e);
            }
        }
        matches.retainAll(kept);
        return this;
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return matches.isEmpty() ? null : (E) matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches);
    }
}
