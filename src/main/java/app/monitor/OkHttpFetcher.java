/*
 * Opens a download connection: buildRequest turns the URL and the usable name/value pairs of the
 * chunk list into a GET request, the client from activation.getOkHttpClient() runs it
 * synchronously, and the returned DownloadRunnable wraps the live response, giving out its body
 * stream, status code and headers until it is closed or cancelled.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Default download connection: a GET with the task's headers through activation.getOkHttpClient(). */
public class OkHttpFetcher implements ConnectionFactory {

    @Override
    public DownloadRunnable createConnection(int downloadId, String url, List<DownloadChunk> chunks) throws IOException {
        final Call call = activation.getOkHttpClient().newCall(buildRequest(url, chunks).get().build());
        // execute() blocks until the response arrives and throws IOException on a network failure,
        // so the caller gets an exception instead of a runnable.
        final Response response = call.execute();
        return new DownloadRunnable() {
            @Override
            public InputStream a() {
                return response.body() != null ? response.body().byteStream() : null;
            }

            @Override
            public void d() {
                // The call is cancelled before the response is closed, so a body read still in
                // progress is aborted.
                call.cancel();
                close();
            }

            @Override
            public int getStatusCode() {
                return response.code();
            }

            @Override
            public String getHeader(String name) {
                return response.header(name);
            }

            @Override
            public void close() {
                response.close();
            }
        };
    }

    static Request.Builder buildRequest(String url, List<DownloadChunk> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (DownloadChunk header : headers) {
                // Pairs with a null name or value are skipped because OkHttp's addHeader rejects
                // nulls; a null list yields a request with no added headers.
                if (header != null && header.getName() != null && header.getValue() != null) {
                    builder.addHeader(header.getName(), header.getValue());
                }
            }
        }
        return builder;
    }
}
