package app.monitor;

import android.text.TextUtils;

import anet.channel.Config;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.NoAvailStrategyException;
import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.bytes.ByteArray;
import anet.channel.entity.ENV;
import anet.channel.entity.a;
import anet.channel.entity.c;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.session.d;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;
import anet.channel.util.ErrorConstant;
import anet.channel.util.HttpUrl;
import anet.channel.util.StringUtils;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;
import anetwork.channel.http.NetworkSdkSetting;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * task for network request
 */

class RequestTask implements CancellableTask {
    public static final String TAG = StringDecoder.decode("");
    RequestHolder context = null;
    Cache cache = null;
    Cache.Entry cacheEntry = null;
    ByteArrayOutputStream responseBuffer = null;
    String referer = StringDecoder.decode("");
    volatile Cancelable cancelable = null;
    volatile boolean cancelled = false;
    volatile AtomicBoolean doneFlag = null;
    int attempts = 0;
    int retries = 0;
    boolean useSession = false;
    boolean fallback = false;
    ResponseBuffer buffer = null;

    RequestTask(RequestHolder context, Cache cache, Cache.Entry cacheEntry) {
        this.context = context;
        this.doneFlag = context.claimed;
        this.cache = cache;
        this.cacheEntry = cacheEntry;
        this.referer = (String) context.requestConfig.getHeaders().get(StringDecoder.decode(""));
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        RequestStatistic rs = context.requestConfig.statistic;
        rs.f_refer = referer;

        if (!NetworkStatusHelper.isConnected()) {
            final boolean browserConfigEnabled = ConfigSwitches.isNoNetworkRetryEnabled();
            if (browserConfigEnabled && rs.statusCode != -200) {
                rs.statusCode = -200;

                // check again after one second
                ThreadPoolExecutorFactory.submitScheduledTask(new RetryTask(this), 1000, TimeUnit.MILLISECONDS);
                return;
            }

            if (ALog.isPrintLog(2)) {
                ALog.i(TAG, StringDecoder.decode(""), context.key, StringDecoder.decode(""),
                        NetworkStatusHelper.getStatus());
            }
            doneFlag.set(true);
            context.cancelFuture();

            rs.isDone.set(true);
            rs.statusCode = -200;
            rs.msg = ErrorConstant.getErrMsg(-200);
            rs.rspEnd = System.currentTimeMillis();
            DefaultFinishEvent event =
                    new DefaultFinishEvent(-200, null, rs);
            context.listener.onFinish(event);
            return;
        }
        if (ConfigSwitches.isBackgroundRequestForbidden()
                && GlobalAppRuntimeInfo.isAppBackground() && AppLifecycle.lastEnterBackgroundTime > 0 && (System.currentTimeMillis() - AppLifecycle.lastEnterBackgroundTime > ConfigSwitches.getBackgroundForbidTime())
                && !ConfigSwitches.isUrlInBackgroundWhiteList(context.requestConfig.getHttpUrl())) {
            doneFlag.set(true);
            context.cancelFuture();
            if (ALog.isPrintLog(2)) {
                ALog.i(TAG, StringDecoder.decode(""), context.key, StringDecoder.decode(""), context.requestConfig.getHttpUrl());
            }

            rs.isDone.set(true);
            rs.statusCode = -205;
            rs.msg = ErrorConstant.getErrMsg(-205);
            rs.rspEnd = System.currentTimeMillis();
            DefaultFinishEvent event =
                    new DefaultFinishEvent(-205, null, rs);
            context.listener.onFinish(event);
            ExceptionStatistic es = new ExceptionStatistic(-205, null, StringDecoder.decode(""));
            es.host = context.requestConfig.getHttpUrl().host();
            es.url = context.requestConfig.getUrlString();
            AppMonitor.getInstance().commitStat(es);
            return;
        }

        if (ALog.isPrintLog(2)) {
            ALog.i(TAG, StringDecoder.decode(""), context.key, StringDecoder.decode(""),
                    context.requestConfig.retryIndex);
        }

        if (ConfigSwitches.isAsyncSessionEnabled()) {
            // obtain the session asynchronously
            dispatch();
        } else {
            try {

                Session session = obtainSession();
                if (session == null) {
                    return;
                }

                sendOn(session, context.requestConfig.getRequest());
            } catch (Exception e) {
                ALog.e(TAG, StringDecoder.decode(""), context.key, e);
            }
        }


    }

    private HttpUrl rewriteHost(HttpUrl httpUrl) {
        String host = (String) context.requestConfig.getHeaders().get(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(host)) {
            HttpUrl url = HttpUrl.parse(httpUrl.urlString().replaceFirst(httpUrl.host(), host));
            if (url != null) {
                httpUrl = url;
            }
        }
        return httpUrl;
    }

    private SessionCenter selectSessionCenter() {
        SessionCenter sessionCenter;
        String appkey = context.requestConfig.getRequestProperty(StringDecoder.decode(""));
        if (TextUtils.isEmpty(appkey)) {
            sessionCenter = SessionCenter.getInstance();
        } else {
            ENV env = ENV.ONLINE;
            String envStr = context.requestConfig.getRequestProperty(StringDecoder.decode(""));
            if (StringDecoder.decode("").equalsIgnoreCase(envStr)) {
                env = ENV.PREPARE;
            } else if (StringDecoder.decode("").equalsIgnoreCase(envStr)) {
                env = ENV.TEST;
            }
            if (env != NetworkSdkSetting.CURRENT_ENV) {
                NetworkSdkSetting.CURRENT_ENV = env;
                SessionCenter.switchEnvironment(env);
            }
            Config c = Config.getConfig(appkey, env);
            if (c == null) {
                c = new Config.Builder().setAppkey(appkey).setEnv(env)
                        .setAuthCode(context.requestConfig.getRequestProperty(StringDecoder.decode("")))
                        .build();
            }
            sessionCenter = SessionCenter.getInstance(c);
        }
        return sessionCenter;
    }

    private Session obtainSession() {
        SessionCenter sessionCenter = selectSessionCenter();
        HttpUrl httpUrl = context.requestConfig.getHttpUrl();
        boolean isProxy = httpUrl.containsNonDefaultPort();
        RequestStatistic rs = context.requestConfig.statistic;

        if (context.requestConfig.requestType == 1 && ConfigSwitches.isSpdyEnabled() && context.requestConfig.retryIndex == 0 && !isProxy) {
            HttpUrl url = rewriteHost(httpUrl);
            Session session = null;

            try {
                session = sessionCenter.getThrowsException(url, c.a, 0);
            } catch (NoAvailStrategyException e) {
                return fallbackSession(null, sessionCenter, httpUrl, isProxy);
            } catch (Exception e) {
            }

            if (session == null) {
                // fetch the session in a background task
                ThreadPoolExecutorFactory.submitPriorityTask(new SessionFetchTask(this, sessionCenter, url, rs,
                        httpUrl, isProxy), ThreadPoolExecutorFactory.Priority.NORMAL);
                return null;
            }

            ALog.i(TAG, StringDecoder.decode(""), context.key, StringDecoder.decode(""), session);
            rs.spdyRequestSend = true;
            return session;
        }

        return fallbackSession(null, sessionCenter, httpUrl, isProxy);
    }

    private void dispatch() {
        SessionCenter sessionCenter = selectSessionCenter();

        HttpUrl httpUrl = context.requestConfig.getHttpUrl();
        boolean isProxy = httpUrl.containsNonDefaultPort();
        RequestStatistic rs = context.requestConfig.statistic;
        Request req = context.requestConfig.getRequest();

        if (context.requestConfig.requestType == 1 && ConfigSwitches.isSpdyEnabled() && context.requestConfig.retryIndex == 0 && !isProxy) {
            HttpUrl url = rewriteHost(httpUrl);
            long start = System.currentTimeMillis();
            sessionCenter.asyncGet(url, c.a, 3000, new SessionCallback(
                            this, rs, start, req, sessionCenter, httpUrl, isProxy
                    )
            );
        } else {
            Session session = fallbackSession(null, sessionCenter, httpUrl, isProxy);
            sendOn(session, req);
        }
    }

    final Session fallbackSession(Session session, SessionCenter sessionCenter, HttpUrl httpUrl, boolean isProxy) {
        RequestStatistic rs = context.requestConfig.statistic;
        if (session == null && context.requestConfig.isHttpSessionEnabled() && !isProxy && !NetworkStatusHelper.isProxy()) {
            session = sessionCenter.get(httpUrl, c.b, 0);
        }

        if (session == null) {
            ALog.i(TAG, StringDecoder.decode(""), context.key);

            String url = StringUtils.concatString(httpUrl.scheme(), StringDecoder.decode(""), httpUrl.host());
            a info = new a(url, context.key, null);

            session = new d(GlobalAppRuntimeInfo.getContext(), info);
        }
        if (rs.spdyRequestSend) {
            rs.degraded = 1;
        }
        ALog.i(TAG, StringDecoder.decode(""), context.key, StringDecoder.decode(""), session);

        return session;
    }

    /**
     * Adds the cookie, cache validation headers and the read timeout to the request when needed.
     */
    private Request decorateRequest(Request request) {
        Request.Builder builder = null;
        if (context.requestConfig.isCookieEnabled()) {
            String cookie = CookieHelper.getCookie(context.requestConfig.getUrlString());
            // bind local cookie
            if (!TextUtils.isEmpty(cookie)) {
                builder = request.newBuilder();
                String previousCookie = request.getHeaders().get(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(previousCookie)) {
                    cookie = StringUtils.concatString(previousCookie, StringDecoder.decode(""), cookie);
                }
                builder.addHeader(StringDecoder.decode(""), cookie);
            }
        }
        if (this.cacheEntry != null) {
            if (builder == null) {
                builder = request.newBuilder();
            }
            if (this.cacheEntry.etag != null) {
                builder.addHeader(StringDecoder.decode(""), this.cacheEntry.etag);
            }
            if (this.cacheEntry.lastModified > 0) {
                builder.addHeader(StringDecoder.decode(""), CacheEntryParser.formatTime(this.cacheEntry.lastModified));
            }
        }
        if (context.requestConfig.retryIndex == 0 && (StringDecoder.decode("").equalsIgnoreCase(referer))) {
            if (builder == null) {
                builder = request.newBuilder();
            }
            builder.setReadTimeout(3000);
        }
        return builder != null ? builder.build() : request;
    }

    final void sendOn(final Session session, Request request) {
        if (session == null || cancelled) {
            return;
        }
        request = decorateRequest(request);
        final RequestStatistic rs = context.requestConfig.statistic;
        rs.reqStart = System.currentTimeMillis();

        cancelable = session.request(request, new ResponseHandler(this, request, rs));
    }

    static class ResponseBuffer {
        int statusCode;
        Map<String, List<String>> headers;
        List<ByteArray> chunks = new ArrayList<ByteArray>();
        ResponseBuffer(int statusCode, Map<String, List<String>> headers) {
            this.statusCode = statusCode;
            this.headers = headers;
        }

        void releaseChunks() {
            for (ByteArray c : chunks) {
                c.recycle();
            }
        }

        int writeTo(ResponseListener whichCallback, int total) {
            whichCallback.onResponseCode(statusCode, headers);
            int index = 1;
            for (ByteArray part : chunks) {
                whichCallback.onDataReceive(index, total, part);
                index++;
            }
            return index;
        }
    }
}
