/* Stand-in for the awcn network SDK (not served by any registry): one HTTP request: URL, method, headers, body, timeouts. */
package anet.channel.request;

import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class Request {
    /** The statistic of this request, filled by the session that carries it. */
    public final RequestStatistic a;
    private final HttpUrl url;
    private final String method;
    private final Map<String, String> headers;
    private final byte[] body;
    private final int connectTimeout;
    private final int readTimeout;
    private final boolean redirectEnable;
    private final int redirectTimes;
    private final SSLSocketFactory sslSocketFactory;
    private final String seq;
    private String dnsIp;
    private int dnsPort;

    private Request(Builder b) {
        url = b.url;
        method = b.method;
        headers = Collections.unmodifiableMap(new LinkedHashMap<>(b.headers));
        body = b.body;
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        redirectEnable = b.redirectEnable;
        redirectTimes = b.redirectTimes;
        sslSocketFactory = b.sslSocketFactory;
        seq = b.seq;
        a = b.statistic != null ? b.statistic : new RequestStatistic(url.host());
    }

    public HttpUrl getHttpUrl() {
        return url;
    }

    public String getUrlString() {
        return url.urlString();
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isRedirectEnable() {
        return redirectEnable;
    }

    public int getRedirectTimes() {
        return redirectTimes;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public String getSeq() {
        return seq;
    }

    /** Connects to this IP and port instead of resolving the URL's host. */
    public void setDnsOptimize(String ip, int port) {
        dnsIp = ip;
        dnsPort = port;
    }

    public String getDnsIp() {
        return dnsIp;
    }

    public int getDnsPort() {
        return dnsPort;
    }

    public Builder newBuilder() {
        Builder b = new Builder();
        b.url = url;
        b.method = method;
        b.headers.putAll(headers);
        b.body = body;
        b.connectTimeout = connectTimeout;
        b.readTimeout = readTimeout;
        b.redirectEnable = redirectEnable;
        b.redirectTimes = redirectTimes;
        b.sslSocketFactory = sslSocketFactory;
        b.seq = seq;
        b.statistic = a;
        return b;
    }

    public static class Builder {
        private HttpUrl url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] body;
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private boolean redirectEnable = true;
        private int redirectTimes;
        private SSLSocketFactory sslSocketFactory;
        private String seq;
        private RequestStatistic statistic;

        public Builder setUrl(HttpUrl url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers.clear();
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder setConnectTimeout(int ms) {
            if (ms > 0) {
                connectTimeout = ms;
            }
            return this;
        }

        public Builder setReadTimeout(int ms) {
            if (ms > 0) {
                readTimeout = ms;
            }
            return this;
        }

        public Builder setRedirectEnable(boolean enable) {
            redirectEnable = enable;
            return this;
        }

        public Builder setRedirectTimes(int times) {
            redirectTimes = times;
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory factory) {
            sslSocketFactory = factory;
            return this;
        }

        public Builder setSeq(String seq) {
            this.seq = seq;
            return this;
        }

        public Builder setRequestStatistic(RequestStatistic statistic) {
            this.statistic = statistic;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("no url");
            }
            return new Request(this);
        }
    }
}
