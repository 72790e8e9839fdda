// Stand-in for Firebase Storage: the bucket is a folder on this machine, named by the system
// property "firebase.storage.dir" (default "stubs/storage"), and each object is a file in it.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The root of the bucket. The folder is read from the property each time. */
    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("firebase.storage.dir", "stubs/storage")), "");
    }
}
