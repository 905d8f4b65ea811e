package app.monitor;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

class RequestHolder {
    public final RequestConfig requestConfig;
    public final String key;
    public ResponseListener listener;
    public volatile AtomicBoolean claimed = new AtomicBoolean();
    public volatile CancellableTask task = null;
    public volatile Future future = null;

    public RequestHolder(RequestConfig requestConfig,ResponseListener listener){
        this.requestConfig = requestConfig;
        this.key = requestConfig.seqNo;
        this.listener = listener;
    }

    public void cancelFuture(){
        Future future = this.future;
        if(future != null){
            future.cancel(true);
            this.future = null;
        }

    }

    public void cancelTask(){
        if(task != null) {
            task.cancel();
            task = null;
        }
    }
}
