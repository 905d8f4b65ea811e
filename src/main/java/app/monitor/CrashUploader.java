package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.c;
import com.bytedance.tea.crash.upload.EventReporter;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The crash callback of the SDK: builds the report of an uncaught crash, stores its upload request as a
 * file and tries to send it at once; what isn't sent waits for {@link DelayedUploadTask}.
 */
public class CrashUploader implements CrashCallback {
    private final Context context;

    public CrashUploader(Context context) {
        this.context = context;
    }

    static File reportDir(Context context) {
        return new File(context.getFilesDir(), "crash_reports");
    }

    @Override
    public boolean shouldHandle(Throwable throwable) {
        return true;
    }

    @Override
    public void onCrash(long crashTime, Thread thread, Throwable throwable) {
        CrashReport report = CrashReport.createCrashReport(AppContext.getStartTime(), context, thread, throwable);
        report = ContextInitializer.getInstance().process(c.b, report);
        JSONObject request = RequestBuilder.build(context, c.b.a(), report.getJson());
        File file = store(crashTime, request);
        if (EventReporter.getInstance().sendReport(request) && file != null) {
            file.delete();
        }
    }

    private File store(long crashTime, JSONObject request) {
        File dir = reportDir(context);
        File file = new File(dir, "crash_" + crashTime + ".json");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(request.toString().getBytes("UTF-8"));
            return file;
        } catch (Exception e) {
            Logger2.warn(e);
            return null;
        }
    }
}
