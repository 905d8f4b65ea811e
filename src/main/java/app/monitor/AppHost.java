package app.monitor;

import android.content.Context;

import org.json.JSONObject;

/**
 * What the ad-download parts ask of their host: the app's context (the download engine's) and the download
 * settings, a JSON object of switches read with optInt; none is set, so every switch reads as off.
 */
public class AppHost {

    private static final JSONObject settings = new JSONObject();

    public static Context getContext() {
        return activation.getContext();
    }

    public static JSONObject getSettings() {
        return settings;
    }
}
