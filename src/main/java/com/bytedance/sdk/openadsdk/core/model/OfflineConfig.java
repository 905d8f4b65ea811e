/*
 * toJsonString writes the same layout that parse reads: a top-level "version" string and a
 * "resources" array of objects with "key", "url" and "md5". parse is lenient and never throws on
 * odd input, so isValid is the check that tells whether a usable version came back.
 */
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline web resources of the ad pages: a version and, for each resource, its key, address and md5.
 * Kept on disk as the JSON of {@link #toJsonString()}.
 */
public class OfflineConfig {
    private final String version;
    private final List<Entry> entries;

    public OfflineConfig(String version, List<Entry> entries) {
        this.version = version;
        this.entries = entries;
    }

    public static OfflineConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        List<Entry> entries = new ArrayList<>();
        // A missing array and items that are not objects are skipped rather than failing, so a
        // malformed list yields fewer entries, possibly none.
        JSONArray resources = json.optJSONArray("resources");
        if (resources != null) {
            for (int i = 0; i < resources.length(); i++) {
                JSONObject item = resources.optJSONObject(i);
                if (item != null) {
                    // optString gives "" for a missing field, so an entry may carry an empty key,
                    // url or md5.
                    entries.add(new Entry(item.optString("key"), item.optString("url"), item.optString("md5")));
                }
            }
        }
        // A missing "version" becomes "", which isValid rejects; an empty entry list still passes,
        // so {"version":"3"} parses to version "3" with no entries and counts as valid.
        return new OfflineConfig(json.optString("version"), entries);
    }

    public String getVersion() {
        return version;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public boolean isValid() {
        return version != null && !version.isEmpty() && entries != null;
    }

    public String toJsonString() {
        try {
            JSONArray resources = new JSONArray();
            // entries must not be null here; only a JSONException is caught.
            for (Entry entry : entries) {
                resources.put(new JSONObject().put("key", entry.key).put("url", entry.url).put("md5", entry.md5));
            }
            return new JSONObject().put("version", version).put("resources", resources).toString();
        } catch (JSONException e) {
            // A JSONException yields null rather than a partial text.
            return null;
        }
    }

    /** One offline resource. */
    public static class Entry {
        private final String key;
        private final String url;
        private final String md5;

        public Entry(String key, String url, String md5) {
            this.key = key;
            this.url = url;
            this.md5 = md5;
        }

        public String getKey() {
            return key;
        }
    }
}
