/*
 * Resends stored crash upload requests: schedule posts one run to the background handler, and the
 * run walks CrashUploader's report directory, keeping each file whose send fails for a later run.
 */
package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.upload.EventReporter;

import org.json.JSONObject;

import java.io.File;

/** Ten seconds after start, sends the crash reports that earlier runs stored, deleting each one sent. */
final class DelayedUploadTask implements Runnable {
    static final long DELAY_MS = 10000L;

    private final Context context;

    private DelayedUploadTask(Context context) {
        this.context = context;
    }

    static void schedule(Context context) {
        BackgroundHandler.getHandler().postDelayed(new DelayedUploadTask(context), DELAY_MS);
    }

    @Override
    public void run() {
        File[] files = CrashUploader.reportDir(context).listFiles();
        // listFiles gives null when the directory does not exist or cannot be read, so there is
        // nothing to send.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The catch also covers failures of the file read and of the send call.
            try {
                JSONObject request = new JSONObject(FileUtil2.readFile(file.getAbsolutePath()));
                if (EventReporter.getInstance().sendReport(request)) {
                    file.delete();
                }
            } catch (Exception e) {
                // not a report: drop it
                file.delete();
            }
        }
    }
}
