package app.monitor;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConnectionState {
    private String tag;
    private final String category;
    private final String label;
    private final long timestamp;
    private final String source;
    private final boolean encrypted;
    private final long duration;
    private final JSONObject params;
    private final List<String> tags;
    private final int level;
    private final Object payload;
    private boolean debug;
    private String pageName;
    private JSONObject expandedParams;

    ConnectionState(AnalyticsEventBuilder builder) {
        this.tag = builder.tag;
        this.category = builder.category;
        this.label = builder.label;
        this.encrypted = builder.encrypted;
        this.timestamp = builder.timestamp;
        this.source = builder.source;
        this.duration = builder.duration;
        this.params = builder.params;
        this.tags = builder.tags;
        this.level = builder.level;
        this.payload = builder.payload;
        this.debug = builder.debug;
        this.pageName = builder.pageName;
        this.expandedParams = builder.expandedParams;
    }

    public String getCategory() {
        return category;
    }
    public String getLabel() {
        return label;
    }
    public boolean isEncrypted() {
        return encrypted;
    }
    public JSONObject getParams() {
        return params;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(tag).append(StringDecoder.decode("")).append(category)
                .append(StringDecoder.decode("")).append(label).append(StringDecoder.decode("")).append(encrypted)
                .append(StringDecoder.decode("")).append(timestamp).append(StringDecoder.decode("")).append(source)
                .append(StringDecoder.decode("")).append(duration).append(StringDecoder.decode("")).append(params)
                .append(StringDecoder.decode("")).append(tags != null ? tags.toString() : "")
                .append(StringDecoder.decode("")).append(level).append(StringDecoder.decode("")).append(payload != null ? payload.toString() : "")
                .append(StringDecoder.decode("")).append(debug)
                .append(StringDecoder.decode("")).append(pageName)
                .append(StringDecoder.decode("")).append(expandedParams != null ? expandedParams.toString() : "");
        return sb.toString();
    }

    public static class AnalyticsEventBuilder {
        private String tag;
        private String category;
        private String label;
        private long timestamp;
        private String source;
        private boolean encrypted = false;
        private long duration;
        private JSONObject params;
        private List<String> tags;
        private int level;
        private Object payload;
        private Map<String, Object> extraMap;
        private boolean debug = false;
        private String pageName;
        private JSONObject expandedParams;
        public AnalyticsEventBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
        public AnalyticsEventBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AnalyticsEventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public AnalyticsEventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AnalyticsEventBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public AnalyticsEventBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnalyticsEventBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AnalyticsEventBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public AnalyticsEventBuilder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public AnalyticsEventBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public AnalyticsEventBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public AnalyticsEventBuilder setModelExtra(Map<String, String> modelExtra) {
            this.extraMap = modelExtra == null ? null : new java.util.HashMap<String, Object>(modelExtra);
            return this;
        }

        public AnalyticsEventBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }
        public ConnectionState build() {
            if (TextUtils.isEmpty(this.tag)) {
                this.tag = StringDecoder.decode("");
            }

            JSONObject outter = new JSONObject();

            if (this.params == null) {
                this.params = new JSONObject();
            }

            try {
                // Merge extra entries that params does not already contain
                if (extraMap != null && !extraMap.isEmpty()) {
                    for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                        if (!this.params.has(entry.getKey())) {
                            this.params.putOpt(entry.getKey(), entry.getValue());
                        }
                    }
                }
                // With the debug flag set, build the expanded copy of the params
                if (debug) {
                    // Use label as the page name
                    this.pageName = label;
                    // Build the expanded parameter object, containing all keys in params
                    this.expandedParams = new JSONObject();
                    // Copy key-value pairs from params
                    Iterator<String> keys = params.keys();
                    while(keys.hasNext()){
                        String key = keys.next();
                        expandedParams.put(key, params.get(key));
                    }
                    // Add additional fields
                    expandedParams.put(StringDecoder.decode(""), tag);
                    expandedParams.put(StringDecoder.decode(""), category);
                    expandedParams.put(StringDecoder.decode(""), timestamp);
                    expandedParams.put(StringDecoder.decode(""), duration);
                }
                if (this.encrypted) {
                    outter.put(StringDecoder.decode(""), this.params.toString());
                    if (!outter.has(StringDecoder.decode("")) && !TextUtils.isEmpty(this.source)) {
                        outter.put(StringDecoder.decode(""), this.source);
                    }
                    outter.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    outter.put(StringDecoder.decode(""), this.params);
                }
                this.params = outter;
            } catch (Exception e) {}

            return new ConnectionState(this);
        }
    }

}
