package app.monitor;

import android.os.Looper;

import com.cloud.typedef.TrackType;

public class TrackFacade {
    public static void trackScreen(String name) {
        if (!AppState.isInitialized()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        TrackingManager.companion.getInstance().trackScreen(name);
    }

    public static void trackAd(TrackType.Ad type, String name, String tag, String position) {
        if (!AppState.isInitialized()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        TrackingManager tracker = TrackingManager.companion.getInstance();
        tracker.trackAd(type, name, tag, position, null);
    }
}
