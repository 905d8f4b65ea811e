package app.monitor;

import com.cloud.typedef.TrackType;

public final class ClickTrack extends TrackNode {
    private String label;
    private String action;
    private TrackType.Event event;

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final TrackType.Event getEvent() {
        return this.event;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public ClickTrack() {
        this.setType(TrackType.EVENT);
        TrackConfig config = AppState.getConfig();
        this.setAction(config.getDefaultAction());
        this.event = TrackType.Event.CLICK;
    }
}
