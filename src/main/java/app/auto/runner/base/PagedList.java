/*
 * Presents data given either as one List or as a series of JSONArray chunks through a single index
 * space read by size and get. Each JSONArray passed to setData is appended as a chunk in a sorted
 * map, keyed by the last global index that chunk covers. get finds the chunk by binary search over
 * those keys and turns the global index into a local one. The mode field chooses which source size
 * and get read.
 */
package app.auto.runner.base;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

public class PagedList {
    protected Cursor cursor;
    protected int cursorCount;
    protected int jsonCount;
    /**
     * Rebuilt from the map's key set on every call to get.
     */
    List<Integer> keys;
    Map<Integer, Cursor> cursors = new TreeMap<>(Comparators.intAscending);
    Map<Integer, JSONArray> jsonArrays = new TreeMap<>(Comparators.intAscending);
    /**
     * Stays -1 until setData sees a List or a JSONArray; until then size reports 0 and get returns
     * null.
     */
    private int mode = -1;
    private List list;
    private JSONArray jsonArray;
    private Map<String, Class> classes;

    public PagedList(Object data) {
        setData(data);
    }

    public int size() {
        switch (mode) {
            case 0:
                return cursor == null ? 0 : cursorCount;
            case 1:
                return list == null ? 0 : list.size();
            case 2:
                // jsonCount is the total length of all appended chunks.
                return jsonArray == null ? 0 : jsonCount;
        }
        return 0;
    }

    public Map<String, Class> getClasses() {
        return classes;
    }

    public void setData(Object data) {
        // Data of any other type leaves the mode and contents unchanged.
        Objects.requireNonNull(data, "list is null");
        if (data instanceof List) {
            this.list = (List) data;
            // Earlier JSON chunks are not cleared; mode alone decides which source is read.
            mode = 1;
        } else if (data instanceof JSONArray) {
            jsonArray = (JSONArray) data;
            mode = 2;
            // Key is the last global index of this array: a first one of length 10 gives key 9, a
            // second of length 5 key 14. Each call adds its length to jsonCount. An empty array
            // covers no index, and would take the key of the one before it.
            if (jsonArray.length() > 0) {
                jsonArrays.put(jsonCount + jsonArray.length() - 1, jsonArray);
            }
            jsonCount += jsonArray.length();
        }
    }

    public Object get(int i) {
        // An index equal to size is one past the end and gives null.
        if (i == size()) {
            return null;
        }
        switch (mode) {
            case 0:
                int j = Collections.binarySearch(keys = new ArrayList(cursors.keySet()), i);
                if (j < 0) {
                    j = -j - 1;
                }
                Cursor chunkCursor = null;
                if (j < keys.size()) {
                    int key = keys.get(j);
                    chunkCursor = cursors.get(key);
                    int count = chunkCursor.getCount();
                    if (count == 0) {
                        return null;
                    }
                    if (j != 0) i = (count - 1) - (key - i);
                    if (chunkCursor.isClosed()) return chunkCursor;
                    chunkCursor.moveToPosition(i);
                }
                return chunkCursor;
            case 1:
                return i < list.size() ? list.get(i) : null;
            case 2:
                JSONArray chunkArray = null;
                try {
                    // For keys [9, 14] and i = 12, the search misses with insertion point 1, so
                    // the second chunk is chosen.
                    j = Collections.binarySearch(keys = new ArrayList(jsonArrays.keySet()), i);
                    if (j < 0) {
                        j = -j - 1;
                    }

                    if (j < keys.size()) {
                        int key = keys.get(j);
                        chunkArray = jsonArrays.get(key);
                        if (chunkArray.length() == 0)
                            return null;
                        // The local index counts back from the chunk's end: for i = 12, key 14 and
                        // length 5 it is 4 - 2 = 2. The first chunk starts at 0, so its index is
                        // used as it stands.
                        if (j != 0) i = (chunkArray.length() - 1) - (key - i);

                    }

                    return chunkArray.get(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }
}
