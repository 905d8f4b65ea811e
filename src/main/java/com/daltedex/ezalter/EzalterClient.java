package com.daltedex.ezalter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The experiment client's switches.
 */
public final class EzalterClient {

    /** Debug switch: when set, logged exceptions also print their stack trace. */
    public static boolean ccc;

    private static final EzalterClient INSTANCE = new EzalterClient();

    /** The experiment values this client holds, by key. */
    private final Map<String, String> values = new ConcurrentHashMap<>();

    /** The region whose experiment server the client talks to. */
    public enum ActivateRegion {
        US,
        OTHER
    }

    private EzalterClient() {
    }

    public static EzalterClient ccc() {
        return INSTANCE;
    }

    /** The experiment value of the key, or def when the client holds none. */
    public String ccc(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    /** The client's config value of {@code key} in {@code section}, null when the client holds none. */
    public String getConfigValue(String section, String key) {
        return values.get(section + "/" + key);
    }
}
