package app.monitor;

import com.eldedor.android.mediation.api.IPopupMaterial;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exposes the page material that MaterialLoader loaded: shows the popup of the page ad space and tells
 * the listener when the exposure starts, the record it is logged with (the app's version, build, OS and
 * channel), and when it ends (closed, or nothing to show).
 */
public final class ExposureManager {
    private static final AtomicBoolean trackedOnce = new AtomicBoolean();

    private ExposureManager() {
    }

    public static void track(InfoProvider info, ExposureListener listener) {
        IPopupMaterial material = MediationHelper.fetchPopupMaterial2(MaterialLoader.getAdSpace());
        if (material == null || material.isExpired()) {
            listener.onExposureEnded();
            return;
        }
        material.setOnMaterialCloseListener(listener::onExposureEnded);
        material.showAsPopup();
        listener.onExposureStarted();
        listener.onExposureLogged(info.getVersion() + "(" + info.getBuild() + ") "
                + info.getOsInfo() + " " + info.getChannel() + info.getExtra());
    }

    /** Like track, once in the app's run. */
    public static void trackOnce(InfoProvider info, ExposureListener listener) {
        if (trackedOnce.compareAndSet(false, true)) {
            track(info, listener);
        }
    }
}
