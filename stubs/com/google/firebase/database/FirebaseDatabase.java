// Stand-in for Firebase Realtime Database: the database is a JSON file on this machine, named by
// the system property "firebase.database.file" (default "stubs/database.json").
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Kept only as a flag: the file is the single copy of the data, so there is nothing to cache. */
    public void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(new File(System.getProperty("firebase.database.file", "stubs/database.json")), path);
    }
}
