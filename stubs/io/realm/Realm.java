// Stand-in for Realm: io.realm.Realm. Realm's native core does not load on this JVM, so this keeps
// the database in memory instead of in a file: one store per database location (default.realm in
// the files folder of the Context given to init, so each fresh app data folder starts empty), in it
// one table per class, each keyed by the value of the class's @PrimaryKey field and kept in
// insertion order. Objects are copied in field by field, so later changes to the caller's object
// do not reach the store. Nothing is written to disk. Only what the app calls is here.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, RealmModel>>> DATABASES = new HashMap<>();
    private static String defaultPath;

    private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables) {
        this.tables = tables;
    }

    /** Sets the default database to default.realm in the context's files folder. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        defaultPath = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultPath == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = DATABASES.get(defaultPath);
        if (tables == null) {
            tables = new HashMap<>();
            DATABASES.put(defaultPath, tables);
        }
        return new Realm(tables);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    /** Writes take effect as they are made; committing ends the transaction. */
    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed: the Realm is not in a write transaction.");
        }
        inTransaction = false;
    }

    /**
     * Stores a copy of the object under its primary key, replacing (in place) an object of the
     * same class with the same key, and returns the stored copy.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKeyField(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
        }
        E copy = copyOf(object);
        synchronized (tables) {
            LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new LinkedHashMap<>();
                tables.put(clazz, table);
            }
            try {
                table.put(key.get(copy), copy);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
        closed = true;
    }

    /** The stored objects of the class, in insertion order. */
    <E extends RealmModel> List<E> all(Class<E> clazz) {
        checkOpen();
        List<E> result = new ArrayList<>();
        synchronized (tables) {
            LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
            if (table != null) {
                for (RealmModel object : table.values()) {
                    result.add(clazz.cast(object));
                }
            }
        }
        return result;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    /** A new instance (through the no-argument constructor Realm requires) with the same fields. */
    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        Class<?> clazz = object.getClass();
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
