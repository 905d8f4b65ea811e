package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.business.config.SettingId;

/**
 * Whether the install's activation token is there yet.
 */
public final class TokenStatus {

    private TokenStatus() {
    }

    public static boolean isResolved(Context context) {
        return !TextUtils.isEmpty(PrefsHelper.obtain(context).getStringSetting(SettingId.ACTIVATE_TOKEN));
    }
}
