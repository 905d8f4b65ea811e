package anet.channel.b;

import anet.channel.util.ALog;

import com.taobao.alivfssdk.cache.IAVFSCache;

import app.monitor.StringDecoder;

/**
 * Logs the result of removing an entry from the HTTP disk cache.
 */
class c implements IAVFSCache.OnObjectRemoveCallback {
    @Override
    public void onObjectRemoveCallback(String key, boolean success) {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null, key, success);
    }
}
