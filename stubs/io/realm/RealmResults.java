// Stand-in for Realm's query results (stubs/: Realm's native engine can't run here).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<RealmObject> objects;

    RealmResults(Realm realm, List<RealmObject> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        return (E) objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes these objects from the store. */
    public boolean deleteAllFromRealm() {
        // No transaction is required here, unlike Realm, which throws outside one.
        boolean deleted = false;
        for (RealmObject object : objects) {
            deleted |= realm.table(object.getClass()).remove(object);
        }
        objects.clear();
        return deleted;
    }
}
