package app.monitor;

import java.util.HashMap;

/**
 * One local experiment config (ConfigLoader): the page it applies to (url), the title users are bucketed by, and
 * its groups, each a bucket range with the parameters it sets.
 */
class CacheRecord {
    long updatedAt;
    String url;
    String title;
    String path;
    final HashMap<String, Range> ranges = new HashMap<>();

    static class Range {
        String label;
        int start;
        int end;
        final HashMap<String, String> attributes = new HashMap<>();

        /** Whether the bucket (0 to 99) falls in this group's range, both ends included. */
        boolean contains(int bucket) {
            return bucket >= start && bucket <= end;
        }

        @Override
        public String toString() {
            return label + "[" + start + "-" + end + "]" + attributes;
        }
    }

    @Override
    public String toString() {
        return path + " " + url + " " + title + " " + ranges.values();
    }
}
