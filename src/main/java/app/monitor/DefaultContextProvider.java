package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;

/** The Context of the app that bbase runs in. */
class DefaultContextProvider implements ContextProvider {
    @Override
    public Context getContext() {
        return bbase.cca();
    }
}
