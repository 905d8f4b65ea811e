package app.monitor;

import android.content.Context;

/** Hands the push client its Context. */
public interface ContextProvider {
    Context getContext();
}
