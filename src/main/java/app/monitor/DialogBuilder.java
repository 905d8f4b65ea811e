package app.monitor;

import android.content.DialogInterface;

/** Builds the download dialogs (size limit, delete): title, message, two buttons, then show(). */
public interface DialogBuilder {
    DialogBuilder setTitle(int titleId);

    DialogBuilder setMessage(String message);

    DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    DialogController show();
}
