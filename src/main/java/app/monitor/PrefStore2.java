package app.monitor;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;

/**
 * A preferences store whose string edits are applied through SPApplyPointCut (ConfigSyncTask is the
 * around-closure of that apply()).
 */
public class PrefStore2 {

    /** The body of the woven apply(): applies the edit. */
    static final void applyEditString(PrefStore2 store, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }
}
