package com.daltedex.eden;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The device-activation client: posts this install (its type, product, channel, uuid, device fields and
 * extra id pairs) to the activation server at the config's server address, keeps the ids list the server
 * answers and hands it to the callbacks. Requests run on the caller's thread.
 */
public final class DeviceSdk {
    private static final String ACTIVATE_PATH = "activate";
    private static final String IDS_KEY = "ids";

    private static volatile SdkConfig config;
    private static volatile String lastIds;
    private static volatile boolean lastSuccess;

    private DeviceSdk() {
    }

    public static void init(SdkConfig sdkConfig) {
        config = sdkConfig;
        sdkConfig.onRegister();
    }

    /** Activates this install as {@code type}. */
    public static void activate(ActivateType type, Context context) {
        post(context, type.name(), null);
    }

    /** Tells the server of the key an earlier install was activated with. */
    public static void activateWithKey(String key, Context context) {
        post(context, ActivateType.UPGRADE.name(), key);
    }

    /** Hands the ids kept from an earlier activation, if any, to the callback. */
    public static void fetchIdsWithCache(Context context, StatusCallback callback) {
        String ids = prefs(context).getString(IDS_KEY, null);
        if (ids != null) {
            callback.onError(ids);
        }
    }

    /** Tells the callback how the last activation went and, when it went through, the ids it gave. */
    public static void fetchIds(Context context, StatusCallback callback) {
        callback.onResult(lastSuccess);
        if (lastSuccess) {
            callback.onError(lastIds);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SdkConfig.PREFS, Context.MODE_PRIVATE);
    }

    private static void post(Context context, String type, String key) {
        lastSuccess = false;
        if (config == null || !config.isEnabled()) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        try {
            JSONObject body = new JSONObject()
                    .put("type", type)
                    .put("key", key)
                    .put("product", config.getProductId())
                    .put("channel", config.getDeviceId())
                    .put("name", config.getName())
                    .put("uuid", config.getOrCreateUuid())
                    .put("serial", config.getAppKey())
                    .put("imei", config.getChannelId())
                    .put("sim_operator", config.getUserToken())
                    .put("secure_setting", config.getAppVersion())
                    .put("extra", config.getExtraInfo());
            JSONArray ids = new JSONArray();
            for (IdInfo info : config.getInterceptors()) {
                ids.put(new JSONObject().put("oaid", info.getOaid()).put("gaid", info.getGaid()));
            }
            body.put("ids", ids);
            String answer = postJson(config.getServerUrl() + ACTIVATE_PATH, body.toString());
            lastIds = answer;
            lastSuccess = true;
            prefs(context).edit().putString(IDS_KEY, answer).apply();
            event.put("result", "ok");
        } catch (IOException | JSONException | RuntimeException e) {
            event.put("result", String.valueOf(e));
        }
        config.logEvent("activate", event);
    }

    /** Posts a JSON body and returns the answer text; an answer other than 200 is an IOException. */
    public static String postJson(String address, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("activation answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
