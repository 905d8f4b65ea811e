package app.monitor;

import com.cloud.typedef.TrackOrigin;
import com.cloud.typedef.TrackType;

public class TrackNode {
    private TrackNode parent;
    private String id;
    private TrackNode child;
    private TrackOrigin origin;
    private long timestamp;
    private String name;
    private TrackType type;

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final TrackType getType() {
        return this.type;
    }

    public final void setType(TrackType trackType) {
        this.type = trackType;
    }

    public final TrackOrigin getOrigin() {
        return this.origin;
    }

    public final void setOrigin(TrackOrigin trackOrigin) {
        this.origin = trackOrigin;
    }

    public final void setChild(TrackNode trackNode) {
        this.child = trackNode;
    }

    public final TrackNode getChild() {
        return this.child;
    }

    public final void setParent(TrackNode trackNode) {
        this.parent = trackNode;
    }

    public final TrackNode getParent() {
        return this.parent;
    }
}
