// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the JSON file (see
// FirebaseDatabase). A listener gets the node once, on the main thread, read when it is delivered,
// unless it has been removed before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final File file;
    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(File file, String path) {
        this.file = file;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                DataSnapshot snapshot;
                try {
                    snapshot = read();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError("Cannot read database " + file + ": " + e.getMessage()));
                    return;
                }
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** The node at the path; a path that leads nowhere gives a snapshot with no value, as Firebase does. */
    private DataSnapshot read() throws IOException, JSONException {
        Object node = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
        }
        return new DataSnapshot(node);
    }
}
