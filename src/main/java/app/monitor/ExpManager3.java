package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;
import com.daltedex.ezalter.EzalterClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;

public class ExpManager3 {

    private static final String LOG_TAG = StringDecoder.decode("");

    private final HashMap<String, CacheRecord> experiments = new HashMap<>();
    private ExpDatabaseWriter store;
    private String userId;

    public void refresh(Context context, String channel, String userId, ArrayList<String> allExps) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        ExpPrefs prefs = ExpPrefs.getInstance(context);
        store = new ExpDatabaseWriter(context, prefs);

        ArrayList<String> configs = EzalterClient.ccc
                ? ConfigLoader.loadStorageConfigs(context, channel)
                : ConfigLoader.loadAssetConfigs(context);
        if (configs == null) {
            Logger2.warn(LOG_TAG, StringDecoder.decode(""));
            return;
        }

        HashMap<String, CacheRecord> recordsInAssets = new HashMap<>();

        CacheRecord record;
        for (String config : configs) {
            record = null;
            try {
                record = ConfigLoader.parseConfig(config);
            } catch (JSONException e) {
                Logger2.error(LOG_TAG, StringDecoder.decode(""), config, e.getMessage());
            }
            if (record != null) {
                recordsInAssets.put(record.path, record);
            }
        }

        HashMap<String, CacheRecord> activeRecords = new HashMap<>();
        boolean needCache;
        for (String path : recordsInAssets.keySet()) {
            record = recordsInAssets.get(path);

            needCache = false;
            Iterator<String> iterator = record.ranges.keySet().iterator();
            while (iterator.hasNext()) {
                if (allExps.contains(iterator.next())) {
                    needCache = true;
                    break;
                }
            }

            if (!needCache) {
                activeRecords.put(path, record);
            }
        }
        synchronized (experiments) {
            experiments.clear();
            experiments.putAll(activeRecords);
        }

        ArrayList<String> delExps = new ArrayList<>();
        for (String exp : allExps) {
            boolean exist = false;
            Iterator<String> iterator = recordsInAssets.keySet().iterator();
            while (iterator.hasNext()) {
                if (recordsInAssets.get(iterator.next()).ranges.containsKey(exp)) {
                    exist = true;
                    break;
                }
            }

            if (!exist) {
                delExps.add(exp);
            }
        }

        if (!delExps.isEmpty()) {
            store.deleteExps(delExps);
        }
        long now = System.currentTimeMillis();
        StatsReporter2.logDuration(StringDecoder.decode(""), now - start);
    }

    public HashSet<String> filterExps(ArrayList<String> urls) {
        HashSet<String> matchedExps = new HashSet<>();
        Logger2.debug(LOG_TAG, StringDecoder.decode(""), urls.toString());
        for (String url : urls) {
            if (!matchesGroup(url)) {
                continue;
            }

            matchedExps.addAll(matchExperiments(userId, url));
        }

        if (!matchedExps.isEmpty()) {
            notifyChanged(matchedExps);
        }
        return matchedExps;
    }

    private boolean matchesGroup(String url) {
        synchronized (experiments) {
            for (String key : experiments.keySet()) {
                CacheRecord exp = experiments.get(key);
                if (TextUtils.equals(exp.url, url)) {
                    return true;
                }
            }
        }

        return false;
    }

    private HashSet<String> matchExperiments(String userId, String url) {
        Logger2.info(LOG_TAG, StringDecoder.decode(""), userId, url);
        HashSet<String> matchedExps = new HashSet<>();
        HashSet<String> shellList = SyncUtils.getShellSet();
        synchronized (experiments) {
            records:
            for (String key : experiments.keySet()) {
                CacheRecord exp = experiments.get(key);
                if (!TextUtils.equals(exp.url, url)) {
                    continue;
                }

                int bucket = computeBucket(userId, exp.title);
                Logger2.debug(LOG_TAG, StringDecoder.decode(""), exp, bucket);

                CacheRecord.Range range;

                for (String label : exp.ranges.keySet()) {
                    range = exp.ranges.get(label);
                    boolean isShellLabel = false;
                    if (!shellList.isEmpty()) {
                        Iterator<String> iterator = shellList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().equals(label)) {
                                Logger2.info(LOG_TAG, StringDecoder.decode(""), label);
                                matchedExps.add(label);
                                isShellLabel = true;
                                break;
                            }
                        }
                    }

                    // a shell match ends the search in this record
                    if (isShellLabel) {
                        continue records;
                    }

                    if (range.contains(bucket)) {
                        Logger2.info(LOG_TAG, StringDecoder.decode(""), label);
                        matchedExps.add(label);
                        break;
                    }
                }
            }
        }

        return matchedExps;
    }

    private void notifyChanged(HashSet<String> exps) {
        Logger2.debug(LOG_TAG, StringDecoder.decode(""), exps.toString());
        long now = System.currentTimeMillis();
        HashMap<String, ChangedExpMeta> updated = new HashMap<>();

        HashSet<String> moveOutGroup = new HashSet<>();

        synchronized (experiments) {
            for (Iterator iterator = experiments.keySet().iterator(); iterator.hasNext(); ) {
                String group = (String) iterator.next();
                CacheRecord record1 = (CacheRecord) experiments.get(group);
                Iterator iterator1 = record1.ranges.keySet().iterator();
                while (iterator1.hasNext()) {
                    String name = (String) iterator1.next();
                    if (exps.contains(name)) {
                        CacheRecord.Range range1 = (CacheRecord.Range) record1.ranges.get(name);
                        ExpInfo expInfo = new ExpInfo(name, ExpState.JOIN_NOT_SYNCED, ExpAttribute.LOCAL_DIVERT, record1.url, now);
                        expInfo.extras.putAll(range1.attributes);
                        ChangedExpMeta expMeta = new ChangedExpMeta(expInfo, ChangedExpMeta.ChangeType.NEW);

                        updated.put(name, expMeta);

                        moveOutGroup.add(group);
                    }
                }
            }

            for (String group1 : moveOutGroup) {
                experiments.remove(group1);
            }
        }

        store.replaceExpMeta(updated);
    }

    private static int computeBucket(String userId, String url) {
        return Math.abs((userId + StringDecoder.decode("") + url).hashCode()) % 100;
    }

}
