package app.monitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;

/**
 * SharedPreferences参数存取工具类
 */
public class ConfigStore2 {
    private String prefsName;
    private SharedPreferences preferences;
    private Context appContext;

    /**
     * 参数存取工具类
     *
     * @param prefsName SharedPreferences name
     */
    public ConfigStore2(Context context, String prefsName) {
        this.prefsName = prefsName;
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    public long getLong(String key) {
        return this.getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        long val = defValue;
        SharedPreferences pref = this.getPreferences();
        if (pref != null) {
            try {
                val = pref.getLong(key, defValue);
            } catch (Exception e) {
                val = defValue;
            }
        }

        return val;
    }

    public void putLong(String key, long value) {
        SharedPreferences pref = this.getPreferences();
        if (pref != null) {
            try {
                SharedPreferences.Editor editor = pref.edit().putLong(key, value);
                JoinPoint joinPoint = Factory.makeJP(putLongJoinPoint, this, editor);
                SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
                Object[] closureState = {this, editor, joinPoint};
                // apply() is run by the pointcut's advice through the closure
                pointCut.noWaitAnr(new SaveConfigTask(closureState).linkClosureAndJoinPoint(4112));
            } catch (Throwable e) {
            }
        }
    }

    static final void applyLongEditor(final ConfigStore2 config, SharedPreferences.Editor editor, JoinPoint jp) {
        editor.apply();
    }

    /**
     * put value whose type is long by key
     *
     * @param key   key
     * @param delta the new value = the raw value + delta
     */
    public void addLong(String key, long delta) {
        long oldValue = getLong(key);
        putLong(key, oldValue + delta);
    }

    public int getInt(String key, int defValue) {
        int val = defValue;
        SharedPreferences pref = this.getPreferences();
        if (pref != null) {
            try {
                val = pref.getInt(key, defValue);
            } catch (Exception e) {
                val = defValue;
            }
        }

        return val;
    }

    public void putInt(String key, int value) {
        SharedPreferences pref = this.getPreferences();
        if (pref != null) {
            try {
                SharedPreferences.Editor editor = pref.edit().putInt(key, value);
                JoinPoint joinPoint = Factory.makeJP(putIntJoinPoint, this, editor);
                SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
                Object[] closureState = {this, editor, joinPoint};
                // apply() is run by the pointcut's advice through the closure
                pointCut.noWaitAnr(new SaveConfigTask(closureState).linkClosureAndJoinPoint(4112));
            } catch (Throwable e) {
            }
        }
    }

    static final void applyIntEditor(final ConfigStore2 config, SharedPreferences.Editor editor, JoinPoint jp) {
        editor.apply();
    }

    /**
     * 初始化切面
     */
    private static JoinPoint.StaticPart putLongJoinPoint = null;
    private static JoinPoint.StaticPart putIntJoinPoint = null;
    private static JoinPoint.StaticPart applyJoinPoint115 = null;
    private static JoinPoint.StaticPart applyJoinPoint146 = null;
    private static JoinPoint.StaticPart applyJoinPoint177 = null;
    private static JoinPoint.StaticPart applyJoinPoint190 = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SharedPreferenceHelper.java", ConfigStore2.class);
        putLongJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 45);
        putIntJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 80);
        applyJoinPoint115 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 115);
        applyJoinPoint146 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 146);
        applyJoinPoint177 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 177);
        applyJoinPoint190 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 190);
    }

}
