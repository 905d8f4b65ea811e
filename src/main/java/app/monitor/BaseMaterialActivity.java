package app.monitor;

import android.app.Activity;

import java.util.Map;

/**
 * An Activity whose page statistics carry extra parameters.
 */
public class BaseMaterialActivity extends Activity {

    /** Extra parameters recorded with this page's time, none by default. */
    public Map<String, Object> getPageParams() {
        return null;
    }
}
