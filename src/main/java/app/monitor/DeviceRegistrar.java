package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceRegistrar {
    private final Context appContext;
    private final SharedPreferences prefs;
    private String abFlag;
    private String deviceId;
    private String installId;
    private String savedDeviceId;
    private JSONObject requestBody;
    private boolean stopped;
    private volatile static boolean sending;

    private final static ThreadLocal<Boolean> sendingFlag = new ThreadLocal<Boolean>();
    private final static Map<String, Object> extraParams;
    private final static Object sendLock;
    private int lastVersion;
    private RegisterThread syncThread;
    private static List<WeakReference<Tracker2.StateListener>> listeners;
    private long lastAttemptTime;
    private long lastSuccessTime;
    private long lastSendTime;
    private long lastLaunchTime;
    private volatile static boolean requestFinished;
    private volatile static String externalDid;
    private final Object waitLock;
    private String cachedPrefDid;

    public DeviceRegistrar(Context context) {
        waitLock = new Object();
        appContext = context;
        prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
    }

    private static String resolveDeviceId(Context context, boolean flag) {
        String deviceId;

        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(""));
        } catch (Exception ex) {
            deviceId = null;
            Logger.w(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + ex);
        }

        try {
            if (deviceId == null
                    || deviceId.equals(StringDecoder.decode("")) || deviceId.length() < 13) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        StringDecoder.decode(""), 0);
                String deviceIdCache = sharedPreferences.getString(
                        StringDecoder.decode(""), null);
                if (!isValidId(deviceIdCache)) {
                    SecureRandom random = new SecureRandom();
                    BigInteger randomNumber = new BigInteger(64, random);
                    deviceIdCache = randomNumber.toString(16);
                    if (deviceIdCache.charAt(0) == '-') {
                        deviceIdCache = deviceIdCache.substring(1);
                    }
                    // Pad to the minimum id length
                    int fillLength = 13 - deviceIdCache.length();
                    if (fillLength > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        while (fillLength > 0) {
                            stringBuilder.append('F');
                            fillLength--;
                        }
                        deviceIdCache = stringBuilder.append(deviceIdCache).toString();
                    }

                    String deviceIdSync = deviceIdCache;
                    if (flag) {
                        deviceIdSync = syncIdToFile(StringDecoder.decode(""),
                                deviceIdCache);
                        if (!isValidId(deviceIdSync)) {
                            deviceIdSync = deviceIdCache;
                        }
                    }

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(StringDecoder.decode(""), deviceIdSync);
                    editor.commit();

                    deviceId = deviceIdSync;
                } else {
                    deviceId = deviceIdCache;
                }
            }
        } catch (Exception ex) {
            Logger.w(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + ex);
        }

        return deviceId;
    }

    // Reads an id shared through a locked file on external storage, or stores the given one there.
    private static String syncIdToFile(String fileName, String defaultId) {
        String deviceId = defaultId;

        String externalDir = Environment.getExternalStorageState();
        if (!((StringDecoder.decode("")).equals(externalDir))) {
            return deviceId;
        }

        externalDir = Environment.getExternalStorageDirectory().getPath();
        String idDir = externalDir
                + StringDecoder.decode("");
        String idFilePath = idDir + StringDecoder.decode("") + fileName;

        FileLock fileLock = null;
        RandomAccessFile accessFile = null;

        try {
            File dirFile = new File(idDir);
            if (!dirFile.exists() && !dirFile.mkdirs()) {
                return deviceId;
            }
            File idFile = new File(idFilePath);
            accessFile = new RandomAccessFile(idFile, StringDecoder.decode(""));
            fileLock = accessFile.getChannel().lock();

            String deviceIdCache;
            byte[] buffer;
            int readLen = 0;
            if (idFile.isFile()) {
                buffer = new byte[129];
                readLen = accessFile.read(buffer, 0, buffer.length);
                if (readLen > 0 && readLen < buffer.length) {
                    deviceIdCache = new String(buffer, 0, readLen, StringDecoder.decode(""));
                    if (isValidId(deviceIdCache)) {
                        deviceId = deviceIdCache;
                        return deviceId;
                    }
                }
            }

            buffer = deviceId.getBytes(StringDecoder.decode(""));
            accessFile.setLength(0L);
            accessFile.write(buffer);
        } catch (Exception ex) {
            Logger.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + ex);
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Exception ex) {
                }
            }

            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (Exception ex) {
                }
            }
        }

        return deviceId;
    }

    private static boolean isValidId(String s) {
        if (s == null) {
            return false;
        } else {
            int length = s.length();
            if (length >= 13 && length <= 128) {
                for (int i = 0; i < length; ++i) {
                    char ch = s.charAt(i);
                    if ((ch < 48 || ch > 57) && (ch < 97 || ch > 102) && (ch < 65 || ch > 70) && ch != '-') {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public static void putExtraParams(Map<String, Object> object) {
        if (object != null && !object.isEmpty()) {
            synchronized (extraParams) {
                extraParams.putAll(object);
            }
        }
    }

    public static void setExternalDid(String external) {
        if (!StringUtils2.isEmpty(external) && !external.equals(externalDid)) {
            externalDid = external;
        }
    }

    public static String getExternalDid() {
        return externalDid;
    }

    private static String getOrCreateInstallId(Context context) {
        String installId;

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(""), 0);
            installId = sharedPreferences.getString(StringDecoder.decode(""), null);
            if (!isValidId(installId)) {
                installId = UUID.randomUUID().toString();
                String uid2 = syncIdToFile(StringDecoder.decode(""),
                        installId);
                if (isValidId(uid2)) {
                    installId = uid2;
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(StringDecoder.decode(""), installId);
                editor.commit();

                return installId;
            } else {
                return installId;
            }
        } catch (Exception ex) {
            Logger.w(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + ex);
            installId = "";
            return installId;
        }
    }

    public String getDeviceId() {
        if (StringUtils2.isEmpty(deviceId)) {
            deviceId = resolveDeviceId(appContext,true);
        }
        return deviceId;
    }

    public String getInstallId() {
        if (StringUtils2.isEmpty(installId)) {
            installId = getOrCreateInstallId(appContext);
        }
        return installId;
    }

    public String getPrefDeviceId() {
        return readDeviceId(prefs);
    }

    private String readDeviceId(SharedPreferences paramSharedPreferences) {
        if (paramSharedPreferences == null && !TextUtils.isEmpty(cachedPrefDid)) {
            return cachedPrefDid;
        }
        try {
            String did = null;
            if (paramSharedPreferences != null) {
                did = paramSharedPreferences.getString(StringDecoder.decode(""), "");
            }
            if (!StringUtils2.isEmpty(did)) {
                if (StringUtils2.equal(did, cachedPrefDid)) {
                    return cachedPrefDid;
                }
            }
            cachedPrefDid = did;
            return did;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public String getAbFlag() {
        if (StringUtils2.isEmpty(abFlag)) {
            abFlag = prefs.getString(StringDecoder.decode(""), "");
        }
        return abFlag;
    }

    public String getSavedDeviceId() {
        if (StringUtils2.isEmpty(savedDeviceId)) {
            savedDeviceId = prefs.getString(StringDecoder.decode(""),
                    "");
        }
        return savedDeviceId;
    }

    public void start() {
        requestBody = new JSONObject();

        boolean status = DeviceInfo2.fillHeader(appContext, requestBody);
        if (!status && Logger.isDebug()) {
            throw new RuntimeException(
                    StringDecoder.decode(""));
        }

        syncThread = new RegisterThread();
        syncThread.start();
    }

    public void stop() {
        if (syncThread == null) {
            return;
        }

        syncThread.doRegister();
    }

    public static void addListener(Tracker2.StateListener listener) {
        if (listener == null) {
            return;
        }

        listeners.add(new WeakReference<Tracker2.StateListener>(listener));
    }

    public void recordStartTime() {
        lastLaunchTime = System.currentTimeMillis();
    }

    class RegisterThread extends Thread {
        int retryCount = 0;

        RegisterThread() {
            super(StringDecoder.decode(""));
        }

        private void doRegister() {
            if (sending) {
                return;
            }

            try {
                lastAttemptTime = System.currentTimeMillis();
                if (!NetworkUtils.cco(appContext)) {
                    return;
                }

                String extraValue = DeviceInfo2.getExtraValue(appContext);
                if (!StringUtils2.isEmpty(extraValue)) {
                    requestBody.put(StringDecoder.decode(""),
                            extraValue);
                }

                JSONObject obj = new JSONObject(new JSONTokener(requestBody.toString()));
                try {
                    JSONObject extraObject = obj.optJSONObject(
                            StringDecoder.decode(""));
                    if (extraObject == null) {
                        extraObject = new JSONObject();
                    }
                    Map extParams = new HashMap();
                    synchronized (extraParams) {
                        extParams.putAll(extraParams);
                    }
                    Iterator keyIterator = extParams.keySet().iterator();

                    while (keyIterator.hasNext()) {
                        String key = (String) keyIterator.next();
                        if (!StringUtils2.isEmpty(key) && extParams.get(key) != null) {
                            extraObject.put(key, extParams.get(key));
                        }
                    }

                    obj.put(StringDecoder.decode(""),
                            extraObject);

                    String externalIdValue = obj.optString(StringDecoder.decode(""), null);
                    String prefDid = obj.optString(StringDecoder.decode(""), null);
                    if (!StringUtils2.isEmpty(externalDid)) {
                        obj.put(StringDecoder.decode(""),
                                externalDid);
                    } else if (StringUtils2.isEmpty(externalIdValue) && !StringUtils2.isEmpty(prefDid)) {
                        obj.put(StringDecoder.decode(""), prefDid);
                    }
                } catch (Throwable t) {
                }

                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                body.put(StringDecoder.decode(""), obj);
                body.put(StringDecoder.decode(""), System.currentTimeMillis());
                sending = true;
                sendingFlag.set(true);
                boolean bool = sendPayload(body.toString());
                synchronized (sendLock) {
                    sending = false;

                    try {
                        sendLock.notifyAll();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                requestFinished = true;
                sendingFlag.remove();
                if (!bool) {
                    String prefDid = getPrefDeviceId();
                    notifyUpdated(false, StringUtils2.isEmpty(prefDid));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private boolean sendPayload(String data) {
            try {
                Logger.d(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + data);

                byte[] postData = data.getBytes(StringDecoder.decode(""));

                String url = SdkConfig2.getRegisterUrl();

                long now = System.currentTimeMillis();
                boolean recentlySent = now - lastSendTime < (long) 600000;
                lastSendTime = now;

                if (Logger.isDebug()) {
                    Logger.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + url);
                }

                byte[] postDataCopy = postData.clone();
                String response;
                if (isAllowed()) {
                    try {
                        response = EncryptedPoster.post(url, postDataCopy, appContext, recentlySent);
                    } catch (RuntimeException ex) {
                        response = HttpPoster.getInstance().post(url, postData, true, StringDecoder.decode(""), false);
                    }
                } else {
                    response = HttpPoster.getInstance().post(url, postData, true, StringDecoder.decode(""), false);
                }

                if (response != null && response.length() != 0) {
                    Logger.i(StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + response);
                    JSONObject getObj = new JSONObject(response);
                    handleResponse(getObj);

                    return true;
                } else {
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return false;
        }

        private void handleResponse(JSONObject object) {
            if (object == null) {
                return;
            }

            lastVersion = DeviceInfo2.getVersionCode();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringDecoder.decode(""),
                    lastVersion);

            String oldId = savedDeviceId;
            String oldPrefId = getPrefDeviceId();
            boolean initial = StringUtils2.isEmpty(oldPrefId);

            String prefIdStr = object.optString(StringDecoder.decode(""), null);

            String newPrefIdStr = object.optString(StringDecoder.decode(""), null);

            String abFlagStr = object.optString(StringDecoder.decode(""), null);

            boolean prefIdEmpty = EncryptedPoster.isInvalidId(newPrefIdStr);
            boolean prefIdStrEmpty = EncryptedPoster.isInvalidId(prefIdStr);

            if (!prefIdEmpty && !prefIdStrEmpty) {
                lastSuccessTime = System.currentTimeMillis();
                editor.putLong(StringDecoder.decode(""),
                        lastSuccessTime);
            }

            if (prefIdEmpty) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""),
                        object.toString());
                emitEvent(StringDecoder.decode(""), bundle);
            }

            boolean needPersist = false;
            if (!prefIdStrEmpty && !prefIdStr.equals(savedDeviceId)) {
                savedDeviceId = prefIdStr;
                needPersist = true;

                if (!StringUtils2.isEmpty(oldId)) {
                    try {
                        JSONObject mutableDid = new JSONObject();
                        mutableDid.put(StringDecoder.decode(""), oldId);
                        mutableDid.put(StringDecoder.decode(""),
                                prefIdStr);
                        reportEvent(null,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                null, 0L, 0L, mutableDid);
                    } catch (Exception ignored) {

                    }
                }
            }

            if (!prefIdEmpty && !newPrefIdStr.equals(oldPrefId)) {
                needPersist = true;
                if (!StringUtils2.isEmpty(oldPrefId)) {
                    try {
                        String deviceIdValue = getDeviceId();
                        String installIdValue = getInstallId();

                        JSONObject mutableDid = new JSONObject();
                        mutableDid.put(StringDecoder.decode(""), oldPrefId);
                        mutableDid.put(StringDecoder.decode(""),
                                newPrefIdStr);
                        mutableDid.put(StringDecoder.decode(""),
                                deviceIdValue);
                        mutableDid.put(StringDecoder.decode(""),
                                installIdValue);
                        reportEvent(null, StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                null, 0L, 0L, mutableDid);
                    } catch (Exception ignored) {

                    }
                }
            }

            if (!StringUtils2.isEmpty(abFlagStr)
                    && !abFlagStr.equalsIgnoreCase(StringDecoder.decode(""))
                    && !abFlagStr.equalsIgnoreCase(StringDecoder.decode(""))
                    && !abFlagStr.equals(abFlag)) {

                abFlag = abFlagStr;
                needPersist = true;
            }

            if (needPersist) {
                try {
                    requestBody.put(StringDecoder.decode(""), savedDeviceId);
                    requestBody.put(StringDecoder.decode(""), newPrefIdStr);
                    requestBody.put(StringDecoder.decode(""),
                            abFlag);
                    editor.putString(StringDecoder.decode(""),
                            savedDeviceId);
                    editor.putString(StringDecoder.decode(""),
                            newPrefIdStr);
                    editor.putString(StringDecoder.decode(""),
                            abFlag);
                } catch (Exception ignored) {
                }
            }
            editor.commit();
            if (needPersist) {
                persistAndNotify();
            }

            notifyUpdated(true, initial);
        }

        @Override
        public void run() {
            super.run();
            String deviceId = requestBody.optString(StringDecoder.decode(""), null);
            notifyStateChanged(!StringUtils2.isEmpty(deviceId));

            loadState();
            while (!stopped) {
                long now = System.currentTimeMillis();
                long interval = 21600000L;
                long minInterval = 60000L;


                boolean sameVersion;
                sameVersion = lastVersion == DeviceInfo2.getVersionCode();
                if (!SdkConfig2.isForeground() &&
                        lastLaunchTime < 0L && sameVersion) {
                    interval = 43200000L;
                }

                if (sameVersion) {
                    minInterval = 180000L;
                }

                if (shouldRetry()) {
                    minInterval = 30000L;
                }

                // Wait until both the success interval and the attempt interval have passed
                interval = Math.max(interval - (now - lastSuccessTime),
                        minInterval - (now - lastAttemptTime));
                if (Logger.isDebug()) {
                    long nextTime = now;
                    if (interval >= 0L) {
                        nextTime = interval + now;
                    }

                    Logger.d(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + DateFormat.getDateTimeInstance().format(new Date(nextTime)));
                }

                synchronized (waitLock) {
                    if (interval > 0L && !stopped) {
                        try {
                            waitLock.wait(interval);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (stopped) {
                        break;
                    }
                }

                doRegister();
            }

            if (Logger.isDebug()) {
                Logger.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }

        // Retry sooner, at most twice, while an id is still missing
        private boolean shouldRetry() {
            boolean retry = true;
            if (retryCount >= 2 || !EncryptedPoster.isInvalidId(getPrefDeviceId()) &&
                    !EncryptedPoster.isInvalidId(getSavedDeviceId())) {
                retry = false;
            }

            ++retryCount;
            return retry;
        }
    }

    private void emitEvent(String eventName, Bundle bundle) {
        Tracker2.EventReporter eventReporter = SdkConfig2.getEventReporter();
        if (eventReporter != null) {
            eventReporter.onEvent(eventName, bundle);
        }
    }

    private void reportEvent(Context context, String eventScene, String eventLabel, String eventArgs, long durationMs, long userId2, JSONObject attachData) {
        Tracker2.EventReporter eventCallback = SdkConfig2.getEventReporter();
        if (eventCallback != null) {
            eventCallback.onLogEvent(context, eventScene, eventLabel, eventArgs,
                    durationMs, userId2, attachData);
        }
    }

    private void loadState() {
        lastVersion = prefs.getInt(StringDecoder.decode(""),
                0);
        long now = System.currentTimeMillis();
        if (lastVersion == DeviceInfo2.getVersionCode()) {
            lastSuccessTime = prefs.getLong(StringDecoder.decode(""),
                    0L);
            if (lastSuccessTime > now) {
                lastSuccessTime = now;
            }
        }
        savedDeviceId = prefs.getString(StringDecoder.decode(""), "");
    }

    private void notifyStateChanged(boolean needReport) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<Tracker2.StateListener> ref = (WeakReference) iterator.next();
            if (ref == null) {
                iterator.remove();
            } else {
                Tracker2.StateListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    try {
                        listener.onLocalIdLoaded(needReport);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

    }

    private void notifyUpdated(boolean needReport, boolean status) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<Tracker2.StateListener> ref = (WeakReference) iterator.next();
            if (ref == null) {
                iterator.remove();
            } else {
                Tracker2.StateListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    try {
                        listener.onRegisterResult(needReport, status);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

    }

    private boolean isAllowed() {
        return SdkConfig2.isEncryptionEnabled();
    }

    private void persistAndNotify() {
        DeviceInfo2.saveValue(StringDecoder.decode(""), savedDeviceId);
        DeviceInfo2.saveValue(StringDecoder.decode(""), getPrefDeviceId());
        DeviceInfo2.saveValue(StringDecoder.decode(""), abFlag);
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<Tracker2.StateListener> ref = (WeakReference) iterator.next();
            if (ref == null) {
                iterator.remove();
            } else {
                Tracker2.StateListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    try {
                        listener.onIdsChanged(getPrefDeviceId(), savedDeviceId, abFlag);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

    }

    static {
        sendLock = new Object();
        extraParams = new HashMap();
        listeners = new ArrayList();
        requestFinished = false;
    }
}
