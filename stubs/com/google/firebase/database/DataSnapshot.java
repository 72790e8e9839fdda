// Stand-in for Firebase Realtime Database's DataSnapshot: one node of the JSON file (see
// DatabaseReference), with children in Firebase's key order and values typed as Firebase types them.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    /** Keys that are 32-bit integers come first, numerically; then the rest as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null || ib != null) {
                return ia != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    /** A JSONObject, JSONArray, String, Number or Boolean from org.json; null when there is nothing. */
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node == JSONObject.NULL ? null : node;
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]*")) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!object.isNull(k)) {
                    keys.add(k);
                }
            }
            Collections.sort(keys, KEY_ORDER);
            for (String k : keys) {
                children.add(new DataSnapshot(object.opt(k)));
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.add(new DataSnapshot(array.opt(i)));
                }
            }
        }
        return children;
    }

    public Object getValue() {
        return toValue(node);
    }

    /**
     * String, Boolean, Long for whole numbers, Double otherwise, Map for objects, and List for
     * arrays and for objects whose keys are mostly the indexes 0..n, as Firebase returns them.
     */
    private static Object toValue(Object node) {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        if (node instanceof Number) {
            double d = ((Number) node).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
                return ((Number) node).longValue();
            }
            return d;
        }
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Map<String, Object> map = new HashMap<>();
            int maxIndex = -1;
            boolean allIndexes = true;
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String k = it.next();
                Object value = toValue(object.opt(k));
                if (value == null) {
                    continue;
                }
                map.put(k, value);
                Integer index = asInt(k);
                if (index == null || index < 0) {
                    allIndexes = false;
                } else {
                    maxIndex = Math.max(maxIndex, index);
                }
            }
            if (allIndexes && !map.isEmpty() && maxIndex < 2 * map.size()) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i <= maxIndex; i++) {
                    list.add(map.get(String.valueOf(i)));
                }
                return list;
            }
            return map.isEmpty() ? null : map;
        }
        return node;
    }
}
