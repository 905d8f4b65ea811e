package app.monitor;

import android.content.Context;

/** Makes the DialogBuilder of the download dialogs; a null builder means the platform one (DialogBuilder2). */
public interface DialogProvider {
    DialogBuilder createBuilder(Context context);
}
