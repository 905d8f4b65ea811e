package app.monitor;

import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ExpState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Joins experiments: each named one that is known and not joined (fetched ahead or abandoned) becomes joined,
 * not yet told to the server.
 */
class ExpStateUpdater {
    private final HashMap<String, ExpInfo> experiments;
    private final HashSet<String> joinedKeys;

    ExpStateUpdater(HashMap<String, ExpInfo> experiments, HashSet<String> joinedKeys) {
        this.experiments = experiments;
        this.joinedKeys = joinedKeys;
    }

    HashMap<String, ChangedExpMeta> updateStates(ArrayList<String> ids) {
        HashMap<String, ChangedExpMeta> changes = new HashMap<>();
        for (String id : ids) {
            ExpInfo exp = experiments.get(id);
            if (exp == null || exp.state == ExpState.JOIN_NOT_SYNCED || exp.state == ExpState.JOIN_AND_SYNCED) {
                continue;
            }
            exp.state = ExpState.JOIN_NOT_SYNCED;
            changes.put(id, new ChangedExpMeta(exp, ChangedExpMeta.ChangeType.STATE_CHANGE));
        }
        return changes;
    }
}
