package app.monitor;

import java.io.IOException;

/** An HTTP response of the download engine: status code and headers; close() releases the connection. */
public interface HttpResponse2 {
    int getStatusCode() throws IOException;

    String getHeader(String name);

    void close();
}
