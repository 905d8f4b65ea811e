package app.monitor;

import android.content.Context;

public class ConfigBuilder2 {
    private String tag;
    private String label;
    private Context context;
    private boolean enabled = true;
    private int retryCount;
    private AccessCredentials credentials;
    public ConfigBuilder2(Context context) {
        this.context = context;
    }

    public static ConfigBuilder2 create(Context context){
        return new ConfigBuilder2(context);
    }

    public ConfigBuilder2 setTag(String tag) {
        this.tag = tag;
        return this;
    }
    public ConfigBuilder2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public ConfigBuilder2 setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AppLogConfig build(){
        return new AppLogConfig(context, enabled, tag, label,retryCount, credentials);
    }
}
