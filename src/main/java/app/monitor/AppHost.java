package app.monitor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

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

    /** The ad-download parts' short messages: a toast. */
    public static UiFactory getUiFactory() {
        return uiFactory;
    }

    private static final UiFactory uiFactory = (context, message, icon, duration) ->
            Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();

    public interface UiFactory {
        void showToast(Context context, String message, Drawable icon, int duration);
    }
}
