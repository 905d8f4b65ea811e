package app.monitor;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog in which the feedback sender lets the user pick a mail app.
 */
class ChooserDialog extends Dialog {

    ChooserDialog(Context context) {
        super(context);
    }
}
