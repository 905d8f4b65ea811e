package app.monitor;

/**
 * Source of the data a debug panel item shows: started and stopped with the panel, it hands its
 * result to the listening view binder.
 */
public abstract class ObservableTask<T> {
    private ViewBinder<T> listener;

    public abstract T computeResult();

    public abstract void enable();

    public abstract void disable();

    public abstract void reset();

    public final void setListener(ViewBinder<T> listener) {
        this.listener = listener;
    }

    public final void removeListener(ViewBinder<T> listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public final void start() {
        enable();
        notifyResult();
    }

    public final void stop() {
        disable();
    }

    /** Passes a view visibility (View.VISIBLE = 0) to the listener. */
    protected final void notifyProgress(int visibility) {
        if (listener != null) {
            listener.setVisibility(visibility);
        }
    }

    protected final void notifyResult() {
        if (listener != null) {
            listener.setData(computeResult());
        }
    }
}
