package app.monitor;

import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.SyncExpConsts;

/** One experiment of a sync request: its name, who divides it, joined or abandoned, and when it was joined. */
class ExpRecord {
    final String name;
    final ExpAttribute attribute;
    final SyncExpConsts.RequestStatus status;
    long timestamp;

    ExpRecord(String name, ExpAttribute attribute, SyncExpConsts.RequestStatus status) {
        this.name = name;
        this.attribute = attribute;
        this.status = status;
    }
}
