package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;

/**
 * Uploads results for the app: the context it works in is the one bbase holds.
 */
public final class ResultUploader {

    private ResultUploader() {
    }

    public static Context getAppContext() {
        return bbase.getContext();
    }
}
