package app.monitor;

import java.util.List;

/** How an ad-download event is tagged and sent: its tag (or click tag, or default tag), type and v3 switch. */
public interface CancelListener {
    String getTag();

    String getClickTag();

    String getDefaultTag();

    String getType();

    int getTagMode();

    List<String> getTrackUrls();

    boolean isV3();
}
