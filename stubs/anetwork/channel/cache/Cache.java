/* Stand-in for the awcn network SDK (not served by any registry): a cache of HTTP responses. */
package anetwork.channel.cache;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);

    void clear();

    class Entry implements Serializable {
        public byte[] data = new byte[0];
        public String etag;
        public long serverDate;
        public long lastModified;
        /** Until when (epoch ms) the entry is fresh. */
        public long ttl;
        public long staleTtl;
        public Map<String, List<String>> responseHeaders = new HashMap<>();

        public boolean isFresh() {
            return System.currentTimeMillis() < ttl;
        }
    }
}
