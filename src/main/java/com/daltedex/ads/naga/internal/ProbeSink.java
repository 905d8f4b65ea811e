package com.daltedex.ads.naga.internal;

import java.util.Collections;
import java.util.Map;

/** The extra request headers a proxied source is fetched with: none by default. */
public class ProbeSink {
    public Map<String, String> headers(String url) {
        return Collections.emptyMap();
    }
}
