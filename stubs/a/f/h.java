// Stand-in for the support library's small array map (outside code under its shipped name).
package a.f;

import java.util.ArrayList;

public class h<K, V> {

    /** The number of entries. */
    public int d_3;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public h() {
        this(0);
    }

    public h(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /** Adds the entry, or replaces the value of an existing key; returns the old value. */
    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        d_3++;
        return null;
    }

    /** The key at index. */
    public K c(int index) {
        return keys.get(index);
    }

    /** The value at index. */
    public V e(int index) {
        return values.get(index);
    }
}
