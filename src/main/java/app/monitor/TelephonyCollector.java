package app.monitor;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.AppLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class TelephonyCollector extends RetryPolicy3 {

    private final AppConfig apiParams;
    private final ConfigStore prefs;
    private static final Pattern numberPattern = Pattern.compile(StringDecoder.decode(""));
    private int retryCount = 1;

    TelephonyCollector(Context context,
                       AppConfig params,
                       ConfigStore store) {
        super(context);
        this.apiParams = params;
        this.prefs = store;
    }

    @Override
    boolean isAllowed() {
        return true;
    }

    @Override
    String getName() {
        return StringDecoder.decode("");
    }

    @Override
    long getNextTime() {
        long packetTime = prefs.getLastUpdateTime() + 21600000L;

        Long baseTime = prefs.getRegisterTime();
        Long sendTime = baseTime != null ? baseTime : null;
        if (sendTime != null) {
            if (sendTime.longValue() == 0) {
                packetTime = 0;
            } else {
                Long specialTime = prefs.getSpecialTime();
                if (specialTime != null) {
                    long wifiTime = specialTime.longValue() + 1800000L;
                    if (wifiTime < packetTime) {
                        packetTime = wifiTime;
                    }
                }
            }
        }

        return packetTime;
    }

    @Override
    long[] getDelays() {
        return RegisterTask.longIntervals;
    }

    @Override
    public boolean tryRequest() throws JSONException {
        JSONObject headerObj = apiParams.getHeader();
        if (apiParams.getVersion() == 0 || headerObj == null) {
            return false;
        }

        // 上次request是否成功
        Long sendTime = prefs.getRegisterTime();
        boolean shouldSend = sendTime != null;
        String bssid = null;
        if (shouldSend && sendTime.longValue() != 0) {
            // 距上次最后request成功，是否已过期
            Long specialTime = prefs.getSpecialTime();
            if (specialTime == null
                    || System.currentTimeMillis() < specialTime
                    + 1800000L) {
                shouldSend = false;
            } else {
                // 是否有WiFi连接
                String foundBssid = NetworkUtils2.getWifiBssid(context);
                if (foundBssid != null && !foundBssid.equals(prefs.getSecondaryId())) {
                    bssid = foundBssid;
                } else {
                    shouldSend = false;
                }
            }
        }

        String payload = null;
        if (shouldSend) {
            JSONObject opt = collectTelephonyInfo(bssid);
            payload = encodeJsonObject(opt);
            if (TextUtils.isEmpty(payload)) {
                bssid = null;
                shouldSend = false;
            } else {
                bssid = opt.optString(StringDecoder.decode(""), null);
            }
        }

        long packetTime = prefs.getLastUpdateTime() + 21600000L;
        if (!shouldSend && packetTime > System.currentTimeMillis()) {
            return false;
        }

        JSONObject requestBody = new JSONObject();
        requestBody.put(StringDecoder.decode(""), StringDecoder.decode(""));
        requestBody.put(StringDecoder.decode(""), headerObj);
        requestBody.put(StringDecoder.decode(""), System.currentTimeMillis());
        requestBody.put(StringDecoder.decode(""), payload);

        JSONObject response = HttpSender.postForData(HttpSender.keepQueryParams(UrlBuilder.buildUrl(context, apiParams.getHeader(),
                HttpSender.getUriConfig().getSettingUri(), true, AppLog.getIAppParam()), HttpSender.sensitiveKeys), requestBody);
        AppLog.getDataObserver().onRemoteConfigGet(!CommonUtils.jsonEquals(response, prefs.getRemoteConfig()), response);
        if (response != null) {
            long beforeSize = prefs.getEnabledIds().size();
            prefs.updateConfig(response, shouldSend, bssid);
            if (prefs.getEnabledIds().size() > beforeSize && retryCount > 0) {
                retryCount--;
                return tryRequest();
            }

            return true;
        }

        return false;
    }

    private static String encodeJsonObject(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        String jsonString = json.toString();
        return xorBase64Encode(jsonString);
    }

    private static String xorBase64Encode(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        String result = null;
        try {
            byte[] data = input.getBytes(StringDecoder.decode(""));
            for (int i = 0, len = data.length; i < len; ++i) {
                data[i] ^= (byte) 157;
            }
            result = Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) { }

        return result;
    }

    /**
     * 收集 Telephony 数据
     *
     */
    private JSONObject collectTelephonyInfo(String preFetchedBssid) {
        final JSONObject output = new JSONObject();
        final HashSet<Integer> allowedIds = prefs.getEnabledIds();
        if (allowedIds.isEmpty()) {
            return null;
        }

        TelephonyManager tm = null;
        try {
            tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        } catch (Throwable ignored) { /* no-op */ }

        if (tm == null) {
            return null;
        }

        String keyDeviceId = StringDecoder.decode("");
        if (allowedIds.contains(1)
                && output.isNull(keyDeviceId) && TelephonyInfo.isNotRecorded(keyDeviceId)) {
            try {
                String deviceId = getFilteredDeviceId(tm);
                if (deviceId != null && deviceId.length() > 0) {
                    output.put(keyDeviceId, deviceId);
                }
            } catch (Throwable e) {
                try {
                    output.put(StringDecoder.decode(""), e.getClass()
                            .getName());
                } catch (Exception ignored) {}
            }

            try {
                String phoneNum = TelephonyInfo.getPhoneNumber(tm);
                if (phoneNum != null && phoneNum.length() > 0) {
                    output.put(StringDecoder.decode(""), phoneNum);
                } else {
                    output.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } catch (Throwable e) {
                try {
                    output.put(StringDecoder.decode(""), e.getClass()
                            .getName());
                } catch (Exception ignored) {}
            }
        }

        String keySimSerial = StringDecoder.decode("");
        if (allowedIds.contains(2)
                && output.isNull(keySimSerial) && TelephonyInfo.isNotRecorded(keySimSerial)) {
            try {
                String simSerial = TelephonyInfo.getSimSerial(tm);
                if (simSerial != null && simSerial.length() > 0 && simSerial.length() < 30) {
                    output.put(keySimSerial, simSerial);
                }
            } catch (Throwable ignored) { /* no-op */ }
        }

        String keySubscriberId = StringDecoder.decode("");
        if (allowedIds.contains(3)
                && output.isNull(keySubscriberId) && TelephonyInfo.isNotRecorded(keySubscriberId)) {
            try {
                String subscriberId = TelephonyInfo.getSubscriberId(tm);
                if (subscriberId != null && subscriberId.length() > 0 && subscriberId.length() < 30) {
                    output.put(keySubscriberId, subscriberId);
                }
            } catch (Throwable ignored) { /* no-op */ }
        }

        String keySimOperator = StringDecoder.decode("");
        if (allowedIds.contains(4)
                && output.isNull(keySimOperator) && TelephonyInfo.isNotRecorded(keySimOperator)
        ) {
            try {
                String simOperator = tm.getSimOperator();
                if (simOperator != null && simOperator.length() > 0 && simOperator.length() < 30) {
                    output.put(keySimOperator, simOperator);
                }
            } catch (Throwable ignored) { /* no-op */ }
        }

        String keyNetworkOperator = StringDecoder.decode("");
        if (allowedIds.contains(4)
                && output.isNull(keyNetworkOperator)
                && TelephonyInfo.isNotRecorded(keyNetworkOperator)
        ) {
            try {
                String networkOperator = tm.getNetworkOperator();
                if (networkOperator != null && networkOperator.length() > 0
                        && networkOperator.length() < 30) {
                    output.put(keyNetworkOperator, networkOperator);
                }
            } catch (Throwable ignored) { /* no-op */ }
        }

        String keyPhoneType = StringDecoder.decode("");
        if (allowedIds.contains(4)
                && output.isNull(keyPhoneType) && TelephonyInfo.isNotRecorded(keyPhoneType)
        ) {
            try {
                output.put(keyPhoneType, tm.getPhoneType());
            } catch (Exception ignored) { /* no-op */ }
        }

        String keyNetworkType = StringDecoder.decode("");
        if (allowedIds.contains(4)
                && output.isNull(keyNetworkType) && TelephonyInfo.isNotRecorded(keyNetworkType)
        ) {
            try {
                output.put(keyNetworkType, tm.getNetworkType());
            } catch (Exception ignored) { /* no-op */ }
        }

        String keyBssid = StringDecoder.decode("");
        if (allowedIds.contains(6)
                && TelephonyInfo.isNotRecorded(keyBssid)) {
            try {
                String bssid =
                        !TextUtils.isEmpty(preFetchedBssid)
                                ? preFetchedBssid
                                : NetworkUtils2.getWifiBssid(context);
                if (!TextUtils.isEmpty(bssid)) {
                    output.put(keyBssid, bssid);
                }
            } catch (Exception ignored) { /* no-op */ }
        }

        return output;
    }

    private static String getFilteredDeviceId(TelephonyManager tm) {
        final String s = TelephonyInfo.getPhoneNumber(tm);
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        List<Pair<Pattern, String>> list = new ArrayList<>();
        list.add(Pair.create(Pattern.compile(StringDecoder.decode("")), StringDecoder.decode("")));
        String filteredNumber = applyPatterns(s, list);
        if (!TextUtils.isEmpty(filteredNumber)) {
            return HashUtils.digest(s);
        }
        return "";
    }

    private static String applyPatterns(String num, List<Pair<Pattern, String>> filteringPatterns) {
        if (filteringPatterns == null || filteringPatterns.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(num)) {
            return null;
        }

        String aggressivelyFiltered = numberPattern.matcher(num)
                .replaceAll("");
        for (Pair<Pattern, String> entry : filteringPatterns) {
            final Matcher m = entry.first.matcher(aggressivelyFiltered);
            if (m.matches()) {
                return m.replaceAll(entry.second);
            }
        }
        return null;
    }
}
