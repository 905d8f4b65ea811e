package app.monitor;

import android.view.View;
import android.view.ViewGroup;

public interface ViewBinder<T> {
    void setData(T item);
    View createView(ViewGroup parent);
    void setVisibility(int visibility);

    /** Lets go of the views bound to the data. */
    default void unbind() {
    }
}
