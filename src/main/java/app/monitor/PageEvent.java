package app.monitor;

import com.cloud.typedef.TrackType;

/**
 * Node of a page being shown or hidden: the page, the page it came from and the launch label.
 */
public final class PageEvent extends TrackNode {
    private TrackType.Event event;
    private String title;
    private String referrer;
    private String extra;

    public PageEvent() {
        setType(TrackType.EVENT);
    }

    public final void setEvent(TrackType.Event event) {
        this.event = event;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }
}
