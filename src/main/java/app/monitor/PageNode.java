package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import com.cloud.typedef.TrackType;

public final class PageNode extends TrackNode {
    private long elapsedEnd;
    private long elapsedStart;
    private long pageIndex;
    private String pageId;
    private long startTime;
    private String pageName;
    private TrackType.Page page;

    public PageNode() {
        setType(TrackType.PAGE);
        TrackConfig trackConfig = AppState.getConfig();
        Intrinsics.checkExpressionValueIsNotNull(trackConfig, StringDecoder.decode(""));
        setPageId(trackConfig.getPageId());
        this.startTime = getTimestamp();
        this.elapsedEnd = SystemClock.elapsedRealtime();
    }

    public final long getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setPage(TrackType.Page page) {
        this.page = page;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void setElapsedStart(long elapsedStart) {
        this.elapsedStart = elapsedStart;
    }

    public final long getElapsedStart() {
        return this.elapsedStart;
    }

    public final long getElapsedEnd() {
        return this.elapsedEnd;
    }
}
