package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.bytedance.embedapplog.IOaidObserver;

import java.util.Map;

import org.json.JSONObject;

// 该类是代理类
// 负责从 OaidProvider 中获取数据
public final class IdFacade {

    private static final String TAG = IdFacade.class.getSimpleName() + StringDecoder.decode("");

    /**
     * 注册回调。
     */
    public static void setObserver(IOaidObserver observer) {
        OaidProvider.setObserver(observer);
    }

    public static void init(Context ctx, final SharedPreferences sharedPreferences) {
        OaidProvider.init(ctx, sharedPreferences);
    }

    public static String getOaid(final SharedPreferences sharedPreferences) {
        String oaid;
        final long startTime = SystemClock.elapsedRealtime();
        oaid = OaidCache.load(sharedPreferences);
        Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(""));
        return oaid;
    }

    public static Map<String, String> getIdMap(Context context, final SharedPreferences sharedPreferences) {
        Map<String, String> ids;
        final long startTime = SystemClock.elapsedRealtime();
        ids = OaidProvider.loadIds(context, sharedPreferences);
        Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(""));
        return ids;
    }

    public static String extractOaid(JSONObject ids) {
        String oaid;
        oaid = ids != null ? ids.optString(StringDecoder.decode(""), null) : null;
        return oaid;
    }

}
