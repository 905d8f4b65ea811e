package app.monitor;

import com.cloud.typedef.TrackType;

/**
 * Node of an ad action (load failure, shown, click, close) with its tag and position.
 */
public final class AdTrack extends TrackNode {
    private final TrackType.Ad ad;
    private final String detail;
    private final String extra;

    public AdTrack(TrackType.Ad ad, String detail, String extra) {
        setType(TrackType.EVENT);
        this.ad = ad;
        this.detail = detail;
        this.extra = extra;
    }

    public final TrackType.Ad getAd() {
        return ad;
    }

    public final String getDetail() {
        return detail;
    }

    public final String getExtra() {
        return extra;
    }
}
