package app.monitor;

import com.cloud.typedef.TrackType;

public interface TrackSink {
    void trackScreen(String screen);
    void trackAd(TrackType.Ad type, String name, String tag, String position, String id);
}
