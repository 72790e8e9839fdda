// Stand-in for Firebase Realtime Database's DatabaseException: a call the database does not allow.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
