package app.monitor;

import android.content.Context;

import com.eldedor.android.mediation.api.LoadMaterialCallBack;

/**
 * The app's page materials: loads the popup of the page ad space through the mediation, and lets go
 * of the request when the page's exposure has ended.
 */
public final class MaterialLoader {
    private static volatile int adSpace;

    public interface LoadCallback {
        void onSuccess();
    }

    private MaterialLoader() {
    }

    /** The ad space whose popup pages show; the app sets it at start. */
    public static void setAdSpace(int space) {
        adSpace = space;
    }

    static int getAdSpace() {
        return adSpace;
    }

    public static void load(final LoadCallback callback) {
        MediationHelper.requestMaterial2(adSpace, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                callback.onSuccess();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public static void release(Context context) {
        MediationHelper.finishRequest2(adSpace);
    }
}
