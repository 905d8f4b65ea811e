/* Stand-in for the awcn network SDK (not served by any registry): performs one HTTP request with HttpURLConnection and
 * reports the response code, the body in chunks and the end to the callback. */
package anet.channel.session;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ErrorConstant;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class b {
    private static final int CHUNK = 8192;

    static HttpURLConnection open(Request request) throws Exception {
        URL url = new URL(request.getUrlString());
        if (request.getDnsIp() != null) {
            int port = request.getDnsPort() > 0 ? request.getDnsPort() : url.getPort();
            url = new URL(url.getProtocol(), request.getDnsIp(), port, url.getFile());
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(request.getConnectTimeout());
        conn.setReadTimeout(request.getReadTimeout());
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod(request.getMethod());
        if (request.getDnsIp() != null) {
            conn.setRequestProperty("Host", request.getHttpUrl().host());
        }
        for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
            // a header without a name cannot be sent
            if (h.getKey() != null && !h.getKey().isEmpty() && h.getValue() != null) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        if (conn instanceof HttpsURLConnection && request.getSslSocketFactory() != null) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(request.getSslSocketFactory());
        }
        return conn;
    }

    public static void a(Request request, RequestCb cb) {
        RequestStatistic rs = request.a;
        HttpURLConnection conn = null;
        try {
            conn = open(request);
            rs.sendStart = System.currentTimeMillis();
            byte[] body = request.getBody();
            if (body != null && body.length > 0) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                rs.sendDataSize = body.length;
            }
            int code = conn.getResponseCode();
            Map<String, List<String>> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
                if (h.getKey() != null) {
                    headers.put(h.getKey(), new ArrayList<>(h.getValue()));
                }
            }
            rs.statusCode = code;
            rs.contentLength = Math.max(conn.getContentLength(), 0);
            cb.onResponseCode(code, headers);
            InputStream in = code >= 400 ? conn.getErrorStream() : code == 304 ? null : conn.getInputStream();
            if (in != null) {
                try {
                    ByteArray pending = null;
                    while (true) {
                        byte[] buf = new byte[CHUNK];
                        int n = in.read(buf);
                        if (n < 0) {
                            break;
                        }
                        if (n == 0) {
                            continue;
                        }
                        rs.recDataSize += n;
                        rs.rspBodyDeflateSize += n;
                        if (pending != null) {
                            cb.onDataReceive(pending, false);
                        }
                        pending = ByteArray.wrap(buf, n);
                    }
                    if (pending != null) {
                        cb.onDataReceive(pending, true);
                    }
                } finally {
                    in.close();
                }
            }
            rs.rspEnd = System.currentTimeMillis();
            rs.ret = 1;
            String msg = conn.getResponseMessage();
            rs.msg = msg == null ? "" : msg;
            cb.onFinish(code, rs.msg, rs);
        } catch (Exception e) {
            int code = e instanceof SocketTimeoutException ? ErrorConstant.ERROR_SOCKET_TIME_OUT
                    : e instanceof java.io.IOException ? ErrorConstant.ERROR_IO_EXCEPTION : ErrorConstant.ERROR_EXCEPTION;
            rs.rspEnd = System.currentTimeMillis();
            rs.statusCode = code;
            rs.msg = ErrorConstant.getErrMsg(code) + ": " + e;
            cb.onFinish(code, rs.msg, rs);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
