package app.monitor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.EdStatus;
import com.daltedex.lamech.push.LamechPush;
import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.daltedex.lamech.push.model.ComparableDimension;
import com.daltedex.lamech.push.model.Dimension;
import com.daltedex.lamech.push.model.LamechCartesian;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.model.LamechEventStatus;
import com.daltedex.lamech.push.model.LamechSimple;
import com.daltedex.lamech.push.model.LamechTarget;
import com.daltedex.lamech.push.model.LamechTrigger;
import com.daltedex.lamech.push.model.LamechValidity;
import com.daltedex.lamech.push.upload.RecStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Filter provider for event push.
 */
class EventPushFilter {
    private static final String TAG = EventPushFilter.class.getSimpleName();

    private ReadWriteLock lock;

    private List<LamechEvent> pendingEvents;

    private volatile boolean started = false;

    // event id to event
    private HashMap<String, LamechEvent> pendingByKey;

    // Map from event id and related id to event status
    private HashMap<String, LamechEventStatus> statusByKey;

    /**
     * Get instance of EventPushFilter.
     */
    static EventPushFilter getInstance() {
        return Holder.instance;
    }

    /**
     * Loads stored events and their statuses.
     *
     * @return false if loading failed
     */
    boolean start() {
        lock.writeLock().lock();
        try {
            loadEvents();
            refreshStatuses();
            started = true;
        } catch (Throwable e) {
            return false;
        } finally {
            lock.writeLock().unlock();
        }
        return true;
    }

    private EventPushFilter() {
        lock = new ReentrantReadWriteLock();
        pendingEvents = new CopyOnWriteArrayList<LamechEvent>();
        pendingByKey = new HashMap<String, LamechEvent>();
        statusByKey = new HashMap<String, LamechEventStatus>();
    }

    private void refreshStatuses() {
        SettingsStore settings = SettingsStore.getInstance();
        for(Map.Entry<String, LamechEventStatus> entry : statusByKey.entrySet()) {
            LamechEventStatus status = entry.getValue();
            status.setAlreadyPromTimes(settings.getInt(status.getId(), SettingsStore.keyRetryCount));
            status.setLastPresentTs(settings.getLong(status.getId(), SettingsStore.keyLastSent));
            status.setUserId(SettingsStore.getInstance().getString(status.getId(), SettingsStore.keyToken));
        }
    }

    private void loadEvents() {
        TLog.cco(TAG, StringDecoder.decode(""));
        LamechEvent[] events = EventDatabase.getInstance().loadEvents();
        for (LamechEvent e : events) {
            if (e == null) continue;
            if (TextUtils.isEmpty(e.cco())) continue;
            handleEvent(e, false);
        }
    }

    private boolean isUnderLimit(LamechEvent event) {
        String id = event.cco();
        LamechTrigger trigger = event.ccs();
        int promTime = 1;
        if (trigger != null && trigger.ccc() != 0) {
            promTime = trigger.ccc();
        }
        int alreadyPromTimes = SettingsStore.getInstance().getInt(id, SettingsStore.keyRetryCount);
        return alreadyPromTimes < promTime;
    }

    // return true if the event is not expired, has a trigger
    // and is new or newer than the stored one;
    // true means event should be saved in database.
    private boolean handleEvent(LamechEvent e, boolean record) {
        TLog.cco(TAG, StringDecoder.decode("") + e.cco());
        PushAnalyzeInfo analyzeInfo = new PushAnalyzeInfo(e);
        if (isExpired(e)) {
            if (record) {
                PushStatistics.record(RecStatus.BLOCK, RecStatus.Info.BLOCK_EXPIRE, analyzeInfo);
            } else if (isUnderLimit(e)) {
                LamechPush.ccc(EdStatus.BLOCK, EdStatus.Info.ED_BLOCK_EXPIRE, analyzeInfo);
            }
            EventDatabase.getInstance().deleteEvent(e.cco());
            SettingsStore.getInstance().removeEvent(e.cco());
            SettingsStore.getInstance().removeEvent(e.ccp());

            removeEvent(e);
            return false;
        }

        PushService service = PushServiceConnection.getInstance().getService();
        if (service != null) {
            try {
                if (!service.processEvent(e, record)) {
                    TLog.cco(TAG, StringDecoder.decode(""));
                    return false;
                }
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }

        if (record)
            PushStatistics.record(RecStatus.PASS, null, analyzeInfo);

        if (e.ccs() == null) {
            if (pendingByKey.containsKey(e.cco())) {
                LamechEvent event = pendingByKey.get(e.cco());
                if (e.ccn() > event.ccn()) addPending(e);
                else return false;
            }
            else addPending(e);
            return false;
        }

        if (!statusByKey.containsKey(e.cco()))
            statusByKey.put(e.cco(), new LamechEventStatus(e.cco(), 0));
        if (!statusByKey.containsKey(e.ccp()))
            statusByKey.put(e.ccp(), new LamechEventStatus(e.ccp(), 0));

        if (pendingByKey.containsKey(e.cco())) {
            LamechEvent event = pendingByKey.get(e.cco());
            if (e.ccn() > event.ccn()) {
                pendingByKey.put(e.cco(), e);
            } else return false;
        } else {
            pendingByKey.put(e.cco(), e);
        }

        return true;
    }

    private void addPending(LamechEvent e) {
        pendingEvents.add(e);
        if (pendingByKey.containsKey(e.cco())) {
            EventDatabase.getInstance().deleteEvent(e.cco());
            removeEvent(e);
        }
    }

    void onEventUpdated(String id, String relatedId) {

    }

    void onEventRemoved(String id) {

    }

    void onEventExpired(String id) {

    }

    private void removeEvent(LamechEvent event) {
        pendingByKey.remove(event.cco());
        statusByKey.remove(event.cco());
        statusByKey.remove(event.ccp());
    }

    boolean isExpired(LamechEvent event) {
        LamechTrigger trigger = event.ccs();
        if (trigger == null)
            return false;

        LamechValidity validity = trigger.ccm();
        if (validity == null)
            return true;

        LamechSimple[] simples = validity.ccc();
        LamechCartesian cartesian = validity.cco();
        long nowInMillis = System.currentTimeMillis();
        if (cartesian != null) {
            Date expiredTs = DateParser.parseDate(cartesian.cco() + " " + cartesian.ccw());
            long expiredInMillis = expiredTs.getTime();
            if (nowInMillis < expiredInMillis) {
                TLog.cco(TAG, StringDecoder.decode("") + nowInMillis + StringDecoder.decode("") + expiredInMillis);
                TLog.cco(TAG, StringDecoder.decode(""));
                return false;
            }
        }

        if (simples != null) {
            for (LamechSimple simple : simples) {
                Date date = DateParser.parseDate(simple.cco());
                long expiredInMillis = date.getTime();
                if (nowInMillis < expiredInMillis) {
                    TLog.cco(TAG, StringDecoder.decode("") + nowInMillis + StringDecoder.decode("") + expiredInMillis);
                    TLog.cco(TAG, StringDecoder.decode(""));
                    return false;
                }
            }
        }
        TLog.cco(TAG, StringDecoder.decode(""));
        return true;
    }

    public void handleEvents(LamechEvent[] events) {
        lock.writeLock().lock();
        try {
            for (final LamechEvent e : events) {
                if (handleEvent(e, true)) {
                    EventDatabase.getInstance().saveEvents(new LamechEvent[]{e});
                }

                LamechEventStatus status = statusByKey.get(e.cco());
                if (status == null) continue;
                String userIdInDb = status.getUserId();
                final String userId = ServiceLocator.getConfig().getUserId();
                if (!isSameValue(userIdInDb, userId)) {
                    TLog.cco(TAG, StringDecoder.decode("") + userIdInDb + StringDecoder.decode("") + userId);
                    status.setUserId(userId);
                    final String id = e.cco();
                    SettingsStore.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            SettingsStore.getInstance().putValue(id, SettingsStore.keyToken, userId);
                        }
                    });
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    void recordPresent(final String id, final String relatedEventId, final IPushCallback callback) {
        lock.writeLock().lock();
        try {
            TLog.cco(TAG, StringDecoder.decode("") + id);
            final SettingsStore settings = SettingsStore.getInstance();
            final long now = System.currentTimeMillis();
            int promTime1 = 0;

            LamechEventStatus status = statusByKey.get(id);
            if (status != null) {
                status.incAlreadyPromTimes();
                status.setLastPresentTs(now);
            }

            if (status != null) {
                promTime1 = status.getAlreadyPromTimes();
            }
            int promTime2 = 0;
            LamechEventStatus blockedStatus = statusByKey.get(relatedEventId);

            if (blockedStatus != null) {
                blockedStatus.incAlreadyPromTimes();
                blockedStatus.setLastPresentTs(now);
            } else {
                LamechEventStatus newStatus = new LamechEventStatus(relatedEventId, 1);
                newStatus.setLastPresentTs(now);
                statusByKey.put(relatedEventId, newStatus);
            }

            if (blockedStatus != null)
                promTime2 = blockedStatus.getAlreadyPromTimes();

            final int finalPromTime1 = promTime1;
            final int finalPromTime2 = promTime2;
            new PresentTask(new Runnable() {
                @Override
                public void run() {
                    boolean result = true;
                    result &= settings.putValues(id, new String[]{
                                    SettingsStore.keyRetryCount, SettingsStore.keyLastSent, SettingsStore.keyStatus
                            }, new Object[]{
                                    finalPromTime1 + 1, now, true
                            });
                    result &= settings.putValues(relatedEventId, new String[]{
                                    SettingsStore.keyRetryCount, SettingsStore.keyLastSent, SettingsStore.keyStatus
                            }, new Object[]{
                                    finalPromTime2 + 1, now, true
                            });
                    if (!result)
                        throw new RuntimeException();
                }

            }, callback).executeOnExecutor(SettingsStore.executor);

        } finally {
            lock.writeLock().unlock();
        }
    }

    void markDismissed(final String id) {
        lock.writeLock().lock();
        try {
            TLog.cco(TAG, StringDecoder.decode("") + id);
            SettingsStore.executor.execute(new Runnable() {
                @Override
                public void run() {
                    SettingsStore settings = SettingsStore.getInstance();
                    settings.putValues(id, new String[] {
                            SettingsStore.keyType, SettingsStore.keyTimestamp
                    }, new Object[] {
                            true, System.currentTimeMillis()
                    });
                }
            });
        } finally {
            lock.writeLock().unlock();
        }
    }

    boolean matchesTarget(LamechTarget target) {
        if (target == null) return true;
        Context context = ServiceLocator.getContext();
        if (context == null) return false;

        Dimension appId = target.ccc();
        if (appId != null)
            if (!DimensionMatcher.matchesDimension(appId, ServiceLocator.getConfig().getAppId()))
                return false;

        ComparableDimension version = target.cco();
        if (version != null)
            if (!DimensionMatcher.matchesComparableDimensionExclusive(version, ServiceLocator.getConfig().getVersion()))
                return false;

        Dimension packageName = target.ccm();
        if (packageName != null)
            if (!DimensionMatcher.matchesDimension(packageName, context.getPackageName()))
                return false;

        Dimension region = target.ccw();
        if (region != null)
            if (!DimensionMatcher.matchesDimension(region, ServiceLocator.getConfig().getRegion().name()))
                return false;

        Dimension model = target.cci();
        if (model != null)
            if (!DimensionMatcher.matchesDimension(model, Build.MODEL))
                return false;

        Dimension language = target.ccf();
        if (language != null)
            if (!DimensionMatcher.matchesDimension(language, Locale.getDefault().getLanguage()))
                return false;

        Dimension manufacturer = target.cca();
        if (manufacturer != null)
            if (!DimensionMatcher.matchesDimension(manufacturer, Build.MANUFACTURER))
                return false;

        Dimension country = target.ccs();
        if (country != null)
            if (!DimensionMatcher.matchesDimension(country, ServiceLocator.getConfig().getCountry()))
                return false;

        Dimension carrier = target.cct();
        if (carrier != null)
            if (!DimensionMatcher.matchesDimension(carrier, ServiceLocator.getConfig().getCarrier().getAbbrev()))
                return false;

        ComparableDimension sdkVersion = target.ccn();
        if (sdkVersion != null)
            if (!DimensionMatcher.matchesComparableDimension(sdkVersion, String.valueOf(android.os.Build.VERSION.SDK_INT)))
                return false;

        if (target.ccp() != null
                || target.cce() != null
                || target.ccd() != null) {
            String[] regionSplit = parseRegion(ServiceLocator.getConfig().getRegion().name());
            if (regionSplit == null)
                regionSplit = new String[]{StringDecoder.decode(""), null, null, null};
            Dimension rstate = target.ccp();
            if (rstate != null)
                if (!DimensionMatcher.matchesDimension(rstate, regionSplit[1]))
                    return false;
            Dimension rcity = target.cce();
            if (rcity != null)
                if (!DimensionMatcher.matchesDimension(rcity, regionSplit[2]))
                    return false;
            ComparableDimension rarea = target.ccd();
            if (rarea != null)
                if (!DimensionMatcher.matchesComparableDimension(rarea, regionSplit[3]))
                    return false;
        }

        if (target.ccq() != null
                || target.ccu() != null
                || target.ccb() != null) {
            String[] regionSplit = parseRegion(ServiceLocator.getConfig().getCountry());
            if (regionSplit == null)
                regionSplit = new String[]{StringDecoder.decode(""), null, null, null};
            Dimension rstate = target.ccq();
            if (rstate != null)
                if (!DimensionMatcher.matchesDimension(rstate, regionSplit[1]))
                    return false;
            Dimension rcity = target.ccu();
            if (rcity != null)
                if (!DimensionMatcher.matchesDimension(rcity, regionSplit[2]))
                    return false;
            ComparableDimension rarea = target.ccb();
            if (rarea != null)
                if (!DimensionMatcher.matchesComparableDimension(rarea, regionSplit[3]))
                    return false;
        }

        Dimension tablet = target.ccj();
        if (tablet != null)
            if (!DimensionMatcher.matchesDimension(tablet, ServiceLocator.getConfig().isTablet() ?
                            StringDecoder.decode("") :
                            StringDecoder.decode("")
                    ))
                return false;

        ComparableDimension buildNumber = target.ccg();
        if (buildNumber != null)
            if (!DimensionMatcher.matchesComparableDimension(buildNumber, ServiceLocator.getConfig().getBuildNumber()))
                return false;

        ComparableDimension versionCode = target.ccx();
        if (versionCode != null)
        if (!DimensionMatcher.matchesComparableDimension(versionCode, String.valueOf(AppInfo.getVersionCode())))
            return false;

        return true;
    }

    private String[] parseRegion(String region) {
        String[] regionSplit = region.split(" ");
        if (regionSplit.length == 4)
            if (regionSplit[1].length() == 3
                    && regionSplit[2].length() == 3
                    && regionSplit[3].length() == 3)
                return regionSplit;
        return null;
    }

    List<LamechEvent> getPendingEvents() {
        List<LamechEvent> piped = new ArrayList<LamechEvent>();
        ArrayList<String> toDelete = new ArrayList<String>();
        ArrayList<String> relatedEventIds = new ArrayList<String>();
        boolean doUpdate = false;
        lock.readLock().lock();
        try {
            if (!started) return piped;
            ArrayList<String> selectedIds = new ArrayList<String>();
            ArrayList<String> selectedRelatedIds = new ArrayList<String>();
            for (Map.Entry<String, LamechEventStatus> entry : statusByKey.entrySet()) {
                String id = entry.getKey();
                TLog.ccc(TAG, StringDecoder.decode("") + id);
                LamechEvent event = pendingByKey.get(id);
                if (isEligible(event)) {
                    if (!matchesTarget(event.cct()))
                        continue;

                    if (!selectedRelatedIds.contains(event.ccp())) {
                        piped.add(event);
                        selectedIds.add(id);
                        selectedRelatedIds.add(event.ccp());
                    } else {
                        doUpdate = true;
                        LamechPush.ccc(EdStatus.BLOCK,
                                EdStatus.Info.ED_BLOCK_CONTENT, new PushAnalyzeInfo(event));
                        toDelete.add(id);
                        relatedEventIds.add(event.ccp());
                    }
                }
            }

            if (!pendingEvents.isEmpty()) {
                SettingsStore settings = SettingsStore.getInstance();
                for (LamechEvent event : pendingEvents) {
                    doUpdate = true;
                    int times = settings.getInt(event.cco(), SettingsStore.keyRetryCount);
                    if (times > 0)
                        continue;

                    if (!selectedIds.contains(event.cco())
                            && !selectedRelatedIds.contains(event.ccp())) {
                        if (matchesTarget(event.cct())) {
                            piped.add(event);
                            selectedIds.add(event.cco());
                            selectedRelatedIds.add(event.ccp());
                        } else {
                            LamechPush.ccc(EdStatus.BLOCK,
                                    EdStatus.Info.ED_BLOCK_TARGET, new PushAnalyzeInfo(event));
                        }
                    }
                }
            }
        } finally {
            lock.readLock().unlock();
        }

        if (doUpdate) {
            lock.writeLock().lock();
            try {
                pendingEvents.clear();
                for (String e : toDelete) {
                    EventDatabase.getInstance().deleteEvent(e);
                    pendingByKey.remove(e);
                    statusByKey.remove(e);
                }
                for (String e : relatedEventIds) {
                    statusByKey.remove(e);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }

        return piped;
    }

    boolean isSameValue(String v1, String v2) {
        return (TextUtils.isEmpty(v1) && TextUtils.isEmpty(v2))
                || TextUtils.equals(v1, v2);
    }

    private boolean isEligible(LamechEvent event) {
        if (event == null) return false;
        long now = System.currentTimeMillis();
        SettingsStore.getInstance();
        LamechEventStatus status = statusByKey.get(event.cco());
        LamechEventStatus relatedStatus = statusByKey.get(event.ccp());
        int prominfo;
        long lastPresentTs;
        long minInterval;

        if (status == null)
            return false;
        if (relatedStatus == null)
            relatedStatus = new LamechEventStatus(event.ccp(), 0);

        String userId = ServiceLocator.getConfig().getUserId();
        String userIdStored = status.getUserId();
        if (!isSameValue(userId, userIdStored)) {
            TLog.cco(TAG, StringDecoder.decode("") + userId + StringDecoder.decode("") + userIdStored);
            return false;
        }

        if (!isInWindow(event.ccs().ccm()))
            return false;

        prominfo = Math.max(status.getAlreadyPromTimes(), relatedStatus.getAlreadyPromTimes());
        int maxProm = 1;
        if (event.ccs().ccc() != 0)
            maxProm = event.ccs().ccc();
        lastPresentTs = Math.max(status.getLastPresentTs(), relatedStatus.getLastPresentTs());
        minInterval = event.ccs().cco();

        TLog.ccc(TAG, StringDecoder.decode("") + prominfo + StringDecoder.decode("") + maxProm + StringDecoder.decode("") + minInterval + StringDecoder.decode("") + now + StringDecoder.decode("") + lastPresentTs);
        if (prominfo != -1 && prominfo >= maxProm)
            return false;

        if (minInterval <= 0)
            return true;

        if (Math.abs(now - lastPresentTs) > minInterval * 1000) {
            TLog.cco(TAG, StringDecoder.decode(""));
            return true;
        } else
            return false;
    }

    boolean isInWindow(LamechValidity cvs) {
        LamechCartesian cartesian = cvs.cco();
        LamechSimple[] validity = cvs.ccc();
        long now = System.currentTimeMillis();

        if (cartesian != null) {
            Date startDate = DateParser.parseDate(cartesian.ccc() + " " + cartesian.ccm());
            Date endDate = DateParser.parseDate(cartesian.ccc() + " " + cartesian.ccw());
            Date maxEnd = DateParser.parseDate(cartesian.cco() + " " + cartesian.ccw());

            long oneDayMillis = 86400 * 1000;
            // check the daily window on each day until the last end date
            while (endDate.getTime() <= maxEnd.getTime()) {
                if (!(now > startDate.getTime() && now < endDate.getTime())) {
                    startDate = new Date(startDate.getTime() + oneDayMillis);
                    endDate = new Date(endDate.getTime() + oneDayMillis);
                } else return true;
            }
        }

        if (validity != null) {
            for (LamechSimple simple : validity) {
                Date d1 = DateParser.parseDate(simple.ccc());
                Date d2 = DateParser.parseDate(simple.cco());
                TLog.ccc(TAG, StringDecoder.decode("") + d1.getTime() / 1000 + StringDecoder.decode("") + now / 1000 + StringDecoder.decode("") + d2.getTime() / 1000);
                if (now > d1.getTime() && now < d2.getTime())
                    return true;
            }
        }

        return false;
    }

    static class Holder {
        private static EventPushFilter instance = new EventPushFilter();
    }

    static class PresentTask extends AsyncTask<Void, Void, Boolean> {
        private Runnable task;
        private IPushCallback callback;

        public PresentTask(Runnable task, IPushCallback callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (callback != null) {
                try {
                    if (Boolean.TRUE.equals(b))
                        callback.onStart();
                    callback.onStop();
                } catch (RemoteException e) {
                }
            }
        }

        @Override
        protected void onCancelled() {
            if (callback != null) {
                try {
                    callback.onStop();
                } catch (RemoteException e) {
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                task.run();
            } catch (Exception e) {
                return false;
            }
            return true;
        }
    }
}
