package com.eldedor.android.mediation.sdk.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.utility.LogUtils;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestScheduler {

    class ActionReceiver extends BroadcastReceiver {
        private ActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (MediationManager.sDebugMode) {
                LogUtils.debug(logTag, StringDecoder.decode("") + action);
            }
            lastAction = action;
            if (action.equals(StringDecoder.decode(""))) {
                handler.removeCallbacks(checkRunnable);
                handler.postDelayed(checkRunnable, 5000);
            } else if (action.equals(StringDecoder.decode(""))
                    || action.equals(StringDecoder.decode(""))) {
                int status = intent.getIntExtra(StringDecoder.decode(""), 4);
                if (status == 3) {
                    handler.removeCallbacks(checkRunnable);
                    handler.postDelayed(checkRunnable, 10000);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                if (!intent.getBooleanExtra(StringDecoder.decode(""), false)) {
                    handler.removeCallbacks(checkRunnable);
                    handler.postDelayed(checkRunnable, 10000);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                handler.removeCallbacks(checkRunnable);
                handler.postDelayed(checkRunnable, 500);
            }
        }
    }

    private final static String logTag = StringDecoder.decode("");

    private final static long refreshIntervalMillis = 120_000L;
    private final static int maxBatchSize = 2;

    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    private Context appContext;
    private FunctionConfigManager configCache;

    private CopyOnWriteArraySet<Integer> pendingIds = new CopyOnWriteArraySet<>();

    private Handler handler;
    private BroadcastReceiver actionReceiver;

    long lastCheckTime = System.currentTimeMillis();

    public RequestScheduler(Context appContext, FunctionConfigManager configCache) {
        this.appContext = appContext.getApplicationContext();
        this.configCache = configCache;
        handler = new Handler(Looper.getMainLooper());
        actionReceiver = new ActionReceiver();
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter taskFilter1 = new IntentFilter();
        taskFilter1.addAction(StringDecoder.decode(""));
        register(taskFilter1);

        taskFilter1 = new IntentFilter();
        taskFilter1.addAction(StringDecoder.decode(""));
        register(taskFilter1);

        IntentFilter taskFilter2 = new IntentFilter();
        taskFilter2.addAction(StringDecoder.decode(""));
        register(taskFilter2);

        IntentFilter taskFilter3 = new IntentFilter();
        taskFilter3.addAction(StringDecoder.decode(""));
        register(taskFilter3);

        IntentFilter taskFilter4 = new IntentFilter();
        taskFilter4.addAction(StringDecoder.decode(""));
        register(taskFilter4);

    }

    // with target SDK 34, Android 14 refuses a receiver registered without an export flag
    private void register(IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(actionReceiver, filter);
        }
    }

    Runnable getCheckRunnable() {
        return checkRunnable;
    }

    BroadcastReceiver getActionReceiver() {
        return actionReceiver;
    }

    public CopyOnWriteArraySet<Integer> getPendingIds() {
        return pendingIds;
    }

    void reset() {
        lastAction = "";
        pendingIds.clear();
    }

    static boolean runSynchronously = false;

    Integer[] lastRequested;
    String lastAction;

    boolean requestMissing() {
        lastRequested = new Integer[maxBatchSize];
        Iterator<Integer> tasks = pendingIds.iterator();
        int index = 0;
        ArrayList<Integer> requestedIds = new ArrayList<>();
        while (tasks.hasNext() && index < maxBatchSize) {
            Integer id = tasks.next();
            lastRequested[index] = id;
            index++;

            requestedIds.add(id);
        }
        if (!requestedIds.isEmpty()) {
            for (Integer id : requestedIds) {
                pendingIds.remove(id);
            }
        }
        if (MediationManager.sDebugMode) {
            LogUtils.debug(logTag, StringDecoder.decode("") + Arrays.toString(lastRequested));
            LogUtils.debug(logTag, StringDecoder.decode("") + pendingIds);
        }

        boolean needRequest = false;
        for (Integer task : lastRequested) {
            if (task == null) {
                continue;
            }
            if (configCache.loadConfig(task).functionConfig == null) {
                needRequest = true;
            }
        }

        if (needRequest && !noRetry) {
            return true;
        }

        if (!pendingIds.isEmpty()) {
            return requestMissing();
        } else {
            return needRequest;
        }
    }

    static boolean noRetry = false;

    void refreshPending() {
        if (pendingIds.isEmpty()) {
            // check and add missing tasks
            ConcurrentHashMap<Integer, FunctionConfigImpl> cache = configCache.getCache();
            if (MediationManager.sDebugMode) {
                LogUtils.debug(logTag, StringDecoder.decode("") + cache);
            }
            if (cache.isEmpty()) {
                return;
            }
            for (Map.Entry<Integer, FunctionConfigImpl> task : cache.entrySet()) {
                FunctionConfigImpl value = task.getValue();
                if (value == null || value.functionConfig == null) {
                    pendingIds.add(task.getKey());
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < refreshIntervalMillis) {
            if (MediationManager.sDebugMode) {
                LogUtils.debug(logTag, StringDecoder.decode(""));
            }
            return;
        }
        if (pendingIds.isEmpty()) {
            if (MediationManager.sDebugMode) {
                LogUtils.debug(logTag, StringDecoder.decode(""));
            }
            return;
        }
        lastCheckTime = System.currentTimeMillis();
        if (runSynchronously) {
            requestMissing();
        } else {
            CheckTask task = new CheckTask();
            task.executeOnExecutor(executor);
        }
    }

    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            refreshPending();
        }
    };

    class CheckTask extends AsyncTask<Object, Object, String> {
        private CheckTask() {
        }

        @Override
        protected String doInBackground(Object... params) {
            requestMissing();
            return null;
        }
    }
}
