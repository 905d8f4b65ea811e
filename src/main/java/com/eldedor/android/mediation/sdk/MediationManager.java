/*
 * Runs the ad mediation for popup ad spaces, with all state behind one instance and static fields.
 * `init` must run first: it sets the host context, settings, `Utility` and the config manager that
 * later calls read, and it is the only place they are assigned. Platforms then register, and the
 * first use of an ad space builds its loaders from every registered platform's popup types.
 * `requestMaterial` starts all loaders at once and answers the waiting callbacks from their
 * listeners. `fetchPopupMaterial` takes one cached popup from a sorted copy of the same loaders.
 */
package com.eldedor.android.mediation.sdk;

import android.content.Context;

import com.eldedor.android.mediation.api.IFunctionConfig;
import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.MaterialRequestType;
import com.eldedor.android.mediation.core.CacheItem;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.loader.MaterialLoader;
import com.eldedor.android.mediation.loader.PopupMaterialLoader;
import com.eldedor.android.mediation.sdk.config.FunctionConfigImpl;
import com.eldedor.android.mediation.sdk.config.FunctionConfigManager;
import com.eldedor.android.mediation.sdk.impression.ImpressionController;
import com.eldedor.android.mediation.sdk.risk.RiskSwitchManager;
import com.eldedor.android.mediation.tracking.IAdmUtils;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The mediation core. Each ad space gets one loader per loader type that the registered platforms
 * offer for its format, with the caps of the space's placement config; a request asks all of them and
 * ends at the first fill (or when all failed); a fetch takes the cached material of the best loader
 * (by eCPM, then priority).
 */
public class MediationManager implements IMediation, IPlatformUniform {
    /** Version code of the mediation library, sent with config requests. */
    public static final int LIBRARY_VERSION_CODE = 1;

    public static boolean sDebugMode;
    /**
     * The application context from init; it is null before init, and registerPlatform and loader
     * requests pass it on as it is.
     */
    public static Context sHostContext;
    /**
     * Volatile so another thread sees the flag once init has set it; init itself is synchronized,
     * so only the first call sets anything up.
     */
    public static volatile boolean sInitialized;
    /**
     * SwitchNotifier, SspReport and TrackingReporter call this collector with no null check, so
     * they need init to have run.
     */
    public static DataCollector sDataCollect;
    public static IMaterialSettings sSettings;
    public static Utility sUtility;
    /**
     * One switch for the whole process; requestMaterial fails at once while it is off.
     */
    public static final RiskController sRiskController = new RiskController();
    /**
     * Shared store of impressions and clicks; trackAdClick adds clicks to it.
     */
    public static final ImpressionController sImpressionController = new ImpressionController();

    private static final MediationManager INSTANCE = new MediationManager();

    public CorpseCollector corpseCollector;
    /**
     * Assigned only in init; loadConfig, getCurrentFunctionConfig and getPopupLoaders need init to
     * have run first.
     */
    private FunctionConfigManager functionConfigManager;
    /**
     * Keyed by platform name, so registering a second platform with the same name replaces the
     * first.
     */
    private final Map<String, IPlatform> platforms = new ConcurrentHashMap<>();
    /**
     * Built once per ad space, so a platform registered after an ad space's first use gets no
     * loader for that space.
     */
    private final Map<Integer, List<MaterialLoader>> popupLoaders = new ConcurrentHashMap<>();
    /**
     * Callers waiting per ad space; the whole list is removed and told together on the first fill
     * or when every loader has failed.
     */
    private final Map<Integer, List<LoadMaterialCallBack>> pendingCallbacks = new ConcurrentHashMap<>();

    /** Where the mediation records its events; internal data is the mediation's own bookkeeping. */
    public interface DataCollector {
        void recordData(String event, Map<String, Object> data);

        void recordInternalData(String event, Map<String, Object> data);
    }

    /** Told of each material a loader caches. */
    public interface CorpseCollector {
        void onMaterialCached(int functionId, String placement, String searchId, long requestStartTime,
                              long requestTime);
    }

    /** Facts about the host app that the mediation sends and checks. */
    public static class Utility {
        private final Context context;

        /**
         * Created only by init, with the application context.
         */
        Utility(Context context) {
            this.context = context;
        }

        public boolean riskSwitchControlFunctionEnabled() {
            return true;
        }

        /** The device's id, which the risk switch request carries. */
        public String getToken() {
            return DeviceInfoUtils.getIdentifier(context);
        }

        public int getVersionCode() {
            // Reads sSettings, so it works only after init.
            return sSettings.getCurrentVersionCode();
        }

        public int getCarrackVersionCode() {
            return LIBRARY_VERSION_CODE;
        }

        public boolean optionalUsageEnabled() {
            return true;
        }
    }

    /** The remote ad switch: while it is off no platform loads. */
    public static class RiskController {
        /**
         * Starts on, so loading is allowed until something turns the switch off; volatile so the
         * loading threads see the change.
         */
        private volatile boolean switchOn = true;

        public void setSwitchOn(boolean on) {
            switchOn = on;
        }

        public boolean isSwitchOn() {
            return switchOn;
        }
    }

    private MediationManager() {
    }

    public static MediationManager getInstance() {
        return INSTANCE;
    }

    /** Sets up settings and the placement configs, then checks the remote ad switch. */
    public static synchronized void init(Context context, DataCollector collector) {
        // Later calls return here, so a second context or collector is ignored.
        if (sInitialized) {
            return;
        }
        // The application context is stored rather than the caller's context, so no Activity is
        // held statically.
        sHostContext = context.getApplicationContext();
        sDataCollect = collector;
        sSettings = new MaterialSettings(sHostContext);
        sUtility = new Utility(sHostContext);
        INSTANCE.functionConfigManager = new FunctionConfigManager(sSettings);
        // Set after every field above is assigned and before the switch refresh.
        sInitialized = true;
        RiskSwitchManager.refresh();
    }

    @Override
    public MediationManager getMediationManager() {
        return this;
    }

    /** Checks the platform's init config and initialises it; from then on its loaders may run. */
    public boolean registerPlatform(IPlatform platform, JSONObject initConfig) {
        // Short-circuit: initialize runs only when the config check passes, and a platform that
        // fails either step is not stored, so no loaders are ever built for it.
        if (platform.checkInitConfig(sHostContext, initConfig) && platform.initialize(sHostContext, this)) {
            platforms.put(platform.getName(), platform);
            return true;
        }
        return false;
    }

    /**
     * Matches by name only, the same key registerPlatform stores under.
     */
    boolean isInitialized(IPlatform platform) {
        return platforms.containsKey(platform.getName());
    }

    /** Fetches the ad space's placement config from the server when the saved one has expired. */
    public FunctionConfigImpl loadConfig(int adSpace) {
        return functionConfigManager.loadConfig(adSpace);
    }

    public IFunctionConfig getCurrentFunctionConfig(int adSpace) {
        return functionConfigManager.getConfig(adSpace);
    }

    public long getMediationConfigVersionTimestamp(int adSpace) {
        return sSettings.getFunctionConfigVersionTimestamp(adSpace);
    }

    public boolean isInternalSpace(int adSpace) {
        return false;
    }

    public int getTemplateMaterialSize(int adSpace) {
        return 0;
    }

    /**
     * This empty map is what every loader request of requestMaterial receives.
     */
    public Map<String, Object> getExtraParams(int adSpace) {
        return Collections.emptyMap();
    }

    public IAdmUtils findAdmUtils(String platformName) {
        IPlatform platform = platforms.get(platformName);
        // Null when no platform of that name has registered.
        return platform == null ? null : platform.getAdmUtils();
    }

    private List<MaterialLoader> getPopupLoaders(int adSpace) {
        List<MaterialLoader> loaders = popupLoaders.get(adSpace);
        if (loaders == null) {
            loaders = new ArrayList<>();
            // One log event object is shared by all loaders of the space.
            ConfigLogEvent config = new ConfigLogEvent(adSpace);
            // The placement is the ad space number as text, e.g. 7 becomes "7", the same key the
            // caps are read with below.
            String placement = String.valueOf(adSpace);
            // Values of a ConcurrentHashMap come in hash order, not registration order, so the
            // loader indexes and priorities follow that order.
            for (IPlatform platform : platforms.values()) {
                List<IMaterialLoaderType> types = platform.getPopupType();
                if (types == null) {
                    continue;
                }
                for (IMaterialLoaderType type : types) {
                    // The index and priority are the list size before adding: platforms with one
                    // and two popup types give loaders 0, 1 and 2.
                    MaterialLoader loader = new PopupMaterialLoader(config, type.createLoadImpl(placement), placement,
                            loaders.size());
                    loader.setPriority(loaders.size());
                    loader.setSortByEcpm(true);
                    loaders.add(loader);
                }
            }
            popupLoaders.put(adSpace, loaders);
        }
        // Caps are applied again on every call, so a newer config takes effect at the next use
        // without rebuilding the loaders.
        IFunctionConfig config = getCurrentFunctionConfig(adSpace);
        String key = String.valueOf(adSpace);
        for (MaterialLoader loader : loaders) {
            loader.setPlacementLimit(config.getImpressionInterval(key), config.getImpressionLimit(key));
            loader.setClickLimit(config.getClickInterval(key), config.getClickLimit(key));
        }
        return loaders;
    }

    /**
     * Also builds the loaders on first use, like every other caller of getPopupLoaders.
     */
    public boolean hasCache(int adSpace) {
        for (MaterialLoader loader : getPopupLoaders(adSpace)) {
            if (loader.getAvailableCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Asks every loader of the ad space; the callback hears of the first fill, or of the failure of all. */
    public void requestMaterial(final int adSpace, LoadMaterialCallBack callBack) {
        final List<MaterialLoader> loaders = getPopupLoaders(adSpace);
        // The list is empty when no registered platform offers a popup type.
        if (loaders.isEmpty() || !sRiskController.isSwitchOn()) {
            if (callBack != null) {
                callBack.onFailed();
            }
            return;
        }
        // A cached fill answers at once and starts no load.
        if (hasCache(adSpace)) {
            if (callBack != null) {
                callBack.onFinished();
            }
            return;
        }
        if (callBack != null) {
            // Several callers of one ad space share a list, so all of them hear the same result.
            pendingCallbacks.computeIfAbsent(adSpace, k -> new CopyOnWriteArrayList<>()).add(callBack);
        }
        // A one-element array so the listeners can change the count; it is shared by this
        // request's listeners only. With three loaders, the third onFailed makes 3 >= 3 and
        // reports failure.
        final int[] failures = {0};
        for (MaterialLoader loader : loaders) {
            // Each request sets a new listener on every loader, so an earlier request's counter
            // stops counting.
            loader.setListener(new MaterialLoader.LoadListener() {
                @Override
                public void onReady() {
                    // The first fill removes the list and notifies; later fills and failures find
                    // no list and do nothing.
                    finishCallbacks(adSpace, true);
                }

                @Override
                public void onFailed() {
                    if (++failures[0] >= loaders.size()) {
                        finishCallbacks(adSpace, false);
                    }
                }

                @Override
                public void onMoreMaterial() {
                }
            });
            loader.requestMaterial(sHostContext, MaterialRequestType.REAL_TIME, false, getExtraParams(adSpace), null);
        }
    }

    private void finishCallbacks(int adSpace, boolean filled) {
        // Removed before notifying, so a callback that requests again starts a fresh list.
        List<LoadMaterialCallBack> callBacks = pendingCallbacks.remove(adSpace);
        if (callBacks == null) {
            return;
        }
        for (LoadMaterialCallBack callBack : callBacks) {
            if (filled) {
                callBack.onFinished();
            } else {
                callBack.onFailed();
            }
        }
    }

    /** The caller stops waiting for the ad space's request. */
    public void finishRequest(int adSpace) {
        // Drops the callbacks without calling them; the loads go on and their fills still reach
        // the cache.
        pendingCallbacks.remove(adSpace);
    }

    /** Takes the best cached popup of the ad space (the loader refills itself), or null. */
    public IPopupMaterial fetchPopupMaterial(int adSpace) {
        // A copy, so the sort leaves the stored list in index order.
        List<MaterialLoader> loaders = new ArrayList<>(getPopupLoaders(adSpace));
        Collections.sort(loaders);
        for (MaterialLoader loader : loaders) {
            // At most one item, and only one whose material is a popup.
            List<CacheItem> items = loader.fetchMaterials(sHostContext, 1,
                    item -> item.getMaterial() instanceof IPopupMaterial);
            if (!items.isEmpty()) {
                return (IPopupMaterial) items.get(0).getMaterial();
            }
        }
        return null;
    }

    /**
     * Counts only ad spaces whose loaders have been built; a space never used adds nothing.
     */
    public void recordCacheCount(Map<String, Object> params) {
        int count = 0;
        for (List<MaterialLoader> loaders : popupLoaders.values()) {
            for (MaterialLoader loader : loaders) {
                count += loader.getAvailableCount();
            }
        }
        params.put("cache_count", count);
    }

    @Override
    public void trackAdClick(MaterialImpl material) {
        // A material without a loader type is neither recorded nor tracked.
        if (material.loaderType == null) {
            return;
        }
        // The click is stored under the material's impression key, the key the click caps count
        // by.
        sImpressionController.recordClick(material.impressionKey, material.loaderType.getName(),
                material.loaderType.getPlatform().getName(), material.placement);
        material.trackingEvent().reportAndTrackConversion();
    }
}
