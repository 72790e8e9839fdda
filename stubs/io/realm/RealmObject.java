// Stand-in for Realm: io.realm.RealmObject, the base class of the app's stored models. It adds
// nothing; the in-memory Realm reads the models' fields by reflection.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
