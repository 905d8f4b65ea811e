/* Stand-in for the Umeng common SDK (not served by any registry): the sender of the saved envelopes. Umeng's log server cannot
 * be had: a send request is logged with the number of envelopes waiting, which stay on disk. */
package com.umeng.commonsdk.stateless;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class d {
    private static Context context;

    public d(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void b(int what) {
        if (context == null) {
            return;
        }
        int waiting = 0;
        File[] dirs = f.folder(context).listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                String[] files = dir.list();
                waiting += files == null ? 0 : files.length;
            }
        }
        Log.i("UMSLSender", "send " + what + ": " + waiting + " envelope(s) waiting; no log server here");
    }
}
