package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class DefaultConfig extends ParamReader {
    public static final Map<String, Object> defaults = new HashMap<>();

    static {
        defaults.put(StringDecoder.decode(""), 4 * 3600 * 1000L);
        defaults.put(StringDecoder.decode(""), 4 * 3600 * 1000L);

        defaults.put(StringDecoder.decode(""), 5000);
        defaults.put(StringDecoder.decode(""), 5000);

        defaults.put(StringDecoder.decode(""), 0);
        defaults.put(StringDecoder.decode(""), 0);
        defaults.put(StringDecoder.decode(""), 0);
        defaults.put(StringDecoder.decode(""), 1);

        defaults.put(StringDecoder.decode(""), 0);
        defaults.put(StringDecoder.decode(""), 0);
        defaults.put(StringDecoder.decode(""), null);
        defaults.put(StringDecoder.decode(""), 0);
        defaults.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public DefaultConfig() {
        super(null);
    }

    @Override
    public Object getRaw(String key) {
        return defaults.get(key);
    }
}
