/*
 * Adapts the download bridge's dialog and toast requests to Android UI. createDialog forwards to
 * showDialog. When the params carry an Activity, it shows either a custom dialog or a themed
 * AlertDialog and returns it. Any other context sends the request to PermissionDialogUtils and
 * returns null. Every path routes positive, negative and cancel events to params.listener when it
 * is non-null; the non-Activity path passes a DialogStub in place of a real dialog.
 */
package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.utils.PermissionDialogUtils;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;

import ext.download.bridge.api.DialogFactory;
import ext.download.bridge.api.DialogParams;
import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;

public class DialogHelper implements DialogFactory {

    /**
     * Held weakly so this helper does not keep the context alive.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Set once in the constructor; showToast swaps any message equal to it for a different decoded
     * text.
     */
    private String ignoredMessage;

    @Override
    public Dialog createDialog(DialogParams params) {
        return showDialog(params);
    }

    public DialogHelper(Context context) {
        contextRef = new WeakReference<>(context);
        ignoredMessage = StringDecoder.decode("");
    }

    @Override
    public void showToast(Context context, String message, Drawable icon, int displayFlag) {
        // The swap needs a non-empty ignoredMessage equal to message; a null message never matches
        // because equals(null) is false.
        if(!TextUtils.isEmpty(ignoredMessage) && ignoredMessage.equals(message)) {
            message = StringDecoder.decode("");
        }
        // Duration is always LENGTH_SHORT, whatever displayFlag says; the icon is not shown.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public AlertDialog showDialog(final DialogParams params) {
        // A null params shows nothing and returns null.
        if (params == null) {
            return null;
        }

        Context context = null;
        // Only an Activity is kept. An Application context or null leaves context null, so control
        // goes to showNotificationDialog and the method returns null.
        if (params.context != null && (params.context instanceof Activity)) {
            context = params.context;
        }

        if (context instanceof Activity) {
            return showNativeDialog((Activity) context, params);
        } else {
            showNotificationDialog(params);
        }

        return null;
    }

    private AlertDialog showNativeDialog(Activity activity, final DialogParams params) {
        // Type 1 builds, shows and returns the custom dialog; any other type value falls through
        // to the standard AlertDialog.
        if(params.type == 1) {
            AlertDialog alertDialog = this.createCustomDialog(activity, params);
            alertDialog.show();
            return alertDialog;
        }
        // The theme name depends on API level: 21 and above use the second decoded name.
        // getStyleId then resolves that name against the activity's resources.
        String theme = StringDecoder.decode("");
        if (Build.VERSION.SDK_INT >= 21) {
            theme = StringDecoder.decode("");
        }
        int themeId = ResourceUtils.getStyleId(activity, theme);

        // Each button and cancel callback forwards the real DialogInterface. The per-callback null
        // check lets params.listener be absent.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (params.listener != null) {
                            params.listener.onPositive(dialog);
                        }
                    }
                }).setNegativeButton(params.negativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (params.listener != null) {
                            params.listener.onNegative(dialog);
                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (params.listener != null) {
                            params.listener.onCancel(dialog);
                        }
                    }
                });
        // The icon is set only when supplied, so the builder keeps its default otherwise.
        if (params.icon != null) {
            builder.setIcon(params.icon);
        }
        // Created and shown here, and returned so the caller can dismiss it later.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Only builds the CustomDialog from the same params, with callbacks mapped the same way as the
     * AlertDialog; showNativeDialog calls show() on the result.
     */
    private AlertDialog createCustomDialog(Activity activity, final DialogParams params) {
        return (new com.bytedance.sdk.openadsdk.core.widget.CustomDialog(activity)
                .title(params.title)
                .message(params.message)
                .positiveText(params.positiveText)
                .negativeText(params.negativeText)
                .icon(params.icon)
                .buttonListener(new com.bytedance.sdk.openadsdk.core.widget.CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        if (params.listener != null) {
                            params.listener.onPositive(dialog);
                        }
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        if (params.listener != null) {
                            params.listener.onNegative(dialog);
                        }
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (params.listener != null) {
                            params.listener.onCancel(dialog);
                        }
                    }
                }));
    }

    /**
     * Without an Activity, PermissionDialogUtils shows the prompt keyed by params.hashCode() as a
     * string. Each callback hands the listener a fresh DialogStub, because no real DialogInterface
     * exists here.
     */
    private void showNotificationDialog(final DialogParams params) {
        PermissionDialogUtils.PermissionDialogListener listener = new PermissionDialogUtils.PermissionDialogListener() {
            @Override
            public void onPositive() {
                if (params.listener != null) {
                    params.listener.onPositive(new DialogStub());
                }
            }

            @Override
            public void onNegative() {
                if (params.listener != null) {
                    params.listener.onNegative(new DialogStub());
                }
            }

            @Override
            public void onCancel() {
                if (params.listener != null) {
                    params.listener.onCancel(new DialogStub());
                }
            }
        };
        // Type 1 passes both button labels. Other types use the overload that takes only the title
        // and message.
        if(params.type == 1) {
            PermissionDialogUtils.showDialog(String.valueOf(params.hashCode()), params.title, params.message, params.positiveText, params.negativeText, listener);
        } else {
            PermissionDialogUtils.showDialog(String.valueOf(params.hashCode()),params.title,params.message, listener);
        }
    }

    /**
     * A DialogInterface whose cancel and dismiss do nothing, so listener code cannot close the
     * prompt through it.
     */
    class DialogStub implements DialogInterface {

        @Override
        public void cancel() {

        }

        @Override
        public void dismiss() {

        }
    }
}
