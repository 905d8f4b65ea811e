package anet.channel.b;

import anet.channel.util.ALog;

import com.taobao.alivfssdk.cache.IAVFSCache;

import app.monitor.StringDecoder;

/**
 * Logs the result of storing an entry in the HTTP disk cache.
 */
class b implements IAVFSCache.OnObjectSetCallback {
    @Override
    public void onObjectSetCallback(String key, boolean success) {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null, key, success);
    }
}
