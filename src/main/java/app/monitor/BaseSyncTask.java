/*
 * A RetryPolicy3 task named sync that uploads every stored batch to one URL built from the current
 * header and tells EventStore which batches succeeded and which failed. It then asks the store for
 * its counts and session report and stamps the send time that sets the next run.
 */
package app.monitor;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Sends the batches that EventStore has packed to the log server, then lets the store drop the sent ones,
 * count the failed ones and send its own upload counts.
 */
class BaseSyncTask extends RetryPolicy3 {
    private final EventStore eventStore;
    private final ConfigStore configStore;
    private final AppConfig appConfig;
    private long lastSendTime;

    BaseSyncTask(Context context, EventStore eventStore, ConfigStore configStore, AppConfig appConfig) {
        super(context);
        this.eventStore = eventStore;
        this.configStore = configStore;
        this.appConfig = appConfig;
    }

    @Override
    long getNextTime() {
        // The batch interval is floored at one minute: a configured 30000 still gives lastSendTime
        // plus 60000.
        return lastSendTime + Math.max(configStore.getBatchInterval(), 60_000L);
    }

    @Override
    long[] getDelays() {
        return RegisterTask.mediumIntervals;
    }

    @Override
    String getName() {
        return "sync";
    }

    @Override
    boolean isAllowed() {
        return true;
    }

    @Override
    boolean tryRequest() {
        JSONObject header = appConfig.getHeader();
        // Without a full header no URL can be built, so the run counts as failed.
        if (header == null) {
            return false;
        }
        String[] urls = {UrlBuilder.buildUrl(context, header)};
        ArrayList<EventBatch> sent = new ArrayList<>();
        ArrayList<EventBatch> failed = new ArrayList<>();
        for (EventBatch batch : eventStore.loadEvents()) {
            int status = HttpSender.sendToHosts(urls, batch.blob, configStore);
            if (status == 200) {
                sent.add(batch);
            } else {
                // A failed batch keeps the status code it got, which mergeEvents receives with it.
                batch.status = status;
                failed.add(batch);
            }
        }
        if (!sent.isEmpty() || !failed.isEmpty()) {
            eventStore.mergeEvents(sent, failed);
        }
        eventStore.handleEvent(context, header);
        eventStore.reportSession(context);
        lastSendTime = System.currentTimeMillis();
        // True only when every batch got a 200; a single failure makes the whole run fail.
        return failed.isEmpty();
    }
}
