package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.io.IOException;
import java.util.List;

/** Asks a server about a download (headers only) with the given request headers (activation.fetchRaw). */
public interface HttpClient {
    HttpResponse2 fetch(String url, List<DownloadChunk> headers) throws IOException;
}
