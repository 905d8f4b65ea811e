package app.monitor;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.request.Request;
import anet.channel.request.b;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;
import anet.channel.util.HttpUrl;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

class CallFlow {
    protected RequestHolder task;

    public CallFlow(RequestConfig rc, ListenerWrapper callback) {
        callback.setCallbackInfo(rc.callbackInfo);
        task = new RequestHolder(rc, callback);
    }

    public Future start() {
        task.requestConfig.statistic.start = System.currentTimeMillis();
        if (ALog.isPrintLog(2)) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), task.key,
                    StringDecoder.decode(""), task.requestConfig.getUrlString());
        }
        if (ConfigSwitches.shouldBypassInterceptors(task.requestConfig.getHttpUrl())) {
            SendRequestTask sendTask = new SendRequestTask(task);
            task.task = sendTask;
            TaskRunner runner = new TaskRunner(this);
            b cancelable = new b(ThreadPoolExecutorFactory.submitBackupTask(runner), task.requestConfig.getRequest().getSeq());
            sendTask.cancelable = cancelable;
            scheduleTimeout();
            return new PendingFuture(this);
        } else {
            RetryRunnable runnable = new RetryRunnable(this);
            ThreadPoolExecutorFactory.submitPriorityTask(runnable, ThreadPoolExecutorFactory.Priority.HIGH);
            return new PendingFuture(this);
        }
    }

    class Chain implements Interceptor.Chain {
        private int index = 0;
        private Request request = null;
        private ResponseListener callback = null;

        Chain(final int index, Request req, ResponseListener callback) {
            this.index = index;
            this.request = req;
            this.callback = callback;
        }

        public Future proceed(Request request, ResponseListener callback) {
            if (CallFlow.this.task.claimed.get()) {
                // canceled
                ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), request.getSeq());
                return null;
            }
            if (this.index < InterceptorChain.size()) {
                Chain chain = new Chain(this.index + 1, request, callback);
                return InterceptorChain.get(this.index).intercept(chain);
            } else {
                CallFlow.this.task.requestConfig.setRequest(request);
                CallFlow.this.task.listener = callback;
                // 尝试缓存处理
                Cache cache = null;
                if (ConfigSwitches.isHttpCacheEnabled()) {
                    cache = CacheFactory.getCache(CallFlow.this.task.requestConfig.getUrlString(), CallFlow.this.task.requestConfig.getHeaders());
                }
                CallFlow.this.task.task = cache != null ? new CacheFirstTask(CallFlow.this.task, cache) : new RequestTask(CallFlow.this.task, null, null);
                CallFlow.this.task.task.run();
                CallFlow.this.scheduleTimeout();

                return null;
            }
        }
    }

    private void scheduleTimeout() {
        task.future = ThreadPoolExecutorFactory.submitScheduledTask(new TimeoutTask(this), task.requestConfig.getWaitTimeout(), TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels the request and reports a timeout to the listener.
     */
    void timeout() {
        if (task.claimed.compareAndSet(false, true)) {
            HttpUrl url = task.requestConfig.getHttpUrl();
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), task.key,
                    StringDecoder.decode(""), url.simpleUrlString());
            RequestStatistic rs = task.requestConfig.statistic;
            if (rs.isDone.compareAndSet(false, true)) {
                rs.ret = 2;
                rs.statusCode = -204;
                rs.msg = ErrorConstant.getErrMsg(-204);
                rs.rspEnd = System.currentTimeMillis();
                AppMonitor.getInstance().commitStat(new ExceptionStatistic(-204, null, rs, null));
                if (rs.recDataSize > 1024 * 100) {
                    anet.channel.monitor.b.a().a(rs.sendStart, rs.rspEnd, rs.recDataSize);
                }
            }
            task.cancelTask();
            task.cancelFuture();
            DefaultFinishEvent event = new DefaultFinishEvent(-204, null, rs);
            task.listener.onFinish(event);
        }
    }
}
