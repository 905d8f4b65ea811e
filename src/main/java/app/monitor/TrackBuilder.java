package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.cloud.typedef.TrackOrigin;
import com.cloud.typedef.TrackTarget;
import com.cloud.typedef.TrackType;

public final class TrackBuilder {

    public static PageTrack fromPageTrack$default(PageNode pageNode, TrackTarget target, int mask, Object marker) {
        return fromPageTrack(pageNode, (mask & 1) != 0 ? TrackTarget.PAGE_TRANSFOR : target);
    }

    public static final PageTrack fromPageTrack(PageNode pageNode, TrackTarget target) {
        Intrinsics.checkParameterIsNotNull(pageNode, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(target, StringDecoder.decode(""));
        TrackNode parentPage;
        // walk up to the nearest enclosing page
        for (parentPage = pageNode.getParent(); parentPage != null && !(parentPage instanceof PageNode); parentPage = parentPage.getParent()) {
        }
        String currentName = pageNode.getName();
        if (Intrinsics.areEqual((Object) currentName, parentPage != null ? (Object) parentPage.getName() : (Object) null)) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        String name = pageNode.getName();
        TrackType type = TrackType.PAGE;
        TrackType.Page page = TrackType.Page.ACTIVITY;
        TrackOrigin origin = pageNode.getOrigin();
        if (origin == null) {
            AppState config = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
            origin = config.getLaunchOrigin();
            Intrinsics.checkExpressionValueIsNotNull(origin, StringDecoder.decode(""));
        }
        AppState config = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String launchData = config.getLaunchData();
        String id = pageNode.getId();
        long counter = Clock.nextCounter();
        long timestamp = pageNode.getTimestamp();
        String sessionId = SessionTracker2.Companion.getOrCreateSessionId();
        long pageIndex = pageNode.getPageIndex();
        long startTime = pageNode.getStartTime();
        long duration = pageNode.getElapsedEnd() - pageNode.getElapsedStart();
        String targetName = target.name();
        String parentName = parentPage != null ? parentPage.getName() : null;
        String pageId = pageNode.getPageId();
        String pageName = pageNode.getPageName();
        return new PageTrack(name, type, page, origin, launchData, id, counter, timestamp, sessionId, pageIndex, startTime, duration, targetName, parentName, pageId, pageName);
    }

    public static final PageEventTrack fromClickTrack(ClickTrack clickTrack) {
        Intrinsics.checkParameterIsNotNull(clickTrack, StringDecoder.decode(""));
        TrackNode parent = clickTrack.getParent();
        boolean firstPage = true;
        // skip the first page ancestor when it shares this node's id, stop at the next page
        for (; parent != null; parent = parent.getParent()) {
            boolean isPage = parent instanceof PageNode;
            if (isPage && (!Intrinsics.areEqual((Object) parent.getId(), (Object) clickTrack.getId()) || !firstPage)) {
                break;
            }
            if (isPage) {
                firstPage = false;
            }
        }
        String name = clickTrack.getName();
        TrackType.Event event = clickTrack.getEvent();
        TrackOrigin origin = clickTrack.getOrigin();
        if (origin == null) {
            AppState config = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
            origin = config.getLaunchOrigin();
            Intrinsics.checkExpressionValueIsNotNull(origin, StringDecoder.decode(""));
        }
        AppState config = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String launchData = config.getLaunchData();
        String id = clickTrack.getId();
        long counter = Clock.nextCounter();
        long timestamp = clickTrack.getTimestamp();
        String sessionId = SessionTracker2.Companion.getOrCreateSessionId();
        String pageName = parent != null ? parent.getName() : null;
        String type = clickTrack.getType().name();
        String action = clickTrack.getAction();
        return new PageEventTrack(name, event, origin, launchData, id, counter, timestamp, sessionId, pageName, type, action);
    }

    public static final EventTrack fromEventTrack(EventWrapper eventTrack) {
        Intrinsics.checkParameterIsNotNull(eventTrack, StringDecoder.decode(""));
        String name = eventTrack.getName();
        TrackOrigin origin = eventTrack.getOrigin();
        if (origin == null) {
            AppState config = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
            origin = config.getLaunchOrigin();
            Intrinsics.checkExpressionValueIsNotNull(origin, StringDecoder.decode(""));
        }
        AppState config = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String launchData = config.getLaunchData();
        String id = eventTrack.getId();
        long counter = Clock.nextCounter();
        long timestamp = eventTrack.getTimestamp();
        String sessionId = SessionTracker2.Companion.getOrCreateSessionId();
        String eventName = eventTrack.getEventName();
        String eventListener = eventTrack.getEventListener();
        return new EventTrack(name, null, null, origin, launchData, id, counter, timestamp, sessionId, eventName, eventListener, 6, null);
    }

    public static final PageEvent2 fromOccurrenceTrack(TrackingEvent trackingEvent) {
        Intrinsics.checkParameterIsNotNull(trackingEvent, StringDecoder.decode(""));
        String name = trackingEvent.getName();
        TrackType.Event event = trackingEvent.getEvent();
        TrackOrigin origin = trackingEvent.getOrigin();
        String originName;
        if (origin == null || (originName = origin.name()) == null) {
            AppState config = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
            originName = config.getLaunchOrigin().name();
        }
        AppState config = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String launchData = config.getLaunchData();
        long counter = Clock.nextCounter();
        long timestamp = trackingEvent.getTimestamp();
        String sessionId = SessionTracker2.Companion.getOrCreateSessionId();
        String name2 = trackingEvent.getName2();
        return new PageEvent2(name, event, originName, launchData, counter, timestamp, sessionId, name2);
    }

    public static final SimpleEventRecord fromSimpleEventTrack(SimpleEventTrack simpleEventTrack) {
        Intrinsics.checkParameterIsNotNull(simpleEventTrack, StringDecoder.decode(""));
        String name = simpleEventTrack.getName();
        TrackType.Event event = simpleEventTrack.getEvent();
        AppState config = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String launchData = config.getLaunchData();
        String id = simpleEventTrack.getId();
        long counter = Clock.nextCounter();
        long timestamp = simpleEventTrack.getTimestamp();
        String sessionId = SessionTracker2.Companion.getOrCreateSessionId();
        String detail = simpleEventTrack.getDetail();
        return new SimpleEventRecord(name, null, event, launchData, id, sessionId, counter, detail, timestamp, 2, null);
    }

    public static final AdRecord fromAdTrack(AdTrack adTrack) {
        Intrinsics.checkParameterIsNotNull(adTrack, StringDecoder.decode(""));
        String name = adTrack.getName();
        TrackType.Ad ad = adTrack.getAd();
        TrackOrigin origin = adTrack.getOrigin();
        if (origin == null) {
            AppState config = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
            origin = config.getLaunchOrigin();
            Intrinsics.checkExpressionValueIsNotNull(origin, StringDecoder.decode(""));
        }
        AppState config = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String launchData = config.getLaunchData();
        String id = adTrack.getId();
        long counter = Clock.nextCounter();
        long timestamp = adTrack.getTimestamp();
        String sessionId = SessionTracker2.Companion.getOrCreateSessionId();
        String detail = adTrack.getDetail();
        String extra = adTrack.getExtra();
        return new AdRecord(name, null, ad, origin, launchData, id, counter, timestamp, sessionId, detail, extra, 2, null);
    }
}
