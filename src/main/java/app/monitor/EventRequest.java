/*
 * Immutable tag-and-type pair, built by its Builder and exposed through CancelListener. The tag
 * also serves as the default tag; the click tag and track URLs are null, the tag mode is 0 and
 * isV3 is false.
 */
package app.monitor;

import java.util.List;

/** An ad-download event's tag and label (its type), as DownloadConfigFactory.sendEvent builds it. */
public class EventRequest implements CancelListener {

    private final String tag;
    private final String type;

    private EventRequest(Builder builder) {
        this.tag = builder.tag;
        // The builder's label becomes the type; any setter that was never called leaves its value
        // null.
        this.type = builder.label;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getClickTag() {
        return null;
    }

    @Override
    public String getDefaultTag() {
        return tag;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getTagMode() {
        return 0;
    }

    @Override
    public List<String> getTrackUrls() {
        return null;
    }

    @Override
    public boolean isV3() {
        return false;
    }

    public static class Builder {
        private String tag;
        private String label;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Each build makes a new request from the builder's current values, so one builder can
         * build several requests.
         */
        public EventRequest build() {
            return new EventRequest(this);
        }
    }
}
