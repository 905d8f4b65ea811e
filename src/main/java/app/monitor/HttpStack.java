package app.monitor;

import android.text.TextUtils;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.adnet.err.a;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpStatus;

/**
 * 基于HttpURLConnection实现的执行网络请求HttpStack
 * 如果需要自定义网络请求的过程需要扩展怎加方法可继承该类来实现(比如：需要根据url返回真正的IP, 需要重定义https的安全性等)。
 */
public class HttpStack implements NetworkStack {

    /**
     * 扩展该接口可在发出网络请求前修改url。
     */
    public interface UrlResolver {
        /**
         * 网络请求url前的拦截, 如果需要更改url返回新的url即可。
         *
         * @param url 原始url
         * @return 新的url
         */
        String resolve(String url);
    }

    private final UrlResolver resolver;

    /**
     * If non-null, this will be used to generate SSL Sockets
     * instead of the default SSLSocketFactory
     */
    private final SSLSocketFactory sslSocketFactory;

    public HttpStack() {
        this(null);
    }

    public HttpStack(UrlResolver resolver) {
        this(resolver, null);
    }

    public HttpStack(UrlResolver resolver, SSLSocketFactory sslSocketFactory) {
        this.resolver = resolver;
        this.sslSocketFactory = sslSocketFactory;
    }


    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, VAdError {
        String url = request.getUrl();

        HashMap<String, String> map = new HashMap<>();
        String userAgent = request.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            map.put(StringDecoder.decode(""), request.getUserAgent());
        }
        map.putAll(additionalHeaders);
        // Request-specific headers.
        map.putAll(request.getHeaders());

        if (resolver != null) {
            String rewritten = resolver.resolve(url);
            if (rewritten == null) {
                throw new IOException(StringDecoder.decode("") + url);
            }
            url = rewritten;
        }
        URL parsedUrl = new URL(url);
        HttpURLConnection connection = prepareConnection(parsedUrl, request);
        boolean keepConnectionOpen = false;
        try {
            for (String headerName : map.keySet()) {
                connection.setRequestProperty(headerName, map.get(headerName));
            }
            applyMethod(connection, request);
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                // -1 is returned by getResponseCode() if the response code could not be retrieved.
                // Signal to the caller that something was wrong with the connection.
                throw new IOException(StringDecoder.decode(""));
            }

            if (!hasBody(request.getMethod(), responseCode)) {
                return new HttpResponse(responseCode, convertHeaders(connection.getHeaderFields()));
            }

            keepConnectionOpen = true;
            return new HttpResponse(responseCode, convertHeaders(connection.getHeaderFields()), connection.getContentLength(), new ConnectionStream(connection));
        } finally {
            if (!keepConnectionOpen) {
                connection.disconnect();
            }
        }
    }

    static List<app.monitor.HttpHeader> convertHeaders(Map<String, List<String>> headers) {
        List<app.monitor.HttpHeader> result = new ArrayList<>(headers.size());
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null) {
                List<String> values = header.getValue();
                for (String value : values) {
                    result.add(new app.monitor.HttpHeader(header.getKey(), value));
                }
            }
        }
        return result;
    }

    private static InputStream getResponseStream(HttpURLConnection connection) {
        InputStream responseStream;
        try {
            responseStream = connection.getInputStream();
        } catch (IOException e) {
            responseStream = connection.getErrorStream();
        }
        return responseStream;
    }

    /**
     * Opens a connection, swapping in a mapped host when one is available and passing the
     * original host on as a request property.
     *
     * @param url
     * @return
     * @throws IOException
     */
    protected HttpURLConnection openConnection3(URL url) throws IOException {
        if (url == null) {
            return null;
        }
        String oriHost = url.getHost();
        String replacedHost = null;
        if (SdkInitializer2.adListener != null) {
            replacedHost = SdkInitializer2.adListener.mapHost(oriHost);
        }
        HttpURLConnection connection = null;
        if (TextUtils.isEmpty(replacedHost)) {
            connection = (HttpURLConnection) url.openConnection();
        } else {
            try {
                connection = (HttpURLConnection) new URL(url.toString().replaceFirst(oriHost, replacedHost)).openConnection();
                connection.setRequestProperty(StringDecoder.decode(""), oriHost);
                if (connection == null) {
                    connection = (HttpURLConnection) url.openConnection();
                }
            } catch (Exception e) {
                connection = (HttpURLConnection) url.openConnection();
            }
        }
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }

    /**
     * Opens an {@link HttpURLConnection} for the given {@link Request} and applies the timeout
     * values and the SSL setup.
     *
     * @param url   The URL we are connecting to.
     * @param request The request we are preparing.
     * @return The previously constructed HttpURLConnection.
     */
    private HttpURLConnection prepareConnection(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = openConnection3(url);

        applyIpAddress(request);

        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false); // 取消Http缓存
        connection.setDoInput(true);

        // use caller-provided custom SslSocketFactory, if any
        if (StringDecoder.decode("").equals(url.getProtocol())) {
            if (useSslOverride(connection)) {
                ErrorReporter.report(StringDecoder.decode(""));
            } else {
                SSLSocketFactory factory = sslSocketFactory;
                if (factory == null) {
                    SslConfig.init();
                } else {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
                }
            }
        }

        return connection;
    }

    private void applyIpAddress(Request<?> request) {
        if (request != null) {
            request.setIpAddrStr(resolveIpAddress(request));
        }
    }

    private String resolveIpAddress(Request<?> request) {
        String ipStr = "";
        if (request == null || request.getUrl() == null) {
            return ipStr;
        }

        try {
            URL url = new URL(request.getUrl());
            InetAddress inetAddress = InetAddress.getByName(url.getHost());
            ipStr = inetAddress.getHostAddress();
        } catch (Exception ignore) {
        }

        return ipStr;
    }

    /**
     * Sets the HTTP method on the connection and writes the request body for methods that carry one.
     * @param connection
     * @param request
     * @throws IOException
     */
    static void applyMethod(HttpURLConnection connection, Request<?> request)
            throws IOException, a {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // This is the deprecated way that needs to be handled for backwards compatibility.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    // Prepare output. There is no need to set Content-Length explicitly,
                    // since this is handled by HttpURLConnection using the size of the prepared
                    // output stream.
                    connection.setRequestMethod(StringDecoder.decode(""));
                    writeBytes(connection, request, postBody);
                }
                break;
            case Request.Method.GET:
                connection.setRequestMethod(StringDecoder.decode(""));
                break;
            case Request.Method.POST:
                connection.setRequestMethod(StringDecoder.decode(""));
                writeBody(connection, request);
                break;
            case Request.Method.DELETE:
                connection.setRequestMethod(StringDecoder.decode(""));
                break;
            case Request.Method.PUT:
                connection.setRequestMethod(StringDecoder.decode(""));
                writeBody(connection, request);
                break;
            case Request.Method.HEAD:
                connection.setRequestMethod(StringDecoder.decode(""));
                break;
            case Request.Method.OPTIONS:
                connection.setRequestMethod(StringDecoder.decode(""));
                break;
            case Request.Method.TRACE:
                connection.setRequestMethod(StringDecoder.decode(""));
                break;
            case Request.Method.PATCH:
                connection.setRequestMethod(StringDecoder.decode(""));
                writeBody(connection, request);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private static void writeBody(HttpURLConnection connection, Request<?> request)
            throws IOException, a {
        byte[] body = request.getBody();
        if (body != null) {
            writeBytes(connection, request, body);
        }
    }

    private static void writeBytes(HttpURLConnection connection, Request<?> request, byte[] bytes)
            throws IOException {

        connection.setDoOutput(true);

        // Use the request's body content type unless the header is already set

        if (!connection.getRequestProperties().containsKey(StringDecoder.decode(""))) {
            connection.setRequestProperty(StringDecoder.decode(""), request.getBodyContentType());
        }

        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
        dos.write(bytes);
        dos.close();
    }

    static class ConnectionStream extends FilterInputStream {

        private final HttpURLConnection connection;

        ConnectionStream(HttpURLConnection connection) {
            super(getResponseStream(connection));
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            super.close();
            connection.disconnect();
        }
    }

    /**
     * Checks if a response message contains a body.
     */
    private static boolean hasBody(int requestMethod, int responseCode) {
        // All responses to the HEAD request method MUST NOT include a message-body, even though the
        // presence of entity-header fields might lead one to believe they do.  All 1xx
        // (informational), 204 (No Content), and 304 (Not Modified) responses MUST NOT include a
        // message body.  All other responses do include a message-body, although it MAY be of zero
        // length.
        return requestMethod != Request.Method.HEAD
                && !(HttpStatus.SC_CONTINUE <= responseCode && responseCode< HttpStatus.SC_OK)
                && responseCode != HttpStatus.SC_NO_CONTENT
                && responseCode != HttpStatus.SC_NOT_MODIFIED;
    }

    /**
     * @return Whether the specified connection uses an SSL override; false here, subclasses may
     * change it.
     */
    protected boolean useSslOverride(HttpURLConnection connection) {
        return false;
    }
}
