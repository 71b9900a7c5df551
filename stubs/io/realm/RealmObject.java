// Stand-in for Realm's base class of stored objects (stubs/: Realm's native engine can't run here).
package io.realm;

public abstract class RealmObject {
}
