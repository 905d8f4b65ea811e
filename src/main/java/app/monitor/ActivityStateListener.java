package app.monitor;

import android.app.Activity;

public interface ActivityStateListener {
    void onForeground(Activity activity);
    void onEnter(Activity activity);
    void onBackground(Activity activity);
    void onIdle(Activity activity);
}
