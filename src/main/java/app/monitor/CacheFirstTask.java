package app.monitor;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;

import java.net.HttpURLConnection;

public class CacheFirstTask implements CancellableTask{

    private RequestHolder holder = null;

    private Cache cache = null;

    private volatile boolean cancelled = false;

    public CacheFirstTask(RequestHolder requestHolder,Cache cache){
        holder = requestHolder;
        this.cache = cache;
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        holder.requestConfig.statistic.ret = 2;
    }

    @Override
    public void run() {

        if(this.cancelled){
            return;
        }

        RequestStatistic rs = holder.requestConfig.statistic;

        if (cache != null) {
            String cacheKey = holder.requestConfig.getUrlString();
            String policy = holder.requestConfig.getRequest().getHeaders().get(StringDecoder.decode(""));
            Cache.Entry entry = null;
            boolean isStrategy = StringDecoder.decode("").equals(policy);
            boolean skipCache = StringDecoder.decode("").equals(policy);

            long cacheTimeStart = System.currentTimeMillis();
            if (skipCache) {
                cache.remove(cacheKey);
                isStrategy = false;
            } else {
                entry = cache.get(cacheKey);
                if (ALog.isPrintLog(2)) {
                    ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), holder.key, StringDecoder.decode(""), entry != null, StringDecoder.decode(""), rs.cacheTime, StringDecoder.decode(""), (entry != null ? entry.data.length : 0), StringDecoder.decode(""), cacheKey);
                }
            }
            long now = System.currentTimeMillis();
            rs.cacheTime = now - cacheTimeStart;

            if (entry != null && !isStrategy && entry.isFresh()) {
                if (holder.claimed.compareAndSet(false, true)) {
                    holder.cancelFuture();
                    rs.ret = 1;
                    rs.statusCode = HttpURLConnection.HTTP_OK;
                    rs.msg = StringDecoder.decode("");
                    rs.protocolType = StringDecoder.decode("");
                    rs.rspEnd = now;
                    rs.processTime = now - rs.start;

                    if (ALog.isPrintLog(2)) {
                        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), holder.key, StringDecoder.decode(""), holder.requestConfig.getHttpUrl().urlString());
                    }
                    holder.listener.onResponseCode(HttpURLConnection.HTTP_OK, entry.responseHeaders);
                    holder.listener.onDataReceive(1, entry.data.length,ByteArray.wrap(entry.data));
                    DefaultFinishEvent finishEvent = new DefaultFinishEvent(HttpURLConnection.HTTP_OK, StringDecoder.decode(""), rs);
                    holder.listener.onFinish(finishEvent);
                }
                return;
            }

            if (cancelled) {
                return;
            }

            RequestTask requestTask = new RequestTask(holder, skipCache?null:cache, entry);
            holder.task = requestTask;
            requestTask.run();
        }
    }
}
