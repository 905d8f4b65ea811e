package app.monitor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogParams {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable = true;
    public Drawable icon;
    public DialogClickListener listener;
    public View customView;
    public int themeResId;
    public int type;

    private DialogParams(DialogConfigBuilder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.cancelable = builder.cancelable;
        this.icon = builder.icon;
        this.listener = builder.listener;
        this.customView = builder.customView;
        this.themeResId = builder.themeResId;
        this.type = builder.type;
    }

    public static final class DialogConfigBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private boolean cancelable;
        private Drawable icon;
        private DialogClickListener listener;

        public View customView;
        public int themeResId;
        private int type;

        public DialogConfigBuilder(Context context) {
            this.context = context;
        }

        public DialogConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogConfigBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogConfigBuilder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public DialogConfigBuilder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public DialogConfigBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogConfigBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public DialogConfigBuilder setListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogConfigBuilder setTheme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public DialogConfigBuilder setType(int type) {
            this.type = type;
            return this;
        }
        public DialogParams build() {
            return new DialogParams(this);
        }
    }

    public interface DialogClickListener {
        void onPositive(DialogInterface dialog);
        void onNegative(DialogInterface dialog);
        void onCancel(DialogInterface dialog);
    }
}
