package app.monitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;

public class PrefsStore {

    private static volatile PrefsStore instance;

    private static final String prefsName = StringDecoder.decode("");

    private PrefsStore(Context ctx) {
        prefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    private String prefixKey(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(key);
        return sb.toString();
    }

    private String prefixAltKey(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(key);
        return sb.toString();
    }

    private String prefixLongKey(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(key);
        return sb.toString();
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(StatsReporter.environment.getContext());
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs;

    String getString(String s){
        return prefs.getString(prefixKey(s), "");
    }

    void putString3(String s, String v){
        prefs.edit().putString(prefixKey(s), v).commit();
    }

    public void remove(String s){
        prefs.edit().remove(prefixKey(s)).commit();
    }

    long getLong(String s){
        return prefs.getLong(prefixLongKey(s), 0);
    }

    void putLong3(String s, long v){
        prefs.edit().putLong(prefixLongKey(s), v).commit();
    }

    void setTimestamp(String s, long  v){
        prefs.edit().putLong(prefixKey(s), v).commit();
    }

    long getTimestamp(String s){
        return prefs.getLong(prefixKey(s), 0);
    }

    int getInt(String s, int def){
        return prefs.getInt(prefixKey(s), def);
    }

    void putInt(String s, int v){
        prefs.edit().putInt(prefixKey(s), v).commit();
    }

    public long getCount(String s){
        return prefs.getLong(prefixKey(s), 0);
    }

    public void setCount(String s, long v){
        prefs.edit().putLong(prefixKey(s), v).commit();
    }

    public long getStatus(String name){
        return prefs.getLong(prefixAltKey(name), 0);
    }

    void setStatus(String name, long status){
        prefs.edit().putLong(prefixAltKey(name), status).commit();
    }

    long getDuration(String name){
        return prefs.getLong(prefixKey(name), 0);
    }

    void setDuration(String name, long duration){
        prefs.edit().putLong(prefixKey(name), duration).commit();
    }

    void saveTimestamp(long ts) {
        try {
            SharedPreferences.Editor editor = prefs.edit().putLong(StringDecoder.decode(""), ts);
            SPApplyPointCut.aspectOf().noWaitAnr(new ApplyEditorTask(new Object[]{this, editor, Factory.makeJP(applyJoinPoint, PrefsStore.this, editor)}).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    long getSavedTimestamp() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    private static JoinPoint.StaticPart applyJoinPoint;

    static final void applyEditor(PrefsStore prefs, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static {
        initApplyJoinPoint();
    }

    private static void initApplyJoinPoint() {
        Factory factory = new Factory("<Unknown>", PrefsStore.class);
        applyJoinPoint = factory.makeSJP("method-call",factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"),0);
    }

    // Rethrows a checked throwable from the woven advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
