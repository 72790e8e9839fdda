// Stand-in for Realm: io.realm.internal.RealmObjectProxy, the interface of Realm's generated
// managed subclasses. The in-memory Realm generates none, so no model instance ever implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
