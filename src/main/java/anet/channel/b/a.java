package anet.channel.b;

import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import anetwork.channel.cache.Cache;

import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

import app.monitor.StringDecoder;

public class a implements Cache {
    private static Object b;
    private static Object c;
    private static Object d;
    private static boolean a;

    static {
        a = true;
        try {
            Class.forName(StringDecoder.decode(""));
            b = new b();
            c = new c();
            d = new d();
        } catch (ClassNotFoundException e) {
            a = false;
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), null);
        }
    }

    public void a() {
        if (!a) {
            return;
        }
        AVFSCache avfsCache = AVFSCacheManager.getInstance().cacheForModule(StringDecoder.decode(""));
        if (avfsCache != null) {
            AVFSCacheConfig cacheConfig = new AVFSCacheConfig();
            cacheConfig.limitSize = 5242880;
            cacheConfig.fileMemMaxSize = 1048576;
            avfsCache.moduleConfig(cacheConfig);
        }
    }

    @Override
    public Entry get(String cacheKey) {
        if (!a) {
            return null;
        }
        try {
            IAVFSCache moduleCache = b();
            if (moduleCache != null) {
                return (Entry) moduleCache.objectForKey(StringUtils.md5ToHex(cacheKey));
            }
        } catch (Exception e) {
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e, new Object[0]);
        }
        return null;
    }

    @Override
    public void put(String cacheKey, Entry entry) {
        if (!a) {
            return;
        }
        try {
            IAVFSCache moduleCache = b();
            if (moduleCache != null) {
                moduleCache.setObjectForKey(StringUtils.md5ToHex(cacheKey), entry, (IAVFSCache.OnObjectSetCallback) b);
            }
        } catch (Exception e) {
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e, new Object[0]);
        }
    }

    @Override
    public void remove(String cacheKey) {
        if (!a) {
            return;
        }
        try {
            IAVFSCache moduleCache = b();
            if (moduleCache != null) {
                moduleCache.removeObjectForKey(StringUtils.md5ToHex(cacheKey), (IAVFSCache.OnObjectRemoveCallback) c);
            }
        } catch (Exception e) {
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e, new Object[0]);
        }
    }

    @Override
    public void clear() {
        if (!a) {
            return;
        }
        try {
            IAVFSCache moduleCache = b();
            if (moduleCache != null) {
                moduleCache.removeAllObject((IAVFSCache.OnAllObjectRemoveCallback) d);
            }
        } catch (Exception e) {
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e, new Object[0]);
        }
    }

    private IAVFSCache b() {
        AVFSCache avfsCache = AVFSCacheManager.getInstance().cacheForModule(StringDecoder.decode(""));
        if (avfsCache != null) {
            return avfsCache.getFileCache();
        }
        return null;
    }
}
