/* Stand-in for the awcn network SDK (not served by any registry): timings, sizes and result of one request. */
package anet.channel.statist;

import java.util.concurrent.atomic.AtomicBoolean;

public class RequestStatistic extends StatObject {
    public final AtomicBoolean isDone = new AtomicBoolean();
    public String host;
    public String url;
    public String f_refer;
    public String protocolType = "http";
    public String msg = "";
    public String netType;
    public int ret;
    public int statusCode;
    public int degraded;
    public int roaming;
    public int tnetErrorCode;
    public int retryTimes;
    public boolean spdyRequestSend;
    public long start;
    public long reqStart;
    public long sendStart;
    public long rspEnd;
    public long sendBeforeTime;
    public long connWaitTime;
    public long cacheTime;
    public long processTime;
    public long retryCostTime;
    public long recDataSize;
    public long sendDataSize;
    public long contentLength;
    public long rspBodyDeflateSize;
    public long rspHeadDeflateSize;
    public String redirects;
    public String errorTrace;

    public RequestStatistic(String host) {
        this.host = host;
    }

    public void recordRedirect(int code, String toUrl) {
        redirects = (redirects == null ? "" : redirects + ",") + code + ">" + toUrl;
    }

    public void appendErrorTrace(String trace) {
        errorTrace = errorTrace == null ? trace : errorTrace + "," + trace;
    }

    @Override
    public String toString() {
        return "RequestStatistic{url=" + url + ", statusCode=" + statusCode + ", ret=" + ret + ", msg=" + msg
                + ", recDataSize=" + recDataSize + "}";
    }
}
