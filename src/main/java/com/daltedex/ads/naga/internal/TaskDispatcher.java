package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

public class TaskDispatcher
{
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayInMillis)
    {
        if (runnable == null) {
            return;
        }

        mainHandler.postDelayed(runnable, delayInMillis);
    }

    public static void post(Runnable runnable)
    {
        postDelayed(runnable, 0);
    }

    public static void cancel(Runnable runnable)
    {
        if (runnable == null) {
            return;
        }

        mainHandler.removeCallbacks(runnable);
    }

    public static void runOnMainThread(Runnable runnable)
    {
        if (runnable == null) {
            return;
        }

        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
