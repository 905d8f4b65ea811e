package app.monitor;

import com.eldedor.android.mediation.api.IMediation;

public class MediationHolder {
    private static final String TAG = StringDecoder.decode("");
    private static MediationProvider provider;

    private static StateListener listener;

    private static long timestamp = 0;

    public static void setProvider(MediationProvider p) {
        provider = p;
    }

    public static IMediation getMediation() {
        IMediation mediation = null;
        if (provider != null) {

            mediation = provider.getMediation();
        }

        return mediation;
    }

    public static void setListener(StateListener listener) {
        MediationHolder.listener = listener;
    }

    public static StateListener getListener() {
        return listener;
    }

    public interface StateListener {
        void onLoaded();
        void onShown();
        void onClicked();
        void onFailed();
        void onDismissed();
        void onClosed();
    }
}
