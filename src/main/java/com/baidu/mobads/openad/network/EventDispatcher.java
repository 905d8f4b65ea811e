/*
 * Listeners are kept per type in the order they were added. Adding the same listener twice for a
 * type has no effect, and dispatch calls the listeners synchronously on the caller's thread.
 */
package com.baidu.mobads.openad.network;

import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Hands each event to the listeners added for its type. */
public class EventDispatcher {
    private final HashMap<String, List<IOAdEventListener>> listeners = new HashMap<>();

    public synchronized void addEventListener(String type, IOAdEventListener listener) {
        List<IOAdEventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // contains uses equals, so the same listener added twice for one type is stored once; it
        // can still be stored under several types.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    public void dispatchEvent(IOAdEvent event) {
        List<IOAdEventListener> list;
        // Only the lookup holds the lock. The copy lets listeners add listeners or clear the map
        // during dispatch, and the listeners run outside the lock.
        synchronized (this) {
            List<IOAdEventListener> found = listeners.get(event.getType());
            // An unknown type gives an empty list, so dispatch does nothing.
            list = found == null ? new ArrayList<>() : new ArrayList<>(found);
        }
        for (IOAdEventListener listener : list) {
            // A listener that throws stops the later listeners for this event.
            listener.run(event);
        }
    }
}
