/*
 * Wraps a parcelable request into the network stack's Request and tracks its retry and redirect
 * state. The constructor parses the URL once and fixes the sequence number, retry limit and
 * timeouts. It then builds the Request and its statistic from them. increaseRetryTime counts
 * attempts against the retry limit and copies the count into the statistic. redirectToUrl replaces
 * the held Request with a copy aimed at the new URL, and getWaitTimeout derives the caller's total
 * wait from the same timeouts unless the request sets its own.
 */
package app.monitor;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

import anetwork.channel.aidl.ParcelableRequest;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One request as the network stack runs it: the request to send, its statistic, its retry and redirect
 * state and the time it may take.
 */
class RequestConfig {
    /**
     * Process-wide counter, used only for requests that bring no seqNo; the first generated number
     * is "1".
     */
    private static final AtomicInteger sequence = new AtomicInteger();
    private static final int DEFAULT_TIMEOUT = 15000;
    private static final int MAX_REDIRECTS = 10;

    final ParcelableRequest parcelableRequest;
    final RequestStatistic statistic;
    final String seqNo;
    final String callbackInfo;
    final boolean isSync;
    /** 1: the request may go over a multiplexed (SPDY) session. */
    final int requestType = 1;
    int retryIndex = 0;
    private final int maxRetryTime;
    private final int connectTimeout;
    private final int readTimeout;
    private int redirectTimes = 0;
    private Request request;

    /**
     * A URL that HttpUrl cannot parse throws IllegalArgumentException carrying the raw URL, before
     * any field is set.
     */
    RequestConfig(ParcelableRequest request, int retryCount, boolean isSync) {
        HttpUrl url = HttpUrl.parse(request.url);
        if (url == null) {
            throw new IllegalArgumentException(request.url);
        }
        this.parcelableRequest = request;
        this.isSync = isSync;
        this.seqNo = request.seqNo != null ? request.seqNo : String.valueOf(sequence.incrementAndGet());
        this.callbackInfo = seqNo;
        // The retry limit is the larger of the request's and the caller's counts; for example,
        // retryTime 1 and retryCount 2 give 2 retries, so 3 attempts.
        this.maxRetryTime = Math.max(request.retryTime, retryCount);
        // Zero or negative timeouts fall back to 15000 ms, for both connect and read.
        this.connectTimeout = request.connectTimeout > 0 ? request.connectTimeout : DEFAULT_TIMEOUT;
        this.readTimeout = request.readTimeout > 0 ? request.readTimeout : DEFAULT_TIMEOUT;
        this.statistic = new RequestStatistic(url.host());
        this.statistic.url = url.simpleUrlString();
        this.request = new Request.Builder().setUrl(url).setMethod(request.method).setHeaders(request.headers)
                .setBody(request.body).setConnectTimeout(connectTimeout).setReadTimeout(readTimeout)
                .setRedirectEnable(request.followRedirects).setSeq(seqNo).setRequestStatistic(statistic).build();
    }

    Request getRequest() {
        return request;
    }

    void setRequest(Request request) {
        this.request = request;
    }

    HttpUrl getHttpUrl() {
        return request.getHttpUrl();
    }

    String getUrlString() {
        return request.getUrlString();
    }

    Map<String, String> getHeaders() {
        return request.getHeaders();
    }

    String getRequestProperty(String key) {
        return parcelableRequest.extProperties.get(key);
    }

    boolean isCookieEnabled() {
        return parcelableRequest.cookieEnabled;
    }

    /** Plain HTTP sessions may always carry the request when no multiplexed one does. */
    boolean isHttpSessionEnabled() {
        return true;
    }

    /** How long the caller waits for the response, retries included. */
    int getWaitTimeout() {
        if (parcelableRequest.waitTimeout > 0) {
            return parcelableRequest.waitTimeout;
        }
        // Each attempt may use a full connect plus read time; for example, 15000 + 15000 ms with
        // maxRetryTime 2 gives 30000 * 3 = 90000 ms.
        return (connectTimeout + readTimeout) * (maxRetryTime + 1);
    }

    boolean canRetry() {
        // retryIndex starts at 0, so with maxRetryTime 2 this is true at indexes 0 and 1 and false
        // after the second increase.
        return retryIndex < maxRetryTime;
    }

    void increaseRetryTime() {
        retryIndex++;
        statistic.retryTimes = retryIndex;
    }

    boolean shouldCheckContentLength() {
        return true;
    }

    void redirectToUrl(HttpUrl url) {
        // The count is raised before rebuilding, so the first redirect is recorded as 1.
        redirectTimes++;
        statistic.url = url.simpleUrlString();
        // Further redirects stay enabled only while fewer than 10 have happened and the caller
        // allowed them; after the tenth, the rebuilt request no longer follows redirects.
        request = request.newBuilder().setUrl(url).setRedirectTimes(redirectTimes)
                .setRedirectEnable(redirectTimes < MAX_REDIRECTS && parcelableRequest.followRedirects).build();
    }
}
