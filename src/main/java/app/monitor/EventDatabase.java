/*
 * Keeps pending push events in a private preferences file, keyed by each event's cco() value, with
 * the event stored as Gson JSON. The context is fetched from ServiceLocator on every call. Without
 * a context, loading yields an empty array and saving or deleting does nothing.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.lamech.push.model.LamechEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** Stores the push events that wait for their show window, one JSON entry per event id. */
class EventDatabase {
    private static final EventDatabase instance = new EventDatabase();
    private final Gson gson = new Gson();

    static EventDatabase getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = ServiceLocator.getContext();
        return context == null ? null : context.getSharedPreferences("lamech_events", Context.MODE_PRIVATE);
    }

    LamechEvent[] loadEvents() {
        SharedPreferences prefs = prefs();
        List<LamechEvent> events = new ArrayList<>();
        if (prefs != null) {
            // getAll has no set order, so events come back in no fixed order; entries that are not
            // strings are skipped.
            for (Object json : prefs.getAll().values()) {
                if (json instanceof String) {
                    events.add(gson.fromJson((String) json, LamechEvent.class));
                }
            }
        }
        return events.toArray(new LamechEvent[0]);
    }

    void saveEvents(LamechEvent[] events) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (LamechEvent event : events) {
            // The key is overwritten, so an id already stored, or repeated within the array, keeps
            // only the last JSON written.
            editor.putString(event.cco(), gson.toJson(event));
        }
        editor.apply();
    }

    void deleteEvent(String id) {
        SharedPreferences prefs = prefs();
        if (prefs != null && id != null) {
            prefs.edit().remove(id).apply();
        }
    }
}
