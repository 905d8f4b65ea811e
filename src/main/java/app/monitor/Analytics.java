package app.monitor;

/**
 * Session, page and click events of the page tracker (TrackingManager forwards them to SessionPageTracker).
 */
public interface Analytics {
    void onPageEnd(String event);

    void onPageStart(String event);

    void onSessionPause(String event);

    void onSessionEnd(String event);

    void onPageShow(String curPage, String category, String action, String label);

    void onPageHide(String now, String category, String action, String label);

    void onElementClick(String now, String name, String category);
}
