/* Stand-in for the awcn network SDK (not served by any registry): the process-wide context and foreground/background state. */
package anet.channel;

import android.content.Context;

public class GlobalAppRuntimeInfo {
    private static volatile Context context;
    private static volatile boolean background;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static boolean isAppBackground() {
        return background;
    }

    public static void setBackground(boolean inBackground) {
        background = inBackground;
    }
}
