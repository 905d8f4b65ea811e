package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
    private static volatile HandlerThread backgroundThread;
    private static volatile Handler handler;
    private static volatile Handler threadHandler;

    public static HandlerThread getThread() {
        if (backgroundThread == null) {
            synchronized(BackgroundHandler.class) {
                if (backgroundThread == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(""));
                    backgroundThread.start();
                    threadHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }

        return backgroundThread;
    }

    public static Handler getHandler() {
        if (threadHandler == null) {
            getThread();
        }

        return threadHandler;
    }
}
