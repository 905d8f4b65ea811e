package app.monitor;

import com.bytedance.sdk.adnet.core.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A GET whose body the ad SDK's queue writes to a file (first to a ".tmp" beside it), telling its listener.
 */
public class FileRequest extends Request<File> {
    private final String filePath;
    private final FileLoadListener listener;
    private String tag;

    public FileRequest(String filePath, String url, FileLoadListener listener) {
        super(Method.GET, url);
        this.filePath = filePath;
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Writes the body to the file, telling the listener the bytes written so far. */
    File save(HttpResponse response, long length) throws IOException {
        File target = new File(filePath);
        File temp = new File(filePath + ".tmp");
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        long written = 0;
        try (InputStream in = response.getContent(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                listener.onProgress(written, length);
            }
        }
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }

    void deliver(DataResult<File> result) {
        if (result.isSuccess()) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(result);
        }
    }
}
