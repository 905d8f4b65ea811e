package app.monitor;

import com.daltedex.lamech.push.ActStatus;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.PushAnalyzeInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Push set-up: the vendor channels with their keys and the extra settings the app starts with
 * ({@link #createDefault()}), and the handlers the running client hands parsed pushes to ({@link #getInstance()}).
 */
public class PushConfig {
    public List<Channel> channels;
    public String miAppId = "";
    public String miAppKey = "";
    public String oppoAppKey = "";
    public String oppoAppSecret = "";
    public Supplier<Map<String, String>> extras;

    private volatile ClickHandler clickHandler;
    private volatile SyncHandler syncHandler;

    private static final PushConfig instance = new PushConfig();

    public static PushConfig createDefault() {
        PushConfig config = new PushConfig();
        config.channels = Arrays.asList(Channel.values());
        return config;
    }

    public static PushConfig getInstance() {
        return instance;
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public SyncHandler getSyncHandler() {
        return syncHandler;
    }

    public void setSyncHandler(SyncHandler syncHandler) {
        this.syncHandler = syncHandler;
    }

    /** Runs when the user opens a push. */
    public interface ClickHandler {
        ActStatus.Info handle(PushAnalyzeInfo analyzeInfo, Object model);
    }

    /** Shows a pending push that the filter let through. */
    public interface SyncHandler {
        void handle(PushAnalyzeInfo analyzeInfo, Object model);
    }
}
