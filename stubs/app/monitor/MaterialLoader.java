package app.monitor;

import android.content.Context;

/**
 * Stand-in for the maker's page-enter ad-material loader (an ad service, not rebuilt here): it has
 * no material, so a load never succeeds.
 */
public final class MaterialLoader {

    /** Told that a material was loaded. */
    public interface LoadCallback {
        void onSuccess();
    }

    private MaterialLoader() {
    }

    /** Loads the page-enter material: there is none. */
    public static void load(LoadCallback callback) {
    }

    /** Lets go of a loaded material: there is none. */
    public static void release(Context context) {
    }
}
