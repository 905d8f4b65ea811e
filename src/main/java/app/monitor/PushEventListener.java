package app.monitor;

import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;

import com.daltedex.business.bbase;
import com.daltedex.lamech.common.Carrier;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The app's push config: an install id, remote settings from {@link PushExtras}, the app's version and
 * the device's locale, carrier and form; events are reported through bbase. Its {@link Stub} is the
 * listener the app registers with the push service.
 */
public class PushEventListener extends DefaultConfig2 {
    private static final String KEY_IDENTIFIER = "identifier";

    @Override
    public String getIdentifier() {
        PushSettings settings = new PushSettings(ServiceLocator.getContext());
        String id = settings.getString(KEY_IDENTIFIER, null);
        if (id == null && ServiceLocator.hasContext()) {
            id = UUID.randomUUID().toString();
            settings.putString(KEY_IDENTIFIER, id);
        }
        return id == null ? "" : id;
    }

    @Override
    public String getString(String key, String defValue) {
        return PushExtras.get(key, defValue);
    }

    @Override
    public String getConfigValue(String key, String defValue) {
        return PushExtras.get(key, defValue);
    }

    @Override
    public String mapValue(String key, String defValue) {
        return PushExtras.get(key, defValue);
    }

    @Override
    public String getOperatorCode() {
        return NetworkUtil.getOperatorCode();
    }

    @Override
    public String getVersion() {
        return AppInfo.getVersionName();
    }

    @Override
    public String getBuildNumber() {
        return String.valueOf(AppInfo.getVersionCode());
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public Carrier getCarrier() {
        return Carrier.fromOperatorCode(getOperatorCode());
    }

    @Override
    public boolean isTablet() {
        return ServiceLocator.hasContext() && (ServiceLocator.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void report(String eventId, String label, Map<String, Object> dimensions) {
        bbase.ccq().ccc(eventId + label, dimensions);
    }

    @Override
    public boolean isDebug() {
        return bbase.isDebug();
    }

    /** Binder of a listener the app registers with the push service (same process). */
    public abstract static class Stub extends Binder implements PushService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
