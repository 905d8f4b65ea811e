/*
 * Sends a synchronous HEAD request for a URL through the shared OkHttp client and exposes its
 * status code and headers.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/** Default header request of the engine: a HEAD through activation.getOkHttpClient(). */
public class DefaultHttpClient implements HttpClient {

    @Override
    public HttpResponse2 fetch(String url, List<DownloadChunk> headers) throws IOException {
        // execute() blocks until the response arrives and throws IOException on network failure;
        // the list goes to OkHttpFetcher.buildRequest before the method is switched to HEAD.
        final Response response = activation.getOkHttpClient().newCall(OkHttpFetcher.buildRequest(url, headers).head().build()).execute();
        return new HttpResponse2() {
            @Override
            public int getStatusCode() {
                return response.code();
            }

            @Override
            public String getHeader(String name) {
                return response.header(name);
            }

            // The caller must call close to release the held response.
            @Override
            public void close() {
                response.close();
            }
        };
    }
}
