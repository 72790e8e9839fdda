// Stand-in for Realm: io.realm.RealmModel, the marker every stored class carries (through
// RealmObject here).
package io.realm;

public interface RealmModel {
}
