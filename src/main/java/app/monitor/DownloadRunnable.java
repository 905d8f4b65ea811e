package app.monitor;

import java.io.IOException;
import java.io.InputStream;

/** A download connection: a() opens the body stream, d() aborts the request (SegmentDownloader). */
public interface DownloadRunnable extends HttpResponse2 {
    InputStream a() throws IOException;

    void d();
}
