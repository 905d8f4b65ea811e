package app.monitor;

import android.content.Context;

import org.json.JSONException;

/**
 * Computes the delay before the next attempt of a repeating request,
 * stepping through the backoff delays after failures.
 */
abstract class RetryPolicy3 {

    private int attempts = 0;
    final Context context;
    private boolean exhausted;

    RetryPolicy3(Context c) {
        context = c;
    }

    void markExhausted() {
        exhausted = true;
    }

    boolean isExhausted() {
        return exhausted;
    }

    abstract boolean isAllowed();

    abstract String getName();

    final long getNextDelay() {
        boolean requestSuccess = false;
        long res;
        boolean canConnect = !isAllowed() || NetworkUtils2.isNetworkAvailable(context);
        if (canConnect) {
            long next = getNextTime();
            long now = System.currentTimeMillis();

            if (next <= now + 1000) {
                try {
                    requestSuccess = tryRequest();
                } catch (Exception e) {
                    Logger3.logThrowable(e);
                }

                if (requestSuccess) {
                    attempts = 0;
                    res = getNextTime() - System.currentTimeMillis();
                } else {
                    long[] delays = getDelays();
                    res = delays[(attempts++) % delays.length];
                }

                Logger3.info(getName() + StringDecoder.decode("") + requestSuccess + " " + res, null);
            } else {
                res = next - now;
            }
        } else {
            res = 60000;
        }
        return res;
    }

    abstract long[] getDelays();

    abstract long getNextTime();

    /**
     * @return true if successful request
     */
    abstract boolean tryRequest() throws JSONException;

}
