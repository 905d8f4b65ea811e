/* Stand-in for the awcn network SDK (not served by any registry): a cancelable over the future of a running request. */
package anet.channel.request;

import java.util.concurrent.Future;

public class b implements Cancelable {
    private final Future<?> future;
    private final String seq;

    public b(Future<?> future, String seq) {
        this.future = future;
        this.seq = seq;
    }

    @Override
    public void cancel() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
