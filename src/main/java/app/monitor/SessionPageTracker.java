package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.cloud.typedef.TrackType;

public final class SessionPageTracker implements Analytics {
    @Override
    public void onPageEnd(String cloudAppId) {
        Intrinsics.checkParameterIsNotNull(cloudAppId, StringDecoder.decode(""));
        TrackingEvent sessionStart = new TrackingEvent();
        sessionStart.setName(Clock.generateId());
        sessionStart.setEvent(TrackType.Event.SESSION_START);
        TrackerHub.eventSink.send((TrackNode) sessionStart);
        sessionStart.setName2(resolveSource(sessionStart));
    }

    @Override
    public void onPageStart(String cloudAppId) {
        Intrinsics.checkParameterIsNotNull(cloudAppId, StringDecoder.decode(""));
        TrackingEvent sessionStart = new TrackingEvent();
        sessionStart.setName(Clock.generateId());
        sessionStart.setEvent(TrackType.Event.SESSION_RESTART);
        TrackerHub.eventSink.send((TrackNode) sessionStart);
        sessionStart.setName2(resolveSource(sessionStart));
    }

    @Override
    public void onSessionPause(String sessionId) {
        Reporter.reportEvent(StringDecoder.decode(""), EventFactory2.instance.build(TrackType.Event.SESSION_PAUSE, sessionId).toMap());
    }

    @Override
    public void onSessionEnd(String sessionId) {
        Reporter.reportEvent(StringDecoder.decode(""), EventFactory2.instance.build(TrackType.Event.SESSION_END, sessionId).toMap());
    }

    @Override
    public void onPageShow(String pageId, String pageName, String referrer, String originLabel) {
        Intrinsics.checkParameterIsNotNull(pageId, StringDecoder.decode(""));
        PageEvent pageShow = new PageEvent();
        pageShow.setEvent(TrackType.Event.PAGE_SHOW);
        pageShow.setName(Clock.generateId());
        pageShow.setId(pageId);
        pageShow.setTitle(pageName);
        pageShow.setReferrer(referrer);
        pageShow.setExtra(originLabel);
        TrackerHub.eventSink.send((TrackNode) pageShow);
    }

    @Override
    public void onPageHide(String pageId, String callerId, String referrer, String originLabel) {
        Intrinsics.checkParameterIsNotNull(pageId, StringDecoder.decode(""));
        PageEvent pageHide = new PageEvent();
        pageHide.setEvent(TrackType.Event.PAGE_HIDE);
        pageHide.setName(Clock.generateId());
        pageHide.setId(pageId);
        pageHide.setReferrer(referrer);
        pageHide.setTitle(callerId);
        pageHide.setExtra(originLabel);
        TrackerHub.eventSink.send((TrackNode) pageHide);
    }

    @Override
    public void onElementClick(String eventCode, String currentPageId, String label) {
        Intrinsics.checkParameterIsNotNull(eventCode, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(currentPageId, StringDecoder.decode(""));
        ClickTrack clickTrack = new ClickTrack();
        clickTrack.setId(eventCode);
        clickTrack.setName(Clock.generateId());
        clickTrack.setAction(label);
        clickTrack.setLabel(currentPageId);
        TrackerHub.eventSink.send((TrackNode) clickTrack);
    }

    private final String resolveSource(TrackNode eventNode) {
        String source = null;
        TrackNode child = eventNode.getChild();
        while (child != null) {
            if (!isWrapper(child)) {
                source = child.getId();
                break;
            }
            child = child.getChild();
        }
        return source;
    }

    private final boolean isWrapper(TrackNode trackNode) {
        if (trackNode == null) {
            return false;
        }
        return trackNode instanceof EventWrapper;
    }
}
