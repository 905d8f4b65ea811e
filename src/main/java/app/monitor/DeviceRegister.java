package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceRegister {

    private static final String TAG = DeviceRegister.class.getSimpleName() + StringDecoder.decode("");
    private IdRecord cachedRecord;
    private OaidProvider.ResultCallback listener;

    private static volatile DeviceRegister instance;

    public static void init(final Context ctx, final SharedPreferences sharedPreferences) {
        Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode(""));
        getInstance(ctx, sharedPreferences);
    }

    static DeviceRegister getInstance(final Context ctx, final SharedPreferences sharedPreferences) {
        if (instance == null) {
            synchronized (DeviceRegister.class) {
                if (instance == null) {
                    instance = new DeviceRegister(ctx, sharedPreferences);
                }
            }
        }
        return instance;
    }

    private DeviceRegister(final Context ctx, final SharedPreferences sharedPreferences) {
        if (ctx != null && ReflectiveIdProvider.isAvailable()) {
            final Context appContext = ctx.getApplicationContext();
            final Holder<IdRecord> result = new Holder<>();
            Utils.runInBackground(
                    new Runnable() {
                        @Override
                        public void run() {
                            String cachedUuid = sharedPreferences.getString(StringDecoder.decode(""), "");
                            if (TextUtils.isEmpty(cachedUuid)) {
                                cachedUuid = UUID.randomUUID().toString();
                                sharedPreferences
                                        .edit()
                                        .putString(StringDecoder.decode(""), cachedUuid)
                                        .apply();
                            }

                            int idReqCount = sharedPreferences.getInt(StringDecoder.decode(""), 0);
                            IdRecord lastRecord = IdRecord.parse(sharedPreferences.getString(StringDecoder.decode(""), ""));
                            if (lastRecord != null && lastRecord.isValid()) {
                                Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + lastRecord.toJson());
                                result.value = lastRecord;
                                notifyListener(result);
                            }

                            final long startBind = SystemClock.elapsedRealtime();
                            ReflectiveIdProvider idProvider = new ReflectiveIdProvider(appContext);
                            long elapsedTime = SystemClock.elapsedRealtime() - startBind;
                            sharedPreferences.edit().putInt(StringDecoder.decode(""), ++idReqCount).apply();
                            if (!TextUtils.isEmpty(idProvider.vaid)) {
                                long savedAt = System.currentTimeMillis();
                                IdRecord record = new IdRecord(idProvider.oaid, idProvider.vaid, idProvider.aaid, idProvider.udid, cachedUuid, savedAt, elapsedTime);
                                sharedPreferences.edit()
                                        .putString(
                                                StringDecoder.decode(""),
                                                record.toJson())
                                        .apply();
                                Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + record.toJson());
                                result.value = record;
                            }
                            notifyListener(result);
                        }

                        private void notifyListener(final Holder<IdRecord> result) {
                            if (result.value != null) {
                                Utils.runInBackground(new Runnable() {
                                    @Override
                                    public void run() {
                                        cachedRecord = result.value;
                                        Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + cachedRecord.toJson());
                                        if (listener != null) {
                                            listener.onResult(cachedRecord);
                                        }
                                    }
                                });
                            }
                        }
                    }
            );
        }
    }

    void setListener(OaidProvider.ResultCallback listener) {
        this.listener = listener;
    }

    IdRecord getRecord() {
        return cachedRecord;
    }

    static final class ReflectiveIdProvider {

        private static Class<?> clazz;
        private static Object instance;
        private static Method oaidMethod;
        private static Method vaidMethod;
        private static Method aaidMethod;
        private static Method udidMethod;
        final String oaid;
        final String vaid;
        final String aaid;
        final String udid;

        static {
            try {
                clazz = Class.forName(StringDecoder.decode(""));
                instance = clazz.newInstance();
                oaidMethod = clazz.getMethod(StringDecoder.decode(""), new Class[]{Context.class});
                vaidMethod = clazz.getMethod(StringDecoder.decode(""), new Class[]{Context.class});
                aaidMethod = clazz.getMethod(StringDecoder.decode(""), new Class[]{Context.class});
                udidMethod = clazz.getMethod(StringDecoder.decode(""), new Class[]{Context.class});
                Logger4.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + vaidMethod + StringDecoder.decode("") + oaidMethod);

            } catch (Exception e) {
                Logger4.logError(TAG + StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }


        static boolean isAvailable() {
            return clazz != null && instance != null;
        }

        ReflectiveIdProvider(final Context ctx) {
            oaid = invokeId(ctx, oaidMethod);
            vaid = invokeId(ctx, vaidMethod);
            aaid = invokeId(ctx, aaidMethod);
            udid = invokeId(ctx, udidMethod);
        }



        private static String invokeId(Context context, Method method) {
            if (instance != null && method != null) {
                try {
                    Object name = method.invoke(instance, context);
                    return name != null ? (String) name : null;
                } catch (Exception e) {
                    Logger4.logError(TAG + StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
            return null;
        }
    }

    static final class IdRecord {
        final String oaid;
        final String vaid;
        final String aaid;
        final String udid;
        final String uuid;
        final long savedAt;
        private final long elapsedMs;

        IdRecord(final String oaid, final String vaid, final String aaid, final String udid, final String uuid, final long savedAt, final long elapsedMs) {
            this.oaid = oaid;
            this.vaid = vaid;
            this.aaid = aaid;
            this.udid = udid;
            this.uuid = uuid;
            this.savedAt = savedAt;
            this.elapsedMs = elapsedMs;
        }

        static IdRecord parse(String data) {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new IdRecord(
                        jsonObject.optString(StringDecoder.decode(""), ""),
                        jsonObject.optString(StringDecoder.decode(""), ""),
                        jsonObject.optString(StringDecoder.decode(""), ""),
                        jsonObject.optString(StringDecoder.decode(""), ""),
                        jsonObject.optString(StringDecoder.decode(""), ""),
                        jsonObject.optLong(StringDecoder.decode(""), -1L),
                        jsonObject.optLong(StringDecoder.decode(""), -1L));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), oaid);
                jsonObject.put(StringDecoder.decode(""), vaid);
                jsonObject.put(StringDecoder.decode(""), aaid);
                jsonObject.put(StringDecoder.decode(""), udid);
                jsonObject.put(StringDecoder.decode(""), uuid);
                jsonObject.put(StringDecoder.decode(""), savedAt);
                jsonObject.put(StringDecoder.decode(""), elapsedMs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        Map<String, String> toMap() {
            Map<String, String> res = new HashMap<String, String>();
            Utils.putIfNotNull(res, StringDecoder.decode(""), vaid);
            Utils.putIfNotNull(res, StringDecoder.decode(""), oaid);
            Utils.putIfNotNull(res, StringDecoder.decode(""), String.valueOf(elapsedMs));
            Utils.putIfNotNull(res, StringDecoder.decode(""), this.uuid);
            return res;
        }


        boolean isValid() {
            return !TextUtils.isEmpty(vaid);
        }
    }
}
