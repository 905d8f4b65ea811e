package app.monitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class WeakSet<E> implements Iterable<E> {
    private final WeakHashMap<E, Object> entries = new WeakHashMap();
    private final Object lock = new Object();

    public WeakSet() {
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public int size() {
        return this.entries.size();
    }

    public Iterator<E> iterator() {
        List<E> keys = new ArrayList(this.entries.size());
        Iterator iterator = this.entries.keySet().iterator();

        while(iterator.hasNext()) {
            Object key = iterator.next();
            if (key != null) {
                keys.add((E)key);
            }
        }

        return keys.iterator();
    }
}
