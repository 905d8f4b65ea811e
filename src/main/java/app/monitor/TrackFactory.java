package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.cloud.typedef.TrackType;

public final class TrackFactory implements EventFactory {
    private TrackNode last;

    @Override
    public TrackNode create(String id, long pageIndex, long elapsedStart, String name, TrackType.Page page) {
        Intrinsics.checkParameterIsNotNull(id, StringDecoder.decode(""));
        PageNode node = new PageNode();
        node.setName(name);
        node.setId(id);
        node.setPage(page != null ? page : TrackType.Page.ACTIVITY);
        TrackNode previous = this.last;
        String previousValue;
        if (previous != null) {
            previousValue = previous.getName();
        } else {
            previousValue = null;
        }

        node.setPageName(previousValue);
        previous = this.last;
        if (previous != null) {
            previousValue = previous.getId();
        } else {
            previousValue = null;
        }

        node.setPageId(previousValue);
        node.setPageIndex(pageIndex);
        node.setElapsedStart(elapsedStart);
        TrackerHub.Companion.record((TrackNode)node);
        this.last = (TrackNode)node;
        return (TrackNode)node;
    }
}
