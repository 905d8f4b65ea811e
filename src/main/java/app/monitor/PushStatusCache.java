package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.upload.PushStatusUsageRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PushStatusCache {
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String THREAD_NAME = StringDecoder.decode("");
    private static final String TAG = PushStatusCache.class.getSimpleName();
    private static final long ENTRY_TTL_MS = TimeUnit.DAYS.toMillis(1);
    private ExecutorService executor;
    private Gson gson;
    private volatile boolean loaded = false;
    private int loadAttempts;
    private SharedPreferences prefs;
    private CopyOnWriteArraySet<UsageEntry> entries;
    private volatile boolean uploading = false;

    static class Holder {
        private static PushStatusCache INSTANCE = new PushStatusCache();
    }

    public static PushStatusCache getInstance() {
        return Holder.INSTANCE;
    }

    private PushStatusCache() {
        this.entries = new CopyOnWriteArraySet();
        this.loadAttempts = 0;
        initPrefs();
        this.gson = new Gson();
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(StringDecoder.decode("")));
    }

    private void initPrefs() {
        Context context = ServiceLocator.getContext();
        if (context == null) {
            return;
        }
        try {
            if (ProcessChecker.isMainProcess(context)) {
                this.prefs = context.getSharedPreferences(PREFS_NAME, 0);
                return;
            }
            String processName = ProcessChecker.getProcessName(ServiceLocator.getContext());
            if (processName.contains(StringDecoder.decode(""))) {
                String[] pns = processName.split(StringDecoder.decode(""));
                this.prefs = ServiceLocator.getContext().getSharedPreferences(pns[1] + StringDecoder.decode("") + PREFS_NAME, 0);
                return;
            }
            if (StringDecoder.decode("").equals(processName)) {
                this.prefs = context.getSharedPreferences(PREFS_NAME, 0);
            }
        } catch (Exception e) {
        }
    }

    public void loadEntries() {
        if (this.prefs == null) {
            initPrefs();
            if (this.prefs == null) {
                return;
            }
        }
        TLog.cco(TAG, StringDecoder.decode(""));
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                UsageEntry usageEntry;
                try {
                    usageEntry = (UsageEntry) this.gson.fromJson((String) entry.getValue(), UsageEntry.class);
                } catch (Exception e) {
                    continue;
                }
                if (usageEntry != null && usageEntry.isRequestValid()) {
                    this.entries.add(usageEntry);
                }
            }
        }
        this.loaded = true;
        TLog.cco(TAG, StringDecoder.decode("") + this.entries.size());
    }

    private void retryLoad() {
        if (!this.loaded) {
            this.loadAttempts++;
            if (((long) this.loadAttempts) < 3) {
                loadEntries();
            }
        }
    }

    public void enqueue(final PushStatusUsageRequest request) {
        if (this.prefs == null) {
            initPrefs();
            if (this.prefs == null) {
                TaskDispatcher.getInstance().dispatch(new PushStatusUploadTask(request));
                return;
            }
        }
        final long delay = randomDelayMs();
        if (delay <= 0) {
            TaskDispatcher.getInstance().dispatch(new PushStatusUploadTask(request));
            return;
        }
        TLog.cco(TAG, StringDecoder.decode("") + (delay / 1000));
        final UsageEntry entry = new UsageEntry(System.currentTimeMillis() + delay, request);
        this.entries.add(entry);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                PushStatusCache.this.prefs.edit().putString(request.toSimpleKey(), PushStatusCache.this.gson.toJson(entry)).commit();
            }
        });
    }

    public void flushPending() {
        if (this.prefs == null || !this.loaded) {
            retryLoad();
        } else if (!this.uploading) {
            this.uploading = true;
            List<UsageEntry> oldEntries = new ArrayList();
            final List<String> removedKeys = new ArrayList();
            for (UsageEntry entry : this.entries) {
                if (isStale(entry)) {
                    oldEntries.add(entry);
                    removedKeys.add(entry.getRequest().toSimpleKey());
                }
            }
            if (oldEntries.size() == 0) {
                this.uploading = false;
            } else if (NetworkUtil.isNetworkConnected()) {
                TLog.cco(TAG, StringDecoder.decode("") + oldEntries.size());
                String sysToken = ServiceLocator.getConfig().getOperatorCode();
                this.entries.removeAll(oldEntries);
                for (UsageEntry entry2 : oldEntries) {
                    PushStatusUsageRequest request = entry2.getRequest();
                    String token = request.getToken();
                    if (TextUtils.isEmpty(token) || StringDecoder.decode("").equals(token)) {
                        if (TextUtils.isEmpty(sysToken) || StringDecoder.decode("").equals(sysToken)) {
                            continue;
                        } else {
                            request.setToken(sysToken);
                        }
                    }
                    TaskDispatcher.getInstance().dispatch(new PushStatusUploadTask(request));
                }
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences.Editor editor = PushStatusCache.this.prefs.edit();
                        for (String key : removedKeys) {
                            editor.remove(key);
                        }
                        editor.commit();
                        PushStatusCache.this.uploading = false;
                    }
                });
            } else {
                this.uploading = false;
            }
        }
    }

    private static long randomDelayMs() {
        return Math.round(Math.random() * ((double) maxDelayMs()));
    }

    private static long maxDelayMs() {
        try {
            long minutes = Long.parseLong(ServiceLocator.getConfig()
                    .getConfigValue(StringDecoder.decode(""), String.valueOf(20L)));
            return TimeUnit.MINUTES.toMillis(minutes);
        } catch (Exception e) {
            return TimeUnit.MINUTES.toMillis(20);
        }
    }

    private boolean isStale(UsageEntry entry) {
        long curMs = System.currentTimeMillis();
        return entry.getExpireAt() < curMs || ((entry.getExpireAt() - curMs) > ENTRY_TTL_MS ? 1 : ((entry.getExpireAt() - curMs) == ENTRY_TTL_MS ? 0 : -1)) > 0;
    }
}
