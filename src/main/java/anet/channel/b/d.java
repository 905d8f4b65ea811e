package anet.channel.b;

import anet.channel.util.ALog;

import com.taobao.alivfssdk.cache.IAVFSCache;

import app.monitor.StringDecoder;

/**
 * Logs the result of clearing the HTTP disk cache.
 */
class d implements IAVFSCache.OnAllObjectRemoveCallback {
    @Override
    public void onAllObjectRemoveCallback(boolean success) {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null, success);
    }
}
