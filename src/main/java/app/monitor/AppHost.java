package app.monitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * What the ad-download parts ask of their host: the app's context (the download engine's) and the download
 * settings, a JSON object of switches read with optInt; none is set, so every switch reads as off. The host's
 * plug-ins (event logger, event tag, dialogs, the download starter) are handed in by the ad SDK that hosts the downloader; until one
 * is, events are not logged and dialogs are the platform's AlertDialog (on an Activity) and toasts.
 */
public class AppHost {

    private static final JSONObject settings = new JSONObject();

    private static volatile CallbackListener eventLogger;

    private static volatile String eventTag;

    private static volatile DownloadStarter downloadHandler;

    private static volatile DialogFactory dialogHelper = new DialogFactory() {
        @Override
        public Dialog createDialog(DialogParams params) {
            if (params == null || !(params.context instanceof Activity)) {
                return null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                    .setTitle(params.title)
                    .setMessage(params.message)
                    .setIcon(params.icon)
                    .setCancelable(params.cancelable);
            if (params.listener != null) {
                builder.setPositiveButton(params.positiveText, (dialog, which) -> params.listener.onPositive(dialog))
                        .setNegativeButton(params.negativeText, (dialog, which) -> params.listener.onNegative(dialog))
                        .setOnCancelListener(params.listener::onCancel);
            }
            return builder.show();
        }

        @Override
        public void showToast(Context context, String message, Drawable icon, int duration) {
            Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    };

    public static Context getContext() {
        return activation.getContext();
    }

    public static JSONObject getSettings() {
        return settings;
    }

    public static CallbackListener getEventLogger() {
        return eventLogger;
    }

    public static void setEventLogger(CallbackListener logger) {
        eventLogger = logger;
    }

    public static DownloadStarter getDownloadHandler() {
        return downloadHandler;
    }

    public static void setDownloadHandler(DownloadStarter handler) {
        downloadHandler = handler;
    }

    public static String getEventTag() {
        return eventTag;
    }

    public static DialogFactory getDialogHelper() {
        return dialogHelper;
    }

    public static void setDialogHelper(DialogFactory helper) {
        if (helper != null) {
            dialogHelper = helper;
        }
    }
}
