package app.monitor;

import android.content.Context;

class SyncTask extends BaseSyncTask {

    private boolean succeeded;

    SyncTask(final Context context, final EventStore eventStore, final ConfigStore deviceInfo, final AppConfig appDataSource) {
        super(context, eventStore, deviceInfo, appDataSource);
    }

    @Override
    long getNextTime() {
        return succeeded ? Long.MAX_VALUE : 0;
    }

    @Override
    boolean tryRequest() {
        succeeded = super.tryRequest();
        return succeeded;
    }

}
