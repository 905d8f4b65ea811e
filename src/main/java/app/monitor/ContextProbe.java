package app.monitor;

import android.content.Context;

public interface ContextProbe {
    boolean isSupported(Context context);
    String getChannelName(Context context);
}
