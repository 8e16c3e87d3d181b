/*
 * Fluent builder for a Map that defaults to a TreeMap in natural key order. It skips null keys,
 * null values and values whose string form is "null". Calling sequnIndices switches to insertion
 * order by recording each new key's position in indexMap and sorting on that position. A static
 * shared instance is handed out by hold() and cleared by get(), so the first hold() after a get()
 * starts a fresh builder.
 */
package app.auto.runner.base.intf;

import list.ListBuilder;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class MapBuilder<T> {
    private static MapBuilder sharedInstance = new MapBuilder();
    public Map data = new TreeMap();
    public Map<Object, Integer> indexMap;
    Class clz = null;
    private ListBuilder listHolder;

    private MapBuilder addEntry(T key, Object value) {
        if (key != null && value != null && !value.toString().equals("null")) {
            if (this.indexMap != null) {
                if (this.indexMap.containsKey(key)) {
                    // Re-adding a key keeps its first position, so order reflects first insertion,
                    // not the latest put.
                    this.indexMap.put(key, this.indexMap.get(key));
                } else {
                    // New keys take the next free index: adding a, b, c gives 0, 1, 2.
                    this.indexMap.put(key, this.indexMap.size());
                }
            }

            // The index is recorded above before this put, because the sequence comparator looks
            // the key up while inserting it.
            this.data.put(key, value);
        }

        return this;
    }

    private MapBuilder replaceMap(Map map) {
        this.data = map;
        return this;
    }

    public static MapBuilder build() {
        return new MapBuilder();
    }

    public static MapBuilder hold() {
        // Recreates the shared instance after get() has set it to null.
        if (sharedInstance == null) {
            newInstance();
        }

        return sharedInstance;
    }

    // Orders entries by the sequence in which their keys were added
    private MapBuilder initSequence() {
        this.indexMap = new TreeMap();
        final MapBuilder builder = this;
        // Any entries already in data are dropped, so this must be called before adding.
        this.data = new TreeMap(new Comparator() {
            public int compare(Object left, Object right) {
                // Keys with no index, such as those added through addMap, sort before indexed
                // ones. Two unindexed keys compare as 0, so the TreeMap treats them as the same
                // key.
                if (builder.indexMap.get(left) == null && builder.indexMap.get(right) != null) {
                    return -1;
                } else if (builder.indexMap.get(left) != null && builder.indexMap.get(right) == null) {
                    return 1;
                } else if (builder.indexMap.get(left) == null && builder.indexMap.get(right) == null) {
                    return 0;
                } else {
                    int diff = (Integer) builder.indexMap.get(left) - (Integer) builder.indexMap.get(right);
                    if (diff < 0) {
                        return -1;
                    } else if (diff > 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });
        return this;
    }

    public static MapBuilder newInstance() {
        sharedInstance = new MapBuilder();
        return sharedInstance;
    }

    public MapBuilder add(T key, Object value) {
        return this.addEntry(key, value);
    }

    public MapBuilder addMap(Map map) {
        if (map != null) {
            this.data.putAll(map);
        }

        return this;
    }

    public Object get(String key) {
        return this.data.get(key);
    }

    public Class getClz() {
        return this.clz;
    }

    public ListBuilder getListHolder() {
        return this.listHolder;
    }

    public MapBuilder sequnIndices() {
        return this.initSequence();
    }

    public void setListBuilder(ListBuilder listBuilder) {
        this.listHolder = listBuilder;
    }

    /**
     * The given map replaces data as it is, with whatever ordering it has.
     */
    public MapBuilder withMap(Map map) {
        return this.replaceMap(map);
    }

    public Map get() {
        Map result = this.data;
        // Every call nulls the shared instance, even on a builder created by build(), so the next
        // hold() starts empty.
        sharedInstance = null;
        return result;
    }
}
