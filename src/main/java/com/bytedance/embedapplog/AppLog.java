package com.bytedance.embedapplog;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.monitor.ActivitySessionTracker;
import app.monitor.AppConfig;
import app.monitor.AppContext2;
import app.monitor.ConfigStore;
import app.monitor.EventRecord2;
import app.monitor.IdFacade;
import app.monitor.Logger3;

import com.bytedance.embedapplog.util.TTEncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics facade: {@link #init} starts the event engine ({@link AppContext2}) with its settings store,
 * its header and its page-session tracker; {@link #onEventV3} logs an event; the getters hand back what the
 * engine holds.
 */
public final class AppLog {
    private static InitConfig initConfig;
    private static ConfigStore configStore;
    private static AppConfig appConfig;
    private static final Map<String, String> appParams = new HashMap<>();
    private static final ArrayList<IDataObserver> dataObservers = new ArrayList<>();
    private static final IDataObserver dataObserver = new IDataObserver() {
        @Override
        public void onRemoteConfigGet(boolean changed, JSONObject config) {
            for (IDataObserver observer : copyObservers()) {
                observer.onRemoteConfigGet(changed, config);
            }
        }

        @Override
        public void onRemoteAbConfigGet(boolean changed, JSONObject abConfig) {
            for (IDataObserver observer : copyObservers()) {
                observer.onRemoteAbConfigGet(changed, abConfig);
            }
        }
    };

    private AppLog() {
    }

    public static synchronized void init(Context context, InitConfig config) {
        if (initConfig != null) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        initConfig = config;
        configStore = new ConfigStore(app, config);
        appConfig = new AppConfig(app, configStore);
        // the OAID readers, whose ids the header's client-id filler reads from the same preferences
        IdFacade.init(app, configStore.getConfigPrefs());
        // The engine's worker starts by reading the header and the process's role; they are read here first, so
        // that an init which cannot get them stops in the caller and starts no worker.
        if (appConfig.isEnabled()) {
            configStore.isMainProcess();
        }
        AppContext2.getInstance().init(app, configStore, appConfig, new ActivitySessionTracker(config.getPicker()));
    }

    /** Logs the event with the bundle's values as its parameters. */
    public static void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            try {
                for (String key : params.keySet()) {
                    json.put(key, JSONObject.wrap(params.get(key)));
                }
            } catch (JSONException e) {
                Logger3.logThrowable(e);
            }
        }
        AppContext2.addEvent(new EventRecord2(event, json));
    }

    public static void flush() {
        AppContext2.flush();
    }

    public static void addDataObserver(IDataObserver observer) {
        synchronized (dataObservers) {
            dataObservers.add(observer);
        }
    }

    private static ArrayList<IDataObserver> copyObservers() {
        synchronized (dataObservers) {
            return new ArrayList<>(dataObservers);
        }
    }

    public static IDataObserver getDataObserver() {
        return dataObserver;
    }

    /** Query parameters the app adds to every request of the engine. */
    public static Map<String, String> getIAppParam() {
        return appParams;
    }

    public static boolean getAutoActiveState() {
        return true;
    }

    public static boolean getEncryptAndCompress() {
        return true;
    }

    /** The text gzipped and encrypted when {@link #getEncryptAndCompress()} is on, else its bytes. */
    public static byte[] toEncryptByte(String text) {
        byte[] data = text.getBytes();
        if (!getEncryptAndCompress()) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data);
            gzip.close();
        } catch (IOException e) {
            Logger3.logThrowable(e);
            return null;
        }
        byte[] zipped = out.toByteArray();
        return TTEncryptUtils.ccc(zipped, zipped.length);
    }

    /** Percentage (1-100) of successful uploads that are counted in the engine's own statistics. */
    public static int getSuccRate() {
        return configStore != null ? configStore.getSamplingRate() : 0;
    }

    public static JSONObject getAbConfig() {
        return configStore != null ? configStore.getAbTestConfig() : null;
    }

    public static String getAbConfigVersion() {
        return configStore != null ? configStore.getAbVersion() : null;
    }

    public static String getAbSDKVersion() {
        return configStore != null ? configStore.getAbVersion() : null;
    }

    public static String getDid() {
        return appConfig != null ? appConfig.getDeviceId() : null;
    }

    public static String getIid() {
        return appConfig != null ? appConfig.getInstallId() : null;
    }

    public static String getSessionId() {
        return initConfig != null ? AppContext2.getAppId() : null;
    }
}
