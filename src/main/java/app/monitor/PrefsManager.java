/*
 * Lazily creates one store over the exp_prefs file; reads go straight to SharedPreferences, while
 * putLong builds the edit, wraps the Editor.apply call site in an AspectJ join point and hands a
 * SaveParamTask closure carrying this store, the editor and that join point to
 * SPApplyPointCut.noWaitAnr.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.bbase;
import com.daltedex.business.utils.SPApplyPointCut;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The experiments' preferences: long values whose edits are applied through SPApplyPointCut
 * (SaveParamTask is the around-closure of that apply()).
 */
public final class PrefsManager {
    private static final String PREFS = "exp_prefs";
    private static volatile PrefsManager instance;
    /**
     * Built once in the static block and reused for each join point putLong makes.
     */
    private static final JoinPoint.StaticPart applyJoinPoint;

    static {
        Factory factory = new Factory("PrefsManager.java", PrefsManager.class);
        applyJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply",
                "android.content.SharedPreferences$Editor", "", "", "", "void"), 0);
    }

    private final SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance() {
        // Double-checked locking; volatile makes the fully built instance visible to threads that
        // skip the lock.
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager(bbase.getContext());
                }
            }
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit().putLong(key, value);
        JoinPoint joinPoint = Factory.makeJP(applyJoinPoint, this, editor);
        try {
            SPApplyPointCut.aspectOf().noWaitAnr(
                    new SaveParamTask(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The body of the woven apply(): applies the edit. */
    static final void applyEditLong(PrefsManager prefs, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }
}
