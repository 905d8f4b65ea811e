package app.monitor;

import anet.channel.RequestCb;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.bytes.ByteArray;
import anet.channel.flow.FlowStat;
import anet.channel.flow.NetworkAnalysis;
import anet.channel.monitor.b;
import anet.channel.request.Request;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;
import anet.channel.util.HttpHelper;
import anet.channel.util.HttpUrl;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

class ResponseHandler implements RequestCb {

    final RequestTask task;

    final Request request;

    final RequestStatistic statistic;

    ResponseHandler(RequestTask task, Request request, RequestStatistic statistic) {
        this.task = task;
        this.request = request;
        this.statistic = statistic;
    }


    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        if (task.doneFlag.get()) {
            return;
        }
        if (ALog.isPrintLog(2)) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), request.getSeq(), StringDecoder.decode(""), code);
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), request.getSeq(), StringDecoder.decode(""), headers);
        }

        if (HttpHelper.checkRedirect(request, code)) {
            final String location = HttpHelper.getSingleHeaderFieldByKey(headers, StringDecoder.decode(""));
            if (location != null) {
                final HttpUrl newUrl = HttpUrl.parse(location);
                if (newUrl != null) {
                    if (task.doneFlag.compareAndSet(false, true)) {
                        newUrl.lockScheme();
                        task.context.requestConfig.redirectToUrl(newUrl);
                        task.context.claimed = new AtomicBoolean();
                        task.context.task = new RequestTask(task.context, null, null);

                        statistic.recordRedirect(code, newUrl.simpleUrlString());
                        ThreadPoolExecutorFactory.submitPriorityTask(task.context.task, ThreadPoolExecutorFactory.Priority.HIGH);
                    }
                    return;
                }
                ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), request.getSeq(), StringDecoder.decode(""), location);
            }
        }
        try {
            task.context.cancelFuture();
            CookieHelper.setCookie(task.context.requestConfig.getUrlString(), headers);
            task.attempts = HttpHelper.parseContentLength(headers);
            String cacheKey = task.context.requestConfig.getUrlString();

            if (task.cacheEntry != null && code == 304) {
                task.cacheEntry.responseHeaders.putAll(headers);
                Cache.Entry entry = CacheEntryParser.parseCacheEntry(headers);
                if (entry != null && entry.ttl > task.cacheEntry.ttl) {
                    task.cacheEntry.ttl = entry.ttl;
                }


                task.context.listener.onResponseCode(200, task.cacheEntry.responseHeaders);
                task.context.listener.onDataReceive(1, task.cacheEntry.data.length, ByteArray.wrap(task.cacheEntry.data));

                long startTime = System.currentTimeMillis();
                task.cache.put(cacheKey, task.cacheEntry);
                ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key, StringDecoder.decode(""), System.currentTimeMillis() - startTime, StringDecoder.decode(""), cacheKey);

                return;
            }

            if (task.cache != null) {
                if (StringDecoder.decode("").equals(HttpHelper.getSingleHeaderFieldByKey(headers, StringDecoder.decode("")))) {
                    task.cache.remove(cacheKey);
                } else if ((task.cacheEntry = CacheEntryParser.parseCacheEntry(headers)) != null) {
                    HttpHelper.removeHeaderFiledByKey(headers, StringDecoder.decode(""));
                    headers.put(StringDecoder.decode(""), Arrays.asList(StringDecoder.decode("")));
                    task.responseBuffer = new ByteArrayOutputStream(task.attempts != 0 ? task.attempts : 5 * 1024);
                }
            }
            headers.put(StringDecoder.decode(""), Arrays.asList(statistic.protocolType));

            if (ConfigSwitches.isResponseBufferEnabled() && task.attempts <= 131072) {
                task.buffer = new RequestTask.ResponseBuffer(code, headers);
            } else {
                task.context.listener.onResponseCode(code, headers);
                task.useSession = true;
            }
        } catch (Exception e) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key, e);
        }
    }

    @Override
    public void onDataReceive(ByteArray data, boolean isFinished) {
        if (task.doneFlag.get()) {
            return;
        }

        if (task.retries == 0) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key);
        }
        if (isFinished) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key);
        }
        ++task.retries;

        try {
            if (task.buffer != null) {
                task.buffer.chunks.add(data);
                if (statistic.recDataSize > 131072L || isFinished) {
                    task.retries = task.buffer.writeTo(task.context.listener, task.attempts);
                    task.useSession = true;
                    task.fallback = task.retries > 1;
                    task.buffer = null;
                }
            } else {
                task.context.listener.onDataReceive(task.retries, task.attempts, data);
                task.fallback = true;
            }

            if (task.responseBuffer != null) {
                task.responseBuffer.write(data.getBuffer(), 0, data.getDataLength());
                if (isFinished) {
                    String cacheKey = task.context.requestConfig.getUrlString();
                    task.cacheEntry.data = task.responseBuffer.toByteArray();
                    long startTime = System.currentTimeMillis();
                    task.cache.put(cacheKey, task.cacheEntry);
                    ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key, StringDecoder.decode(""), System.currentTimeMillis() - startTime, StringDecoder.decode(""), task.cacheEntry.data.length, StringDecoder.decode(""), cacheKey);
                }
            }
        } catch (Exception e) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key, e);
        }
    }

    @Override
    public void onFinish(int code, String msg, RequestStatistic rs) {
        if (task.doneFlag.getAndSet(true)) {
            return;
        }

        if (ALog.isPrintLog(2)) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key, StringDecoder.decode(""), code, StringDecoder.decode(""), msg);
        }

        try {
            //resend request
            if (code < 0 && task.context.requestConfig.canRetry()) {
                if (task.useSession || task.fallback) {
                    rs.msg += StringDecoder.decode("");
                    if(task.fallback){
                        rs.roaming = 2;
                    }else if(task.useSession){
                        rs.roaming = 1;
                    }
                    ALog.e(StringDecoder.decode(""),
                            StringDecoder.decode(""), task.context.key);
                } else {
                    ALog.e(StringDecoder.decode(""),
                            StringDecoder.decode(""), task.context.key);
                    if (task.buffer != null) {
                        rs.roaming = task.buffer.chunks.isEmpty() ? 3 : 4;
                        task.buffer.releaseChunks();
                        task.buffer = null;
                    }
                    task.context.requestConfig.increaseRetryTime();
                    task.context.claimed = new AtomicBoolean();
                    task.context.task = new RequestTask(task.context, task.cache, task.cacheEntry);
                    String retryMsg;
                    if (rs.tnetErrorCode != 0) {
                        retryMsg = code + StringDecoder.decode("") + rs.tnetErrorCode;
                        rs.tnetErrorCode = 0;
                    } else {
                        retryMsg = String.valueOf(code);
                    }
                    rs.appendErrorTrace(retryMsg);
                    long now = System.currentTimeMillis();
                    rs.retryCostTime += now - rs.start;
                    rs.start = now;
                    ThreadPoolExecutorFactory.submitPriorityTask(task.context.task, ThreadPoolExecutorFactory.Priority.HIGH);
                    return;
                }
            }

            if (task.buffer != null) {
                task.buffer.writeTo(task.context.listener, task.attempts);
            }

            task.context.cancelFuture();
            rs.isDone.set(true);

            boolean isHttp = StringDecoder.decode("").equals(task.referer);
            if (isHttp) {
                ALog.e(StringDecoder.decode(""), null, task.context.key, StringDecoder.decode(""), request.getHttpUrl().simpleUrlString(), StringDecoder.decode(""), task.attempts, StringDecoder.decode(""), rs.rspBodyDeflateSize);
            }
            if (task.context.requestConfig.shouldCheckContentLength() && rs.contentLength != 0 && rs.contentLength != rs.rspBodyDeflateSize) {
                // received body size differs from the declared content length
                rs.ret = 0;
                rs.statusCode = -206;
                rs.msg = ErrorConstant.getErrMsg(rs.statusCode);
                ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), task.context.key, StringDecoder.decode(""), task.attempts, StringDecoder.decode(""), rs.rspBodyDeflateSize);
                ExceptionStatistic exceptionStat = new ExceptionStatistic(rs.statusCode, rs.msg, StringDecoder.decode(""));
                exceptionStat.url = task.context.requestConfig.getUrlString();
                AppMonitor.getInstance().commitStat(exceptionStat);
                code = -206;
                msg = rs.msg;
            }

            DefaultFinishEvent finishEvent;
            if (code == 304 && task.cacheEntry != null) {
                rs.protocolType = StringDecoder.decode("");
                finishEvent = new DefaultFinishEvent(200, msg, rs);
            } else {
                finishEvent = new DefaultFinishEvent(code, msg, rs);
            }

            task.context.listener.onFinish(finishEvent);

            if (code >= 0) {
                b.a().a(rs.sendStart, rs.rspEnd, rs.rspBodyDeflateSize + rs.rspHeadDeflateSize);
            } else {
                rs.netType = NetworkStatusHelper.getNetworkSubType();
            }

            NetworkAnalysis.getInstance().commitFlow(new FlowStat(task.referer, rs));
        } catch (Exception e) {
        }
    }
}
