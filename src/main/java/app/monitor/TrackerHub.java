package app.monitor;

import com.cloud.typedef.TrackTarget;
import com.cloud.typedef.TrackType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects the tracking nodes in the order they happen and reports them as records through Reporter.
 * Each node becomes the parent of the one before it (its child), so a node's parents are what followed it:
 * a page node is recorded when the page ends, so the first page above a node is the page it happened in.
 */
public final class TrackerHub {
    public static final NodeSink eventSink = new NodeSink();
    public static final Companion Companion = new Companion();

    public static final class NodeSink {
        private final List<TrackNode> pending = new ArrayList<>();
        private TrackNode last;

        public final synchronized void send(TrackNode node) {
            if (node.getTimestamp() == 0) {
                node.setTimestamp(System.currentTimeMillis());
            }
            if (last != null) {
                last.setParent(node);
                node.setChild(last);
            }
            last = node;
            pending.add(node);
        }

        /** Reports what was collected before the event and hands back the session id it belongs to. */
        public final String emit(TrackType.Event event) {
            flush();
            return SessionTracker2.Companion.getOrCreateSessionId();
        }

        public final synchronized void flush() {
            for (TrackNode node : pending) {
                Map<String, String> record = toRecord(node);
                if (record != null) {
                    Reporter.reportEvent(node.getType().name(), record);
                }
            }
            pending.clear();
        }

        private static Map<String, String> toRecord(TrackNode node) {
            if (node instanceof PageNode) {
                PageTrack page = TrackBuilder.fromPageTrack((PageNode) node, TrackTarget.PAGE_TRANSFOR);
                return page != null ? page.toMap() : null;
            } else if (node instanceof ClickTrack) {
                return TrackBuilder.fromClickTrack((ClickTrack) node).toMap();
            } else if (node instanceof TrackingEvent) {
                return TrackBuilder.fromOccurrenceTrack((TrackingEvent) node).toMap();
            } else if (node instanceof EventWrapper) {
                return TrackBuilder.fromEventTrack((EventWrapper) node).toMap();
            } else if (node instanceof SimpleEventTrack) {
                return TrackBuilder.fromSimpleEventTrack((SimpleEventTrack) node).toMap();
            } else if (node instanceof AdTrack) {
                return TrackBuilder.fromAdTrack((AdTrack) node).toMap();
            }
            return null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Adds a page node (made when the page ends) to the sink. */
        public final void record(TrackNode node) {
            eventSink.send(node);
        }
    }
}
