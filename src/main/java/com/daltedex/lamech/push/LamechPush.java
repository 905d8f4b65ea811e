/*
 * Collects setup before start and then drives the push client. The ccc overloads store vendor
 * channel keys, payload types and the show and click handlers. cco registers every stored channel
 * and loads queued statuses before pulling messages. The no-argument ccc syncs pending pushes and
 * flushes due statuses. Each token a channel reports is bound to this install through the task
 * dispatcher, and each successful or failed bind either asks for a throttled sync or logs. Status
 * reports from the EdStatus and ActStatus overloads only enter the status cache; sending happens
 * later, on a flush.
 */
package com.daltedex.lamech.push;

import android.content.Context;

import app.monitor.BindTokenTask;
import app.monitor.PushCallback;
import app.monitor.PushChannelFactory;
import app.monitor.PushConfig;
import app.monitor.PushDispatcher;
import app.monitor.PushManager3;
import app.monitor.PushStatusCache;
import app.monitor.ServiceLocator;
import app.monitor.SyncThrottle;
import app.monitor.TaskDispatcher;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.push.model.BindTokenRequest;
import com.daltedex.lamech.push.upload.PushStatusUsageRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The push SDK's entry: takes the vendor channels with their keys and the show and click handlers,
 * starts the client (channels register, queued statuses load, messages are pulled), syncs pending
 * pushes, and queues each status report for upload.
 */
public final class LamechPush {
    private static final String TAG = "LamechPush";
    /**
     * Maps each channel to a two-element array of app id and app key. cco reads it only when it
     * runs, so channels must be added before cco. Adding the same channel again replaces its keys.
     */
    private static final Map<Channel, String[]> channels = new ConcurrentHashMap<>();

    public enum Trigger { TIMELY }

    private LamechPush() {
    }

    public static void ccc(Channel channel, String appId, String appKey) {
        channels.put(channel, new String[]{appId, appKey});
    }

    /**
     * Types added here are what the dispatcher will accept. The show handler is replaced, not
     * added to, on each call.
     */
    public static void ccc(DataType[] types, PushConfig.SyncHandler showHandler) {
        PushDispatcher.addSupportedTypes(types);
        PushConfig.getInstance().setSyncHandler(showHandler);
    }

    public static void ccc(PushConfig.ClickHandler clickHandler) {
        PushConfig.getInstance().setClickHandler(clickHandler);
    }

    /**
     * A null info is sent as a null info text rather than being dropped. The report is only
     * queued, so nothing reaches the network until a flush.
     */
    public static void ccc(EdStatus status, EdStatus.Info info, PushAnalyzeInfo analyzeInfo) {
        PushStatusCache.getInstance().enqueue(new PushStatusUsageRequest(status.getContent(),
                info == null ? null : info.getContent(), analyzeInfo));
    }

    /**
     * Same as the delivery overload: the action and its optional detail become one queued report
     * for the push described by analyzeInfo.
     */
    public static void ccc(ActStatus status, ActStatus.Info info, PushAnalyzeInfo analyzeInfo) {
        PushStatusCache.getInstance().enqueue(new PushStatusUsageRequest(status.getContent(),
                info == null ? null : info.getContent(), analyzeInfo));
    }

    /** Starts the client: registers the vendor channels, loads queued statuses and pulls messages. */
    public static void cco() {
        Context context = ServiceLocator.getContext();
        for (Map.Entry<Channel, String[]> entry : channels.entrySet()) {
            // Each channel gets TOKEN_CALLBACK, so any token it later yields is bound through the
            // same path. The false result is only logged; the loop goes on with the remaining
            // channels.
            boolean available = PushChannelFactory.create(entry.getKey())
                    .register(context, entry.getValue()[0], entry.getValue()[1], TOKEN_CALLBACK);
            TLog.i(TAG, entry.getKey().getChannelName() + (available ? " registered" : " not available"));
        }
        // The context is attached before the pull so the manager has it when the pull runs, and
        // queued statuses are loaded first so they can be sent with later flushes.
        PushManager3.getInstance().attachContext(context);
        PushStatusCache.getInstance().loadEntries();
        PushManager3.getInstance().requestPull();
    }

    /** Syncs the pending pushes (the show handler gets each one let through) and sends due statuses. */
    public static void ccc() {
        // Runs the sync off the calling thread on the manager's executor. The flush that follows
        // does not wait for it.
        new PushManager3.BackgroundTask().executeOnExecutor(PushManager3.executor);
        PushStatusCache.getInstance().flushPending();
    }

    /**
     * Retrofit calls onResponse for any HTTP answer, error codes included, so a sync is requested
     * even when the server rejected the bind; only transport failures reach onFailure.
     */
    private static final Callback<SimpleResponse> BIND_CALLBACK = new Callback<SimpleResponse>() {
        @Override
        public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
            SyncThrottle.triggerThrottledSync();
        }

        @Override
        public void onFailure(Call<SimpleResponse> call, Throwable t) {
            TLog.cci(TAG, "token bind failed: " + t);
        }
    };

    /**
     * A received token is bound with this install's identifier from the current config. A removed
     * token is only logged; no unbind request is sent.
     */
    private static final PushCallback TOKEN_CALLBACK = new PushCallback() {
        @Override
        public void onTokenReceived(Channel channel, String token) {
            TaskDispatcher.getInstance().dispatch(new BindTokenTask(new BindTokenRequest(channel.getChannelName(),
                    token, ServiceLocator.getConfig().getIdentifier()), BIND_CALLBACK));
        }

        @Override
        public void onTokenRemoved(Channel channel, String token) {
            TLog.i(TAG, channel.getChannelName() + " token removed");
        }
    };
}
