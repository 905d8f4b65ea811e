package app.monitor;

import android.content.Context;

/**
 * The Google advertising id for the header when the app gave none. It is read from Google Play services,
 * which this app does not bundle, so the header goes without it.
 */
class IdentifierResolver {
    static String resolve(Context context, ConfigStore store) {
        return null;
    }
}
