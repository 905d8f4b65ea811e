package app.monitor;

import com.cloud.typedef.TrackType;

public interface EventFactory {
    TrackNode create(String id, long parentTime, long currentTime, String name, TrackType.Page page);
}
