package app.monitor;

import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ExpState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class ExpSyncDiffer {
    private static final String tag = StringDecoder.decode("");

    private final HashMap<String, ExpInfo> expStates;
    private final HashSet<String> knownKeys;

    ExpSyncDiffer(HashMap<String, ExpInfo> expStates, HashSet<String> knownKeys) {
        this.expStates = expStates;
        this.knownKeys = knownKeys;
    }

    HashMap<String, ChangedExpMeta> applySyncResults(ArrayList<PushItem> results) {
        HashMap<String, ChangedExpMeta> changedExpIds = new HashMap<>();
        for (PushItem item : results) {
            // Results for unknown exps are skipped
            String expId = item.expId;
            ExpInfo preSync = expStates.get(expId);
            if (preSync == null) {
                Logger2.warn(tag, StringDecoder.decode(""), expId);
                continue;
            }
            if (preSync.state != ExpState.JOIN_NOT_SYNCED && preSync.state != ExpState.ABANDON_NOT_SYNCED) {
                Logger2.warn(tag, StringDecoder.decode(""), expId, preSync.state);
                continue;
            }
            switch (item.status) {
                case REJECT:
                    preSync.state = ExpState.NONE;
                    changedExpIds.put(expId, new ChangedExpMeta(preSync, ChangedExpMeta.ChangeType.DELETE));
                    break;
                case ACK:
                    if (preSync.state == ExpState.JOIN_NOT_SYNCED)
                        preSync.state = ExpState.JOIN_AND_SYNCED;
                    else
                        preSync.state = ExpState.ABANDON_AND_SYNCED;
                    changedExpIds.put(expId, new ChangedExpMeta(preSync, ChangedExpMeta.ChangeType.STATE_CHANGE));
                    break;
            }
        }
        return changedExpIds;
    }
}
