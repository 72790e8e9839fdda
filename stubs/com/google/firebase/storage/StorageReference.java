// Stand-in for Firebase Storage's StorageReference: a path inside the bucket folder (see
// FirebaseStorage). Objects are the folder's files, prefixes its sub-folders.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final File bucket;
    /** Path without leading or trailing slashes; "" is the root. */
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = normalize(path);
    }

    private static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path + "/" + pathString);
    }

    /** Null at the root, as Firebase gives it. */
    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new StorageReference(bucket, slash < 0 ? "" : path.substring(0, slash));
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return bucket.getName();
    }

    /** The object's file, or null when the path leads out of the bucket folder. */
    private File file() {
        try {
            File root = bucket.getCanonicalFile();
            File f = new File(root, path).getCanonicalFile();
            return f.toPath().startsWith(root.toPath()) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (f == null || !f.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + toString()));
        }
        return Tasks.forResult(Uri.fromFile(f));
    }

    /** Files of this folder as items, sub-folders as prefixes, by name; empty when there is no such folder. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File dir = file();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                (f.isDirectory() ? prefixes : items).add(child(f.getName()));
            }
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    @Override
    public String toString() {
        return "gs://" + getBucket() + "/" + path;
    }
}
