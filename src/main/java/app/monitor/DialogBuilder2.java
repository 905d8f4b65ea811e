package app.monitor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Adapts the platform AlertDialog.Builder to the DialogBuilder interface; every setter returns
 * this so calls can be chained.
 */
public class DialogBuilder2 extends AbstractDialogBuilder {

    private AlertDialog.Builder builder;

    public DialogBuilder2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public DialogBuilder setTitle(int titleId) {
        if (builder != null) {
            builder.setTitle(titleId);
        }
        return this;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        if (builder != null) {
            builder.setMessage(message);
        }
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setPositiveButton(textId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setNegativeButton(textId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (builder != null) {
            builder.setOnCancelListener(listener);
        }
        return this;
    }

    @Override
    public DialogController show() {

        return new ShownDialog(builder);
    }

    static class ShownDialog implements DialogController {

        private AlertDialog dialog;

        /**
         * With a null builder no dialog is created, and start() and isActive() then do nothing and
         * report false.
         */
        public ShownDialog(AlertDialog.Builder builder) {
            if (builder != null) {
                dialog = builder.show();
            }
        }

        @Override
        public void start() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public boolean isActive() {
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        }
    }
}
