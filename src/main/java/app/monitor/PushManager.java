package app.monitor;

import android.util.Log;

import com.daltedex.business.bbase;
import com.daltedex.business.func.lamech.BBaseLamechHandler;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.ActStatus;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.DataType;
import com.daltedex.lamech.push.EdStatus;
import com.daltedex.lamech.push.LamechPush;
import com.daltedex.lamech.push.PushAnalyzeInfo;

import java.util.HashMap;
import java.util.Map;

public class PushManager implements PushApi {

    private PushApi.ClickHandler clickHandler;
    private PushApi.Interceptor2 interceptor;
    private PushEventListener eventListener;
    private PushSettings settings;

    private boolean enabled = false;
    private boolean autoDisplay = true;
    private PushConfig pushConfig = PushConfig.createDefault();

    private static PushManager instance;
    private static final Object lock = new Object();

    private PushManager() {
    }

    public static void install() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        bbase.ccc.ccc(instance);
    }

    public void start() {
        settings = new PushSettings(bbase.cca());
        eventListener = new PushEventListener();
        ServiceLocator.getInstance().setContextProvider(bbase::cca);
        ServiceLocator.getInstance().setConfig(eventListener);
        ServiceLocator.getInstance().setSettings(settings);
        applyConfig(pushConfig);
    }

    private void applyConfig(PushConfig config) {
        TLog.ccc(LogBridge.toLogger(PushManager::onLibraryLog));
        for (Channel channel : config.channels) {
            switch (channel) {
                case MI_PUSH:
                    LamechPush.ccc(channel, config.miAppId, config.miAppKey);
                    break;
                case OPPO:
                    LamechPush.ccc(channel, config.oppoAppKey, config.oppoAppSecret);
                    break;
                case HUAWEI:
                case VIVO:
                case XINGE:
                    LamechPush.ccc(channel, "", "");
                    break;
                default:
                    break;
            }
        }
        LamechPush.ccc(new DataType[]{DataType.RECOMMEND_ANDROID_PUSH_SCHEMA_V1}, this::showNotification);
        LamechPush.ccc(this::handleClick);
        if (config.extras != null) {
            PushExtras.apply(config.extras.get());
        }
        LamechPush.cco();
        ChangeMonitor.get(bbase.cca()).addListener(this::refresh);
        if (EnvChecker.isReady(bbase.cca())) {
            onTrigger(LamechPush.Trigger.TIMELY);
        }
    }

    private static void onLibraryLog(TLog.LogLevel logLevel, String tag, String msg) {
        if (bbase.ccc()) {
            Log.v(StringDecoder.decode("") + logLevel.name(), tag + StringDecoder.decode("") + msg);
        }
    }

    private void showNotification(PushAnalyzeInfo pushAnalyzeInfo, Object content) {
        bbase.ccc(StringDecoder.decode(""), StringDecoder.decode("") + content);
        if (interceptor != null && interceptor.intercept(pushAnalyzeInfo, content)) {
            return;
        }
        BBaseLamechHandler.ccc(bbase.cca(), pushAnalyzeInfo, content, BBaseLamechHandler.HandleType.SHOW);
    }

    private ActStatus.Info handleClick(PushAnalyzeInfo pushAnalyzeInfo, Object content) {
        if (null != clickHandler) {
            ActStatus.Info info = clickHandler.onClick(pushAnalyzeInfo, content);
            if (!ActStatus.Info.PLACEHOLDER.equals(info)) {
                bbase.coo().ccc(ActStatus.CLICK, info, pushAnalyzeInfo);
                bbase.com().ccc(pushAnalyzeInfo.getBatchId());
            }
            return ActStatus.Info.PLACEHOLDER;
        } else {
            return handleDefaultClick(pushAnalyzeInfo, content);
        }
    }

    private void refresh(String source) {
        onTrigger(LamechPush.Trigger.TIMELY);
        LamechPush.ccc();
    }

    public ActStatus.Info handleDefaultClick(PushAnalyzeInfo pushAnalyzeInfo, Object content) {
        BBaseLamechHandler.ccc(bbase.cca(), pushAnalyzeInfo, content, BBaseLamechHandler.HandleType.CLICK);
        return ActStatus.Info.PLACEHOLDER;
    }

    @Override
    public String getRegistrationId() {
        return settings != null ? settings.getString(StringDecoder.decode(""), "") : "";
    }

    @Override
    public void reportEd(EdStatus status, EdStatus.Info info, PushAnalyzeInfo pushAnalyzeInfo) {
        if (pushAnalyzeInfo != null) {
            LamechPush.ccc(status, info, pushAnalyzeInfo);
        }

        Map<String, Object> logMap = new HashMap<>();
        logMap.put(StringDecoder.decode(""), status.getContent());
        logMap.put(StringDecoder.decode(""), info != null ? info.getContent() : null);
        if (pushAnalyzeInfo == null) {
            logMap.put(StringDecoder.decode(""), false);
        } else {
            logMap.put(StringDecoder.decode(""), true);
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getBatchId());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getCustom());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getDataType());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getPushChannel());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getPushId());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getPushSource());
        }
        bbase.ccq().ccc(StringDecoder.decode(""), logMap);
    }

    @Override
    public void reportAct(ActStatus status, ActStatus.Info info, PushAnalyzeInfo pushAnalyzeInfo) {
        if (pushAnalyzeInfo != null) {
            LamechPush.ccc(status, info, pushAnalyzeInfo);
        }

        Map<String, Object> logMap = new HashMap<>();
        logMap.put(StringDecoder.decode(""), status.getContent());
        logMap.put(StringDecoder.decode(""), info != null ? info.getContent() : null);
        if (pushAnalyzeInfo == null) {
            logMap.put(StringDecoder.decode(""), false);
        } else {
            logMap.put(StringDecoder.decode(""), true);
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getBatchId());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getCustom());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getDataType());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getPushChannel());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getPushId());
            logMap.put(StringDecoder.decode(""), pushAnalyzeInfo.getPushSource());
        }
        bbase.ccq().ccc(StringDecoder.decode(""), logMap);
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    private void onTrigger(LamechPush.Trigger trigger) {
        // Intentionally does nothing.
    }
}
