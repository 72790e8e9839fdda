// Stand-in for Firebase Realtime Database: the database is a JSON file on this machine, named by
// the system property "firebase.database.file" (default "stubs/database.json").
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;
    private boolean inUse;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Kept only as a flag: the file is the single copy of the data, so there is nothing to cache.
     * As in Firebase, it may only be set before the first reference is taken.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
        if (inUse) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference(String path) {
        inUse = true;
        return new DatabaseReference(new File(System.getProperty("firebase.database.file", "stubs/database.json")), path);
    }
}
