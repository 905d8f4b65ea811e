package app.monitor;

import android.content.Context;

/**
 * The ad SDK's process-wide registry: the application context and whether this is the app's main process.
 */
public final class Registry {
    private static final Registry INSTANCE = new Registry();
    private Context context;
    private boolean primaryProcess;

    public static Registry getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, boolean primaryProcess) {
        this.context = context.getApplicationContext();
        this.primaryProcess = primaryProcess;
    }

}
