package app.prefcache;

import android.app.Activity;

/** The activity of a web tab, as {@link app.monitor.TabCallback#onWebViewReady} names it. */
public class TabActivity extends Activity {
}
