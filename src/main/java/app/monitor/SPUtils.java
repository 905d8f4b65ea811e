package app.monitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Cached {@link SharedPreferences} wrappers, one per file name.
 * Asynchronous writes are handed to {@link SPApplyPointCut}.
 */
public final class SPUtils {

    private static final ConcurrentHashMap<String, SPUtils> instances = new ConcurrentHashMap<>();

    private SharedPreferences prefs;

    /**
     * The default SharedPreferences object for the app, in the same process as
     * the caller. The file name is derived from the current process name.
     *
     * @return SPUtils the default object for the current process.
     */
    public static SPUtils getDefault() {
        Context context = AppState.getInstance().getContext();
        String name = ProcessUtils.getSimpleProcessName(context);
        if (!StringDecoder.decode("").equals(name) && !StringDecoder.decode("").equals(name)) {
            name = StringDecoder.decode("") + name.replace('.', '_');
        } else {
            name = "";
        }
        return get(name, Context.MODE_PRIVATE);
    }

    /**
     * Retrieve an {@code SPUtils} object for accessing preferences in the
     * specified name file in app's data directory. If the given file does not exist,
     * this will automatically create it.  Callers can then access
     * their data with the {@link #putBoolean2} and {@link #getBoolean} family
     * of methods.
     *
     * @param name The name of the preference file.
     * @return SPUtils the object with specified name.
     */
    public static SPUtils get(String name) {
        return get(name, Context.MODE_PRIVATE);
    }

    /**
     * Retrieve an {@code SPUtils} object for accessing preferences in the
     * specified name file in app's data directory. If the given file does not exist,
     * this will automatically create it.  Callers can then access
     * their data with the {@link #putBoolean2} and {@link #getBoolean} family
     * of methods.
     *
     * @param name The name of the preference file. A blank name selects a fallback file.
     * @return SPUtils the object with specified name.
     */
    public static SPUtils get(String name, int mode) {
        if (isBlank(name)) {
            name = StringDecoder.decode("");
        }
        SPUtils instance = instances.get(name);
        if (instance == null) {
            instance = new SPUtils(name, mode);
            instances.put(name, instance);
        }
        return instance;
    }

    private SPUtils(String name, int mode) {
        prefs = AppState.getInstance().getContext().getSharedPreferences(name, mode);
    }

    public void putLong4(String key, long value, boolean withoutOptimize) {
        SharedPreferences.Editor editor = prefs.edit();
        if (withoutOptimize) {
            editor.putLong(key, value).commit();
        } else {
            editor.putLong(key, value);
            // apply() is run through the no-wait-ANR aspect
            JoinPoint joinPoint = Factory.makeJP(putLongPoint, this, editor);
            try {
                SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
                Object[] state = {this, editor, joinPoint};
                pointCut.noWaitAnr(new ApplyLongTask(state).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    static final void applyEdit(SPUtils spUtils, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putBoolean3(String key, boolean value) {
        putBoolean2(key, value, false);
    }

    public void putBoolean2(String key, boolean value, boolean withoutOptimize) {
        SharedPreferences.Editor editor = prefs.edit();
        if (withoutOptimize) {
            editor.putBoolean(key, value).commit();
        } else {
            editor.putBoolean(key, value);
            // apply() is run through the no-wait-ANR aspect
            JoinPoint joinPoint = Factory.makeJP(putBooleanPoint, this, editor);
            try {
                SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
                Object[] state = {this, editor, joinPoint};
                pointCut.noWaitAnr(new ApplyBooleanTask(state).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    static final void applyEdit2(SPUtils spUtils, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    private static boolean isBlank(String string) {
        if (string == null) {
            return true;
        }
        int len = string.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart applyPoint1 = null;
    private static JoinPoint.StaticPart applyPoint2 = null;
    private static JoinPoint.StaticPart putLongPoint = null;
    private static JoinPoint.StaticPart applyPoint3 = null;
    private static JoinPoint.StaticPart putBooleanPoint = null;
    private static JoinPoint.StaticPart applyPoint4 = null;
    private static JoinPoint.StaticPart applyPoint5 = null;
    private static JoinPoint.StaticPart applyPoint6 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SPUtils.java", SPUtils.class);

        applyPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 91);
        applyPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 138);
        putLongPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 185);
        applyPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 232);
        putBooleanPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 279);
        applyPoint4 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 328);
        applyPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 394);
        applyPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 415);
    }
}
