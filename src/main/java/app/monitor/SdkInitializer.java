package app.monitor;

import android.app.Application;
import android.content.Context;

public final class SdkInitializer {
    private static boolean initialized;
    private static boolean enableCrashListener;
    private static boolean enableTracing;
    private static boolean enableCollector;

    public static synchronized void init(Context context, CrashConfig config, boolean enableCrashHandler, boolean enableUserTrace) {
        init(context, config, enableCrashHandler, false, enableUserTrace);
    }

    public static synchronized void init(Context context, CrashConfig config, boolean enableCrashHandler, boolean enableTracing, boolean enableUserTrace) {
        init(context, config, enableCrashHandler, enableCrashHandler, enableTracing, enableUserTrace);
    }

    public static synchronized void init(Context context, CrashConfig config, boolean enableCrashHandler, boolean enableCrashReporter, boolean enableTracing, boolean enableUserTrace) {
        if (!initialized) {
            if (context == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (config == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (!(context instanceof Application)) {
                context = context.getApplicationContext();
            }

            if (ProcessChecker.shouldSkip((Context)context)) {
                return;
            }

            AppContext.init((Context)context, config);
            ContextInitializer.init((Context)context);
            DatabaseManager.getInstance().init((Context)context);
            DelayedUploadTask.schedule((Context)context);
            if (enableCrashHandler || enableCrashReporter) {
                CrashHandlerRegistry registry = CrashHandlerRegistry.getInstance();
                if (enableCrashHandler) {
                    registry.setCallback(new CrashUploader((Context)context));
                }

                enableCrashListener = true;
            }

            SdkInitializer.enableTracing = enableTracing;
            if (enableUserTrace) {
                MonitorManager.getInstance((Context)context).start();
            }

            initialized = true;
            enableCollector = enableUserTrace;
        }
    }

    public static void setCrashListener(CrashListener listener) {
        AppContext.getStore().addCrashListener(listener);
    }
}
