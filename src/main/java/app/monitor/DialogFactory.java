package app.monitor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

/** The host's dialogs and short messages for the ad downloads (the ad SDK hands in its DialogHelper). */
public interface DialogFactory {
    Dialog createDialog(DialogParams params);

    void showToast(Context context, String message, Drawable icon, int duration);
}
