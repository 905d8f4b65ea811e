package app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.model.LamechMessageRequest;
import com.daltedex.lamech.push.model.NoahMessageResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

class MessagePullHandler extends Handler {

    private static String TAG = PushManager3.class.getSimpleName();

    private long lastPullTime = 0;

    MessagePullHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // 2: scheduled pull, 3: forced pull, 4: payload carrying a JSON array of events
        if (msg.what == 2) {
            TLog.cco(TAG, StringDecoder.decode(""));
            pullMessages(false);
        } else if (msg.what == 3) {
            TLog.cco(TAG, StringDecoder.decode(""));
            pullMessages(true);
        } else if (msg.what == 4) {
            TLog.cco(TAG, StringDecoder.decode(""));
            try {
                String jsonArrayString = (String) msg.obj;
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(jsonArrayString).getAsJsonArray();
                List<LamechEvent> events = new ArrayList<LamechEvent>();
                Gson gson = new Gson();
                for (JsonElement event : array) {
                    LamechEvent realEvent = gson.fromJson(event, LamechEvent.class);
                    events.add(realEvent);
                }
                EventPushFilter.getInstance().handleEvents(events.toArray(new LamechEvent[events.size()]));
            } catch (JsonParseException je) {
                TLog.cci(TAG, je.toString());
            } catch (Throwable e) {

            }
        }
    }

    private void pullMessages(boolean forced) {
        if (!ServiceLocator.hasContext() || TextUtils.isEmpty(ServiceLocator.getConfig().getIdentifier())) {
            return;
        }

        String configured = ServiceLocator.getConfig().getString(StringDecoder.decode(""), String.valueOf(true));
        if (String.valueOf(false).equalsIgnoreCase(configured)) {
            return;
        }

        TLog.cco(TAG, StringDecoder.decode("") + forced);
        if (!forced) {
            if (!shouldPull()) {
                return;
            }
        }

        TLog.cco(TAG, StringDecoder.decode(""));
        Call<NoahMessageResponse> queryCall = LamechApiClient.getInstance().getApi().pullNoahMessage(new LamechMessageRequest());
        lastPullTime = System.currentTimeMillis() - getPullInterval() + getRetryDelay();
        try {
            Response<NoahMessageResponse> response = queryCall.execute();
            TLog.cco(TAG, StringDecoder.decode("") + response + StringDecoder.decode("") + response.code());
            if (response.code() == 200) {
                NoahMessageResponse noahMessageResponse = response.body();
                if (noahMessageResponse != null) {
                    LamechEvent[] msgs = noahMessageResponse.getMessages();
                    EventPushFilter.getInstance().handleEvents(msgs);
                }
                lastPullTime = System.currentTimeMillis();
                TimestampStore.getInstance().saveTimestamp(lastPullTime);
            } else {
                scheduleNextPull();
            }

            EventSource eventSource = PushManager3.getInstance().getEventQueue();
            if (eventSource.hasEvents()) {
                LamechEvent[] events = eventSource.getEvents();
                if (events.length > 0) {
                    EventPushFilter.getInstance().handleEvents(events);
                    TimestampStore.getInstance().saveTimestamp(System.currentTimeMillis());
                }
            }
        } catch (Throwable e) {
            TLog.cco(TAG, StringDecoder.decode("") + e.getMessage());
            scheduleNextPull();
        }
    }

    private void scheduleNextPull() {
        lastPullTime = System.currentTimeMillis();
        TimestampStore.getInstance().saveTimestamp(lastPullTime - getPullInterval() + getRetryDelay());
    }

    private boolean shouldPull() {
        long lastDispatchTime = lastPullTime == 0 ?
                TimestampStore.getInstance().getTimestamp() : lastPullTime;
        long delta = Math.abs(System.currentTimeMillis() - lastDispatchTime);
        if (delta < getPullInterval()) {
            TLog.cco(TAG, StringDecoder.decode("") + delta);
            return false;
        }
        TLog.cco(TAG, StringDecoder.decode(""));
        return true;
    }

    private static long getPullInterval() {
        try {
            long minutes = Integer.parseInt(ServiceLocator.getConfig().getString(StringDecoder.decode(""), StringDecoder.decode("")));
            return minutes < 15 ? TimeUnit.MINUTES.toMillis(15) : TimeUnit.MINUTES.toMillis(minutes);
        } catch (Exception e) {
            return TimeUnit.MINUTES.toMillis(60);
        }
    }

    private static long getRetryDelay() {
        return getPullInterval() / 6;
    }

}
