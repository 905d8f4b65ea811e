package app.monitor;

/**
 * Stand-in for the maker's ad-exposure SDK (an ad service, not rebuilt here): no material is shown,
 * so no exposure starts.
 */
public final class ExposureManager {

    private ExposureManager() {
    }

    public static void track(InfoProvider provider, ExposureListener listener) {
    }

    public static void trackOnce(InfoProvider provider, ExposureListener listener) {
    }
}
