package com.bytedance.sdk.openadsdk.multipro.c;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.cache.AdRecordStore;
import com.bytedance.sdk.openadsdk.cache.BatchUploader;
import com.bytedance.sdk.openadsdk.cache.CacheManager;
import com.bytedance.sdk.openadsdk.cache.CacheWorkerThread;
import com.bytedance.sdk.openadsdk.cache.EventEntry;
import com.bytedance.sdk.openadsdk.cache.EventStore;
import com.bytedance.sdk.openadsdk.cache.SqlRecordStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.event.EventReporter;
import com.bytedance.sdk.openadsdk.event.EventTracker;
import com.bytedance.sdk.openadsdk.event.ProviderEventStore;
import com.bytedance.sdk.openadsdk.multipro.CacheLoader;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.bytedance.sdk.openadsdk.report.event.ReportEvent;
import com.bytedance.sdk.openadsdk.report.store.EventManagerImpl;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MultiProcessProvider implements ProviderHandler {

    private Context context;

    private static ContentResolver getResolver() {
        try {
            if (SdkContext.getContext() != null) {
                return SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /** Asks the provider side to refresh the main cache manager. */
    public static void triggerFlush() {
        if (SdkContext.getContext() == null) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("")));
            }
        } catch (Throwable ignored) {}
    }

    /** Asks the provider side to refresh the root or fallback manager, chosen by the flag. */
    public static void sendFlag(boolean flag) {
        if (SdkContext.getContext() == null) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String params = StringDecoder.decode("") + String.valueOf(flag);
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + params));
            }
        } catch (Throwable ignored) {}
    }

    /** Hands an encoded event entry to the provider side. */
    public static void sendEvent(String data) {
        if (TextUtils.isEmpty(data)) return;
        Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String encoded = CacheLoader.encode(data);
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + encoded));
            }
        } catch (Throwable t) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + t.toString());
        }
    }

    /** Hands a batch of encoded events for the given url to the provider side. */
    public static void sendBatch(String postUrl, List<String> events, boolean forceNetwork) {
        if (TextUtils.isEmpty(postUrl) || events == null || events.isEmpty()) return;
        try {
            StringBuilder sb = new StringBuilder();
            for (String e : events) { sb.append(CacheLoader.encode(e)); sb.append(StringDecoder.decode("")); }
            String encoded = CacheLoader.encode(sb.toString());
            String params = StringDecoder.decode("") + postUrl + StringDecoder.decode("") + encoded
                    + StringDecoder.decode("") + String.valueOf(forceNetwork);
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + params));
            }
        } catch (Throwable ignored) {}
    }

    /** Asks the provider side to flush pending events for the given url. */
    public static void sendRemoval(String postUrl) {
        if (TextUtils.isEmpty(postUrl)) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + postUrl));
            }
        } catch (Throwable ignored) {}
    }

    /** Asks the provider side to load its cached events. */
    public static void clearAll() {
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("")));
            }
        } catch (Throwable ignored) {}
    }

    /** Hands an encoded JSON event to the provider side for reporting. */
    public static void writePage(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String encoded = CacheLoader.encode(data);
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + encoded));
            }
        } catch (Throwable ignored) {}
    }

    /** Hands an encoded stored event to the root or fallback manager on the provider side. */
    public static void sendStatus(String key, boolean value) {
        if (TextUtils.isEmpty(key)) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String encoded = CacheLoader.encode(key);
                String params = StringDecoder.decode("") + encoded + StringDecoder.decode("") + String.valueOf(value);
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + params));
            }
        } catch (Throwable ignored) {}
    }

    private static String getBaseUri() {
        return ProviderConfig.authority + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public void init(Context context) { this.context = context; }

    @Override
    public String getName() { return StringDecoder.decode(""); }

    @Override
    public String handle(Uri uri) {
        String path = uri.getPath();
        String action = path.split(StringDecoder.decode(""))[2];

        if (StringDecoder.decode("").equals(action)) {
            Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
            ManagerHolder.getMainManager().refreshCache();

        } else if (StringDecoder.decode("").equals(action)) {
            Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
            boolean isMain = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decode("")));
            if (isMain) {
                ManagerHolder.getRootManager().refreshCache();
            } else {
                ManagerHolder.getFallbackManager().refreshCache();
            }

        } else if (StringDecoder.decode("").equals(action)) {
            Logger.i(StringDecoder.decode(""), StringDecoder.decode(""));
            String json = uri.getQueryParameter(StringDecoder.decode(""));
            EventEntry item = EventEntry.fromJson(CacheLoader.decode(json));
            if (item != null) {
                ManagerHolder.getMainManager().addItem(item);
            }

        } else if (StringDecoder.decode("").equals(action)) {
            Boolean isMain = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decode("")));
            String json = uri.getQueryParameter(StringDecoder.decode(""));
            EventManagerImpl.StoredEvent item = EventManagerImpl.StoredEvent.fromJson(CacheLoader.decode(json));
            if (item == null) return null;
            if (isMain) {
                ManagerHolder.getRootManager().addItem(item);
            } else {
                ManagerHolder.getFallbackManager().addItem(item);
            }

        } else if (StringDecoder.decode("").equals(action)) {
            try {
                String postUrl = uri.getQueryParameter(StringDecoder.decode(""));
                boolean forceNetwork = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decode("")));
                String batchRaw = uri.getQueryParameter(StringDecoder.decode(""));
                String[] parts = CacheLoader.decode(batchRaw).split(StringDecoder.decode(""));
                if (parts.length > 0) {
                    List<String> events = new ArrayList<>();
                    for (String s : parts) {
                        String decoded = CacheLoader.decode(s);
                        if (!TextUtils.isEmpty(decoded)) events.add(decoded);
                    }
                    ServiceHolder.getService().report(postUrl, events, forceNetwork);
                }
            } catch (Throwable ignored) {}

        } else if (StringDecoder.decode("").equals(action)) {
            String postUrl = uri.getQueryParameter(StringDecoder.decode(""));
            ServiceHolder.getService().flushPending(postUrl);
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + postUrl);

        } else if (StringDecoder.decode("").equals(action)) {
            ConfigHolder.getInstance().loadCachedEvents();

        } else if (StringDecoder.decode("").equals(action)) {
            String json = CacheLoader.decode(uri.getQueryParameter(StringDecoder.decode("")));
            if (!TextUtils.isEmpty(json)) {
                ConfigHolder.getInstance().reportEvent(JsonWrapper.create(json));
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public void release() {}

    static class JsonWrapper implements ReportEvent {
        JSONObject json;

        private static JsonWrapper create(String s) { return new JsonWrapper(s); }

        private JsonWrapper(String s) {
            try { this.json = new JSONObject(s); } catch (Throwable ignored) {}
        }

        @Override
        public JSONObject toJson() { return json; }
    }

    static class ConfigHolder {
        private static volatile EventManagerImpl instance;
        public static EventManagerImpl getInstance() {
            if (instance == null) {
                synchronized (EventManagerImpl.class) {
                    if (instance == null) instance = new EventManagerImpl();
                }
            }
            return instance;
        }
    }

    static class ServiceHolder {
        private static volatile EventTracker instance;
        public static EventTracker getService() {
            if (instance == null) {
                synchronized (EventTracker.class) {
                    if (instance == null) {
                        instance = new EventReporter(SdkContext.getContext(), new ProviderEventStore(SdkContext.getContext()));
                    }
                }
            }
            return instance;
        }
    }

    public static class ManagerHolder {
        private static volatile CacheManager<EventEntry> mainManager;
        private static volatile CacheManager<EventManagerImpl.StoredEvent> rootManager;
        private static volatile CacheManager<EventManagerImpl.StoredEvent> fallbackManager;

        public static CacheManager<EventEntry> getMainManager() {
            if (mainManager == null) {
                synchronized (SdkContext.class) {
                    if (mainManager == null) {
                        mainManager = new CacheManager<>(new EventStore(SdkContext.getContext()), SdkContext.getExecutor(),
                                CacheWorkerThread.CachePolicy.createDefault(), createNetworkCheck());
                    }
                }
            }
            return mainManager;
        }

        public static CacheManager<EventManagerImpl.StoredEvent> getFallbackManager() {
            if (fallbackManager == null) {
                synchronized (SdkContext.class) {
                    if (fallbackManager == null) {
                        fallbackManager = createManager(StringDecoder.decode(""), StringDecoder.decode(""), false);
                    }
                }
            }
            return fallbackManager;
        }

        public static CacheManager<EventManagerImpl.StoredEvent> getRootManager() {
            if (rootManager == null) {
                synchronized (SdkContext.class) {
                    if (rootManager == null) {
                        rootManager = createManager(StringDecoder.decode(""), StringDecoder.decode(""), true);
                    }
                }
            }
            return rootManager;
        }

        public static CacheManager<EventManagerImpl.StoredEvent> createManager(String url, String key, boolean isHighPriority) {
            SqlRecordStore store;
            CacheWorkerThread.CachePolicy policy;
            if (isHighPriority) {
                store = new SqlRecordStore(SdkContext.getContext());
                policy = CacheWorkerThread.CachePolicy.createDefault();
            } else {
                policy = CacheWorkerThread.CachePolicy.createFast();
                store = new AdRecordStore(SdkContext.getContext());
            }
            CacheWorkerThread.AvailabilityChecker condition = createNetworkCheck();
            return new CacheManager<>(store, null, policy, condition,
                    new BatchUploader(url, key, store, null, policy, condition));
        }

        private static CacheWorkerThread.AvailabilityChecker createNetworkCheck() {
            return new CacheWorkerThread.AvailabilityChecker() {
                @Override
                public boolean isAvailable() {
                    return NetworkUtils2.isConnected(SdkContext.getContext());
                }
            };
        }
    }
}
