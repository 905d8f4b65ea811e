package com.eldedor.android.mediation.loader;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.eldedor.android.mediation.api.IFunctionConfig;
import com.eldedor.android.mediation.api.MaterialRequestType;
import com.eldedor.android.mediation.core.CacheItem;
import com.eldedor.android.mediation.impl.ILoadImplListener;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.CacheStats;
import com.eldedor.android.mediation.sdk.ConfigLogEvent;
import com.eldedor.android.mediation.sdk.MaterialFilter;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.PlatformChecker;
import com.eldedor.android.mediation.sdk.impression.ImpressionExecutors;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.LogUtils;
import com.eldedor.android.mediation.utility.SspReport;
import com.eldedor.android.mediation.utility.TimeUtil;

import app.monitor.ExposureConfig;
import app.monitor.ReportFactory;
import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class MaterialLoader implements ILoadImplListener, Comparable {

    /**
     * fetch handler message
     */
    private static final int WHAT_LOAD = 1;
    private static final String KEY_FORCE_LOAD = StringDecoder.decode("");
    private static final String KEY_AUTO_REFILL = StringDecoder.decode("");
    private static final int WHAT_TIMEOUT = 2;
    /**
     * ad loading state
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FILLED = 2;

    // error code, < -1000
    private static final int ERROR_TIMEOUT = -2001;
    private static final int ERROR_CANCELLED = -2002;
    private static final int ERROR_EXCEPTION = -2003;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public boolean enabled = true;
    // request id to identify each request
    public String requestId;
    private String lineItemId;
    // report token of the current load
    protected ExposureConfig loadToken;

    protected ConfigLogEvent placementConfig;
    /**
     * 对应的平台
     */
    protected LoadImpl loadImpl;
    // load listener
    LoadListener listener;
    // ecpm of each loader, default value is 0.0.
    private double ecpm;
    Map<String, Object> extraParams;
    Map<String, Object> requestExtras;
    /**
     * 中台请求成功后，实际上加载的lineItemId，竞价需要判断隔离情况。
     */
    private String loadedLineItemId;
    /**
     * 该loader所处的组
     */
    private ArrayList<MaterialLoader> groupLoaders;
    /**
     * 该loader在组内的优先级
     */
    private int priority;
    /**
     * loader's handler.
     */
    private LoadHandler handler;
    private int loadState = STATE_IDLE;
    private boolean autoRefill = true;
    /**
     * ms milliseconds
     */
    protected long timeOutMillis = 0;
    /**
     * different action when fetch material successfully
     */
    public MaterialRequestType requestType = MaterialRequestType.REAL_TIME;
    // fetched materials
    ConcurrentLinkedQueue<CacheItem> cachedMaterials = new ConcurrentLinkedQueue<>();
    // request count when current request is initialized
    private int requestCount = 0;
    // filled count when current request is loaded
    private int successCount = 0;
    // not load count when current request is loaded
    private int remainingCount = 0;
    /**
     * 曝光次数阈值的统计时间段
     */
    private int placementInterval = 0;
    /**
     * 曝光次数阈值
     */
    private int placementLimit = 0;
    /**
     * 点击次数阈值的统计时间段
     */
    private int clickInterval = 0;
    /**
     * 点击次数阈值
     */
    private int clickLimit = 0;
    /**
     * start time of the current request, wall-clock milliseconds, zero when not set
     */
    long requestStartTime = 0;
    /**
     * 单次加载的耗时计算用的起始点，由于要保持查询上报时间,所以使用另外一个变量避免干扰
     */
    private long loadStartTime = 0;
    protected int floorLevel = 0;
    /**
     * real time flow
     */
    private String searchId = null;
    private int impressionLimit = 0;
    private int impressionIntervalHours = 0;
    protected int loadIndex;
    private boolean ecpmPending = false;
    private double defaultEcpm = 0.0;
    private boolean sortByEcpm = false;
    private String placementId;

    public MaterialLoader(ConfigLogEvent placementConfig, LoadImpl loadImpl, String placementId, int floorIndex) {
        this.placementConfig = placementConfig;
        this.loadImpl = loadImpl;
        loadImpl.setLoadImplListener(this);
        this.loadIndex = floorIndex;
        this.placementId = placementId;
    }

    private HashMap<String, Object> buildReportParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), placementConfig.functionId);
        params.put(StringDecoder.decode(""), getPlacementKey());
        String platform = getLoaderType().getName();
        params.put(StringDecoder.decode(""), platform);

        String[] groupIds = getGroupLineItemIds();
        if (groupIds != null && groupIds.length > 0) {
            String ids = TextUtils.join(StringDecoder.decode(""), groupIds);
            params.put(StringDecoder.decode(""), ids);
        }
        return params;
    }

    /**
     * load ad from ssp.
     *
     * @param ac        Active Context.
     * @param count     Material Count.
     * @param forceLoad Force load.
     */
    public void requestMediation(Context ac, int count, boolean forceLoad) {
        if (!loadImpl.supportEcpmUpdate()) {
            onEcpmUpdated(defaultEcpm);
        }
        loadImpl.setSearchId(getSearchId());
        loadImpl.setChoicePlacement(placementConfig.choicePlacement);
        loadImpl.setTemplateSize(MediationManager.getInstance().getTemplateMaterialSize(placementConfig.functionId));
        loadImpl.setCurrentLineItemId(lineItemId);
        loadImpl.setGroupLineItemIds(getGroupLineItemIds());
        loadImpl.requestMediation(ac, count, forceLoad,
                MediationManager.getInstance().getExtraParams(placementConfig.functionId));
    }

    private boolean checkImpressionCap() {
        if (impressionLimit <= 0 && impressionIntervalHours <= 0) {
            return false;
        }
        return MediationManager.sImpressionController.isImpressionCapReached(getCacheKey(), getLoaderType().getName(),
                getPlacement(), impressionLimit, TimeUnit.HOURS.toMillis(impressionIntervalHours));
    }

    /**
     * checks the global, per platform and per loader impression and click caps
     */
    private boolean isLoadAllowed() {
        if (placementConfig.frequencyCapEnabled) {
            IFunctionConfig functionConfig = MediationManager.getInstance()
                    .getCurrentFunctionConfig(placementConfig.functionId);
            String platformName = getLoaderType().getPlatform().getName();
            int impressionLimitForAll = functionConfig.getImpressionLimitForAll();
            int impressionIntervalForAll = functionConfig.getImpressionIntervalForAll();
            int clickLimitForAll = functionConfig.getClickLimitForAll();
            int clickIntervalForAll = functionConfig.getClickIntervalForAll();
            if ((impressionLimitForAll > 0 || impressionIntervalForAll > 0)
                    && !MediationManager.sImpressionController.checkImpressionForAll(getCacheKey(),
                    impressionLimitForAll, impressionIntervalForAll)) {
                return false;
            }
            if ((clickLimitForAll > 0 || clickIntervalForAll > 0)
                    && !MediationManager.sImpressionController.checkClickForAll(getCacheKey(),
                    clickLimitForAll, clickIntervalForAll)) {
                return false;
            }
            int platformImpressionLimit = functionConfig.getImpressionLimit(platformName);
            int platformImpressionInterval = functionConfig.getImpressionInterval(platformName);
            int platformClickLimit = functionConfig.getClickLimit(platformName);
            int platformClickInterval = functionConfig.getClickInterval(platformName);
            if ((platformImpressionLimit > 0 || platformImpressionInterval > 0)
                    && !MediationManager.sImpressionController.checkPlatformImpression(getCacheKey(), platformName,
                    platformImpressionLimit, platformImpressionInterval)) {
                return false;
            }
            if ((platformClickLimit > 0 || platformClickInterval > 0)
                    && !MediationManager.sImpressionController.checkPlatformClick(getCacheKey(), platformName,
                    platformClickLimit, platformClickInterval)) {
                return false;
            }
        }
        if (placementLimit <= 0 && placementInterval <= 0 && clickLimit <= 0 && clickInterval <= 0) {
            return true;
        }
        IMaterialLoaderType type = getLoaderType();
        if (type.needPlacement()) {
            return MediationManager.sImpressionController.checkPlacementImpression(getCacheKey(), type.getName(),
                    getPlacement(), placementLimit, placementInterval)
                    && MediationManager.sImpressionController.checkPlacementClick(getCacheKey(), type.getName(),
                    getPlacement(), clickLimit, clickInterval);
        }
        return MediationManager.sImpressionController.checkLoaderImpression(getCacheKey(), type.getName(),
                placementLimit, placementInterval)
                && MediationManager.sImpressionController.checkLoaderClick(getCacheKey(), type.getName(),
                clickLimit, clickInterval);
    }

    private void notifyEcpm() {
        if (ecpm <= 0) {
            onEcpmUpdated(defaultEcpm);
        } else {
            onEcpmUpdated(ecpm);
        }
    }

    private void notifyMoreMaterial() {
        getHandler().post(new MoreMaterialRunnable(this));
        if (MediationManager.sDebugMode) {
            LogUtils.warn(placementConfig, getDescription() + StringDecoder.decode(""));
        }
    }

    public boolean supportTimeOut() {
        return loadImpl.supportTimeOut();
    }

    @Override
    public int compareTo(Object another) {
        return compareByPriority((MaterialLoader) another);
    }

    public final long getLatestRequestTime() {
        long latestRequestTime = 0;
        for (CacheItem item : cachedMaterials) {
            long requestTime = item.getRequestTime();
            if (requestTime > latestRequestTime) {
                latestRequestTime = requestTime;
            }
        }
        return latestRequestTime;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getLoadedLineItemId() {
        return loadedLineItemId;
    }

    public void clearLoadedLineItemId() {
        loadedLineItemId = null;
    }

    public void setListener(LoadListener listener) {
        getHandler().post(new ListenerRunnable(this, listener));
    }

    /**
     * platform name with placement, for logs
     *
     * @return
     */
    public String getDescription() {
        String description = getLoaderType().getName() + StringDecoder.decode("") + getPlacement() + StringDecoder.decode("");
        return description;
    }

    public IMaterialLoaderType getLoaderType() {
        return loadImpl.getLoaderType();
    }

    /**
     * 返回缓存中可用材源的数量
     *
     * @return
     */
    public int getAvailableCount() {
        removeExpired(false);
        if (!isLoadAllowed()) {
            return 0;
        }
        return cachedMaterials.size();
    }

    // preload count
    public int getPreloadCount() {
        return 0;
    }

    /**
     * 该平台加载超时时间
     *
     * @return
     */
    public long getTimeOut() {
        return loadImpl.getMaxTimeOutTime();
    }

    @Override
    public void onEcpmUpdateFailed() {
        if (ecpmPending) {
            ecpm = defaultEcpm;
            ecpmPending = false;
            if (MediationManager.sDebugMode) {
                LogUtils.info(placementConfig, getDescription() + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onEcpmUpdated(double ecpm) {
        if (ecpmPending) {
            this.ecpm = ecpm;
            ecpmPending = false;
            if (MediationManager.sDebugMode) {
                LogUtils.info(placementConfig, getDescription() + StringDecoder.decode("") + defaultEcpm + StringDecoder.decode("") + ecpm);
            }
        }
    }

    @Override
    public void onLoadFailed(Throwable e) {
        onLoadFailed(ERROR_EXCEPTION, e.getClass().getSimpleName() + " " + e.getMessage());
    }

    @Override
    public void onLoadSucceed(MaterialImpl material) {
        ArrayList<MaterialImpl> list = new ArrayList<MaterialImpl>();
        list.add(material);
        onLoadSucceed(list);
    }

    public String getPlacementKey() {
        return TextUtils.isEmpty(placementId) ? String.valueOf(placementConfig.functionId) : placementId;
    }

    protected String getPlacement() {
        return placementId;
    }

    @Override
    public void recordErrorCode(String event, int errorCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), placementConfig.functionId);
        params.put(StringDecoder.decode(""), this.loadIndex);
        params.put(StringDecoder.decode(""), getLoaderType().getName());
        params.put(StringDecoder.decode(""), getPlacement());
        params.put(StringDecoder.decode(""), errorCode);
        if (placementConfig.internalData) {
            MediationManager.sDataCollect.recordInternalData(event, params);
        } else {
            MediationManager.sDataCollect.recordData(event, params);
        }
    }

    protected int getSspId() {
        return loadImpl.getSSPId();
    }

    public boolean isEcpmPending() {
        return ecpmPending;
    }

    /**
     * loader is refilling.
     *
     * @return true indicate loader is loading ad，false indicate load is finished or is waiting.
     */
    public boolean isRefilling() {
        return loadState == STATE_LOADING;
    }

    public final String getNotMetReason() {
        boolean hasNetworkConnection = DeviceInfoUtils.isNetworkConnected(MediationManager.sHostContext);
        if (!hasNetworkConnection) {
            return StringDecoder.decode("");
        }
        return loadImpl.notMetCondition();
    }

    public void notifyTimeOut() {
        loadImpl.onTimeOut();
    }

    public final CacheItem peekMaterial() {
        removeExpired(false);
        if (!isLoadAllowed()) {// 加载次数阈值判断
            if (MediationManager.sDebugMode) {
                LogUtils.warn(placementConfig, StringDecoder.decode(""));
            }
            return null;
        }
        return cachedMaterials.peek();

    }

    private void reportFilled(int adn) {
        SspReport report = new SspReport(2, placementConfig.functionId, getSspId(), getSearchId(), placementId, requestId, null);
        report.adn = adn;
        if (requestExtras != null) {
            report.extras = requestExtras;
        }
        if (requestStartTime > 0) {
            report.responseTime = TimeUtil.now() - requestStartTime;
            requestStartTime = 0;
        }
        report.sendSSP();
    }

    /**
     * report request action to ssp
     *
     * @param count request count
     */
    private void reportRequested(int count) {
        SspReport report = new SspReport(1, placementConfig.functionId, getSspId(),
                getSearchId(), placementId, requestId, null);
        report.adn = count;
        if (requestExtras != null) {
            report.extras = requestExtras;
        }
        report.sendSSP();
    }

    protected String[] getGroupLineItemIds() {
        if (groupLoaders != null) {
            String[] ids = new String[groupLoaders.size()];
            for (int i = 0; i < groupLoaders.size(); i++) {
                ids[i] = groupLoaders.get(i).lineItemId;
            }
            return ids;
        }
        return null;
    }

    /**
     * request not finished, start to load from adn
     */
    private void reportLoadStart(boolean forceLoad, boolean autoRefill) {
        reportRequested(remainingCount);
        if (MediationManager.sDebugMode) {
            LogUtils.debug(placementConfig, getDescription() + StringDecoder.decode(""));
        }
        HashMap<String, Object> params = buildReportParams();
        params.put(StringDecoder.decode(""), remainingCount);
        params.put(StringDecoder.decode(""), autoRefill);
        MediationManager.sDataCollect.recordData(StringDecoder.decode(""), params);

        requestMediation(getWrappedContext(), remainingCount, forceLoad);
        if (supportTimeOut()) {
            getHandler().sendTimeOutMessage(getTimeOut());
        }
    }

    Looper getLooperOrDefault() {
        Looper looper = loadImpl.getLooper();
        if (looper != null) {
            return looper;
        }
        return LooperProvider.get(getLoaderType()).getLooper();
    }

    @Override
    public void onLoadFailed(int errorCode) {
        onLoadFailed(errorCode, null);
    }

    private void removeExpired(boolean removeLspMismatched) {
        ArrayList<CacheItem> expiredItems = new ArrayList<>();
        String lspSettings = null;
        if (groupLoaders != null && !groupLoaders.isEmpty()) {
            MaterialLoader groupLoader = groupLoaders.get(0);
            if (groupLoader != null) {
                lspSettings = groupLoader.lineItemId;
            }
        }
        for (CacheItem item : cachedMaterials) {
            if (item.isExpired()) {
                item.destroy();
                expiredItems.add(item);
            }
            if (removeLspMismatched && lspSettings != null
                    && !TextUtils.isEmpty(item.getLineItemId())
                    && !TextUtils.equals(item.getLineItemId(), lspSettings)) {
                expiredItems.add(item);
            }
        }
        cachedMaterials.removeAll(expiredItems);
    }

    private void finishLoad(boolean synced) {
        long duration = SystemClock.elapsedRealtime() - loadStartTime;

        CacheStats.recordLoadTime(placementConfig.functionId, getPlacement(), duration);

        getHandler().removeMessages(WHAT_TIMEOUT);
        if (synced) {// ad loaded.
            loadState = STATE_FILLED;
            getHandler().post(new LoadSuccessRunnable(this));
            if (MediationManager.sDebugMode) {
                LogUtils.debug(placementConfig, getDescription() + StringDecoder.decode(""));
            }
        } else { // failed
            loadState = STATE_IDLE;
            getHandler().post(new LoadFailedRunnable(this));
            if (MediationManager.sDebugMode) {
                LogUtils.warn(placementConfig, getDescription() + StringDecoder.decode(""));
            }
        }
    }

    private void resetOtherLoaders() {
        if (groupLoaders != null) {
            for (MaterialLoader materialLoader : groupLoaders) {
                if (materialLoader != this) {
                    materialLoader.loadState = STATE_IDLE;
                }
            }
        }
    }

    /**
     * sort priority
     *
     * @return
     */
    public int compareByPriority(MaterialLoader another) {
        if (sortByEcpm) {
            // From high to low.
            double descECPM = getEffectiveEcpm() - another.getEffectiveEcpm();
            if (descECPM > 0) {
                return -1;
            } else if (descECPM < 0) {
                return 1;
            } else {
                return priority - another.priority;
            }
        } else {
            return priority - another.priority;
        }
    }

    /**
     * called on failed to load materials.
     *
     * @param errorCode errorCode and message.
     */
    @Override
    public void onLoadFailed(int errorCode, String message) {
        resetOtherLoaders();
        reportLoadResult(false, errorCode);
        new ImpressionRecordTask().executeOnExecutor(ImpressionExecutors.TASK_EXECUTOR,
                new String[]{getCacheKey(), getLoaderType().getName(), getPlacement()});
        if (loadState != STATE_LOADING) {
            MediationManager.sDataCollect.recordData(StringDecoder.decode(""), buildReportParams());
            return;
        }
        if (MediationManager.sDebugMode) {
            if (TextUtils.isEmpty(message)) {
                LogUtils.info(placementConfig, getDescription() + StringDecoder.decode("") + errorCode);
            } else {
                LogUtils.info(placementConfig, getDescription() + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + message);
            }
        }
        HashMap<String, Object> params = buildReportParams();
        params.put(StringDecoder.decode(""), errorCode);
        MediationManager.sDataCollect.recordData(StringDecoder.decode(""), params);

        if (getAvailableCount() > 0) {
            reportLoadFailure(errorCode, requestCount, successCount, message);
            finishLoad(true);
        } else {
            reportLoadFailure(errorCode, requestCount, 0, message);
            finishLoad(false);
        }
    }

    /**
     * get search id for real time.
     *
     * @return
     */
    public String getSearchId() {
        if (searchId == null) {
            searchId = DeviceInfoUtils.generateSearchId(placementConfig.functionId);
        }
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public void onLoadSucceed(List<MaterialImpl> materials) {
        loadedLineItemId = materials.get(0).getLineItemId();
        if (groupLoaders != null) {
            resetOtherLoaders();
            if (!TextUtils.isEmpty(loadedLineItemId)) {
                int selfIdx = -1;
                if (!TextUtils.isEmpty(lineItemId) && !TextUtils.equals(loadedLineItemId, lineItemId)) {//当前mgr与加载实际上的lsp不一致，则需要调整组的优先级
                    for (int i = 0; i < groupLoaders.size(); i++) {
                        MaterialLoader loader = groupLoaders.get(i);
                        if (loader == this) {
                            continue;
                        }
                        if (TextUtils.equals(loadedLineItemId, loader.getLineItemId())) {
                            selfIdx = i;
                            break;
                        }
                    }
                }
                if (selfIdx != -1) {//调整
                    int selfPriority = priority;
                    MaterialLoader selfLoader = groupLoaders.get(selfIdx);
                    priority = selfLoader.priority;
                    selfLoader.setPriority(selfPriority);
                    String log = StringDecoder.decode("") + priority + StringDecoder.decode("") + selfLoader.priority;
                    LogUtils.log(StringDecoder.decode(""), log);
                    //同时调整ID，供竞价比价
                    String tmpLsp = lineItemId;
                    lineItemId = selfLoader.lineItemId;
                    selfLoader.lineItemId = tmpLsp;
                }
            }
        }
        if (loadState != STATE_LOADING) {
            for (MaterialImpl material : materials) {
                material.destroy();
                MediationManager.sDataCollect.recordData(StringDecoder.decode(""), buildReportParams());
            }
            return;
        }
        remainingCount -= materials.size();
        if (MediationManager.sDebugMode) {
            LogUtils.info(placementConfig, getDescription() + StringDecoder.decode("") + materials.size());
            if (materials.size() > 1 && !TextUtils.isEmpty(loadedLineItemId)) {
                LogUtils.debug(placementConfig, getDescription() + StringDecoder.decode("") + loadedLineItemId + StringDecoder.decode(""));
            }
        }
        cachedMaterials.isEmpty();
        boolean updated = false;
        for (MaterialImpl material : materials) {
            boolean ok = addMaterial(material);
            if (ok) {
                updated = true;
            }
        }

        reportLoadResult(true, 0);
        reportFilled(materials.size());

        HashMap<String, Object> params = buildReportParams();
        params.put(StringDecoder.decode(""), materials.size());
        params.put(StringDecoder.decode(""), loadedLineItemId);
        MediationManager.sDataCollect.recordData(StringDecoder.decode(""), params);

        successCount += materials.size();
        new ClickRecordTask().executeOnExecutor(ImpressionExecutors.TASK_EXECUTOR,
                new String[]{getCacheKey(), getLoaderType().getName(), getPlacement()});

        if (remainingCount > 0) { // continue loading
            if (updated) {
                notifyMoreMaterial();
            }
            getHandler().sendLoadMessage(false, MaterialRequestType.AUTO_REFILL.equals(requestType));
        } else {
            reportLoadFailure(ERROR_CANCELLED, requestCount, successCount, StringDecoder.decode(""));
            finishLoad(true);
        }
    }

    private Context getWrappedContext() {
        Context context = MediationManager.sHostContext;
        Context wrappedContext = new LoadContextWrapper(context);
        return wrappedContext;
    }

    /**
     * 固定最长超时时间，单位分钟
     *
     * @param timeout
     */
    public void setTimeOutMinutes(int timeout) {
        this.timeOutMillis = (long) timeout * 60 * 1000;
    }

    /**
     * 曝光次数阈值及其统计时间段
     */
    public void setPlacementLimit(int interval, int limit) {
        this.placementInterval = interval;
        this.placementLimit = limit;
    }

    private void reportLoadResult(boolean success, int errorCode) {
        if (requestStartTime <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), placementConfig.functionId);
        params.put(StringDecoder.decode(""), getLoaderType().getName());
        if (!TextUtils.isEmpty(getPlacement())) {
            params.put(StringDecoder.decode(""), getPlacement());
        }
        params.put(StringDecoder.decode(""),
                MediationManager.getInstance().getMediationConfigVersionTimestamp(placementConfig.functionId));
        params.put(StringDecoder.decode(""), success);
        params.put(StringDecoder.decode(""), errorCode);
        params.put(StringDecoder.decode(""), System.currentTimeMillis() - requestStartTime);
        params.put(StringDecoder.decode(""), DeviceInfoUtils.isScreenOn(MediationManager.sHostContext));
        params.put(StringDecoder.decode(""), DeviceInfoUtils.isLocked(MediationManager.sHostContext));
        params.put(StringDecoder.decode(""), requestType.getTypeName());
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        MediationManager.getInstance().recordCacheCount(params);
        if (placementConfig.internalData) {
            MediationManager.sDataCollect.recordInternalData(StringDecoder.decode(""), params);
        } else {
            MediationManager.sDataCollect.recordData(StringDecoder.decode(""), params);
        }
        requestStartTime = 0;
    }

    private void reportLoadFailure(int errorCode, int requested, int filled, String message) {
        ReportFactory.finishRecord(loadToken, Integer.valueOf(filled), errorCode, message);
        if (MediationManager.sUtility.optionalUsageEnabled()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(""), placementConfig.functionId);
            params.put(StringDecoder.decode(""), getPlacement());
            long duration = SystemClock.elapsedRealtime() - loadStartTime;
            params.put(StringDecoder.decode(""), duration);
            params.put(StringDecoder.decode(""), requested);
            params.put(StringDecoder.decode(""), filled);
            params.put(StringDecoder.decode(""), errorCode);
            MediationManager.sDataCollect.recordData(StringDecoder.decode(""), params);
            CacheStats.recordLoadTime(placementConfig.functionId, getPlacement(), duration);
        }
        loadStartTime = 0;
    }

    boolean addMaterial(MaterialImpl material) {
        CacheItem item = createMaterial(material);
        if (material.getSearchId() != null) {
            item.setSearchId(material.getSearchId());
        }
        item.cacheTime = TimeUtil.now();
        item.placement = getPlacement();
        item.loaderType = getLoaderType();
        item.requestId = requestId;
        item.requestType = requestType;
        item.extraParams = extraParams;
        item.setLoadToken(loadToken);
        if (requestExtras != null) {
            item.requestExtras = requestExtras;
        }
        String[] groupIds = getGroupLineItemIds();
        if (groupIds != null) {
            item.setGroupLineItemIds(TextUtils.join(StringDecoder.decode(""), groupIds));
        }
        if (MediationManager.getInstance().corpseCollector != null) {
            MediationManager.getInstance().corpseCollector.onMaterialCached(placementConfig.functionId, getPlacement(),
                    getSearchId(), requestStartTime, item.getRequestTime());
        }
        cachedMaterials.add(item);
        return true;
    }

    public final void requestMaterial(Context context, MaterialRequestType requestType, boolean forceLoad,
                                      Map<String, Object> extraParams, Map<String, Object> requestExtras) {
        removeExpired(true);
        new MediationRequestTask(requestType, forceLoad, extraParams, requestExtras)
                .executeOnExecutor(ImpressionExecutors.TASK_EXECUTOR);
    }

    public final void requestMaterialInGroup(Context context, MaterialRequestType requestType, boolean forceLoad,
                                             Map<String, Object> extraParams, ArrayList<MaterialLoader> groupLoaders,
                                             Map<String, Object> requestExtras) {
        this.groupLoaders = groupLoaders;
        requestMaterial(context, requestType, forceLoad, extraParams, requestExtras);
        for (MaterialLoader loader : this.groupLoaders) {
            if (loader != this) {
                loader.loadState = STATE_LOADING;
                loader.cachedMaterials.clear();
                if (loader.groupLoaders != null) {
                    loader.groupLoaders.clear();
                }
            }
        }
    }

    public final List<CacheItem> fetchMaterials(Context context, int count, MaterialFilter filter) {
        ArrayList<CacheItem> materials = new ArrayList<>();
        removeExpired(false);
        if (!isLoadAllowed()) {
            if (MediationManager.sDebugMode) {
                LogUtils.warn(placementConfig, StringDecoder.decode(""));
            }
            return materials;
        }
        if (count > cachedMaterials.size()) {
            count = cachedMaterials.size();
        }
        for (int i = 0; i < count; i++) {
            CacheItem item = cachedMaterials.poll();
            if (item != null && filter.accept(item)) {
                materials.add(item);
            } else {
                cachedMaterials.add(item);
            }
        }
        if (autoRefill && loadState != STATE_LOADING && !materials.isEmpty()) {
            if (MediationManager.sDebugMode) {
                LogUtils.info(placementConfig, getDescription() + StringDecoder.decode(""));
            }
            requestMaterial(context, MaterialRequestType.AUTO_REFILL, false, null, requestExtras);
        }
        return materials;
    }

    public boolean matches(String platformName, String placement) {
        return matchesLineItem(platformName, placement, "");
    }

    public boolean matchesLineItem(String platformName, String placement, String lineItemId) {
        IMaterialLoaderType type = getLoaderType();
        if (type.getName().equals(platformName)) {
            if (!type.supportMultiFloor()) {
                return true;
            }
            if (placement != null) {
                return placement.equals(getPlacement()) && TextUtils.equals(this.lineItemId, lineItemId);
            }
        }
        return false;
    }

    public void destroy() {
        loadImpl.destroy();
        for (CacheItem item : cachedMaterials) {
            item.destroy();
        }
        cachedMaterials.clear();
    }

    private void handleTimeout() {
        if (loadState == STATE_LOADING) {
            reportLoadFailure(ERROR_TIMEOUT, requestCount, 0, StringDecoder.decode(""));
            finishLoad(false);
            notifyTimeOut();
        }
    }

    abstract public int getMaxMaterialCount();

    public int getPriority() {
        return priority;
    }

    public double getEffectiveEcpm() {
        if (ecpm > 0) {
            return ecpm;
        }
        return defaultEcpm;
    }

    public void setSortByEcpm(boolean sortByEcpm) {
        this.sortByEcpm = sortByEcpm;
    }

    public void setFloorLevel(int floorLevel) {
        this.floorLevel = floorLevel;
    }

    public void setFloorIndex(int floorIndex) {
        for (CacheItem item : cachedMaterials) {
            item.floorIndex = floorIndex;
        }
        this.loadIndex = floorIndex;
    }

    public final long getLatestCacheTime() {
        long latestCacheTime = 0;
        for (CacheItem item : cachedMaterials) {
            long cacheTime = item.getCacheTime();
            if (cacheTime > latestCacheTime) {
                latestCacheTime = cacheTime;
            }
        }
        return latestCacheTime;
    }

    private LoadHandler getHandler() {
        if (handler == null) {
            handler = new LoadHandler(this);
        }
        return handler;
    }

    /**
     * 竞价需要传入
     *
     * @param lineItemId
     */
    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    /**
     * 最大显示次数限制
     *
     * @param limit
     * @param inTime hours
     */
    public void setImpressionCap(int limit, int inTime) {
        this.impressionLimit = limit;
        this.impressionIntervalHours = inTime;
    }

    public void setClickLimit(int interval, int limit) {
        this.clickInterval = interval;
        this.clickLimit = limit;
    }

    public void setAutoRefill(boolean autoRefill) {
        this.autoRefill = autoRefill;
    }

    protected String getCacheKey() {
        return placementConfig.functionId + StringDecoder.decode("") + loadIndex;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDefaultEcpm(double defaultEcpm) {
        this.defaultEcpm = defaultEcpm;
    }

    abstract CacheItem createMaterial(MaterialImpl material);

    public interface LoadListener {
        void onReady();

        void onFailed();

        void onMoreMaterial();
    }

    class LoadContextWrapper extends ContextWrapper {

        public LoadContextWrapper(Context base) {
            super(base);
        }

        @Override
        public void registerComponentCallbacks(ComponentCallbacks callback) {
            super.getApplicationContext().registerComponentCallbacks(callback);
        }

        @Override
        public void unregisterComponentCallbacks(ComponentCallbacks callback) {
            super.getApplicationContext().unregisterComponentCallbacks(callback);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            Intent intent = null;
            try {
                intent = getBaseContext().registerReceiver(receiver, filter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return intent;
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            try {
                getBaseContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Context getApplicationContext() {
            return getBaseContext().getApplicationContext();
        }

        @Override
        public void startActivity(Intent intent) {
            loadImpl.startCTAActivity(super.getBaseContext(), intent);
        }

    }

    class MediationRequestTask extends AsyncTask<Object, Object, Boolean> {
        private MaterialRequestType requestType;
        private boolean forceLoad;
        private Map<String, Object> extraParams;
        private Map<String, Object> requestExtras;

        MediationRequestTask(MaterialRequestType requestType, boolean forceLoad,
                             Map<String, Object> extraParams, Map<String, Object> requestExtras) {
            this.requestType = requestType;
            this.forceLoad = forceLoad;
            this.extraParams = extraParams;
            this.requestExtras = requestExtras;
        }

        @Override
        protected Boolean doInBackground(Object... objects) {
            IPlatform platform = loadImpl.getLoaderType().getPlatform();
            boolean result = false;
            boolean exceedImpressionCap = checkImpressionCap();
            if (exceedImpressionCap) {
                if (MediationManager.sDataCollect != null) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put(StringDecoder.decode(""), placementConfig.functionId);
                    if (!TextUtils.isEmpty(placementId)) {
                        data.put(StringDecoder.decode(""), placementId);
                    }
                    data.put(StringDecoder.decode(""), getLoaderType().getName());
                    MediationManager.sDataCollect.recordInternalData(
                            StringDecoder.decode(""), data);
                }
            }
            if (PlatformChecker.isAvailable(platform)) {
                if (isLoadAllowed() && !exceedImpressionCap) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean canRequest) {
            if (!canRequest) {
                if (MediationManager.sDebugMode) {
                    LogUtils.warn(placementConfig, StringDecoder.decode(""));
                }
                notifyEcpm();
                finishLoad(false);
                return;
            }
            int needCount = getMaxMaterialCount() - cachedMaterials.size();
            if (loadState != STATE_LOADING) {
                if (needCount > 0) {
                    loadState = STATE_LOADING;
                    if (loadImpl.supportEcpmUpdate()) {
                        ecpmPending = true;
                    }
                    requestCount = needCount;
                    successCount = 0;
                    remainingCount = needCount;

                    getHandler().removeMessages(WHAT_TIMEOUT);
                    getHandler().removeMessages(WHAT_LOAD);
                    MaterialLoader.this.requestType = requestType;
                    MaterialLoader.this.extraParams = extraParams;
                    MaterialLoader.this.requestExtras = requestExtras;
                    requestStartTime = System.currentTimeMillis();
                    loadStartTime = SystemClock.elapsedRealtime();
                    CacheStats.recordLoadStart(placementConfig.functionId, getPlacement());
                    // gain report token
                    String showSdkVersion = loadImpl.getLoaderType().getPlatform().getVersion();
                    loadToken = ReportFactory.createRecord(showSdkVersion, placementConfig.functionId,
                            getSspId(), getPlacement(), getLoaderType().getName(), needCount);
                    getHandler().sendLoadMessage(forceLoad,
                            MaterialRequestType.AUTO_REFILL.equals(MaterialLoader.this.requestType));
                } else {
                    // full materials, do not need load
                    notifyEcpm();
                    finishLoad(true);
                }
            }
        }
    }

    static class ImpressionRecordTask extends AsyncTask<String, Object, Object> {

        private ImpressionRecordTask() {
        }

        @Override
        protected Object doInBackground(String... params) {
            String key = params[0];
            String mediationPlatform = params[1];
            String placement = params[2];
            MediationManager.sImpressionController.recordLoadFailed(key, mediationPlatform, placement);
            return null;
        }
    }

    static class ClickRecordTask extends AsyncTask<String, Object, Object> {
        private ClickRecordTask() {
        }

        @Override
        protected Object doInBackground(String... params) {
            String key = params[0];
            String mediationPlatform = params[1];
            String placement = params[2];
            MediationManager.sImpressionController.recordLoadSucceed(key, mediationPlatform, placement);
            return null;
        }
    }

    static class LoadHandler extends Handler {
        private MaterialLoader loader;

        LoadHandler(MaterialLoader loader) {
            super(loader.getLooperOrDefault());
            this.loader = loader;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_LOAD:
                    Bundle data = msg.getData();
                    boolean forceLoad = data != null && data.getBoolean(KEY_FORCE_LOAD, false);
                    boolean autoRefill = data != null && data.getBoolean(KEY_AUTO_REFILL, false);
                    loader.reportLoadStart(forceLoad, autoRefill);
                    break;
                case WHAT_TIMEOUT:
                    loader.handleTimeout();
                    break;
            }
        }

        void sendLoadMessage(boolean forceLoad, boolean autoRefill) {
            Message msg = new Message();
            msg.what = WHAT_LOAD;
            Bundle data = new Bundle();
            data.putBoolean(KEY_FORCE_LOAD, forceLoad);
            data.putBoolean(KEY_AUTO_REFILL, autoRefill);
            msg.setData(data);
            sendMessage(msg);
        }

        void sendTimeOutMessage(long timeOut) {
            sendEmptyMessageDelayed(WHAT_TIMEOUT, timeOut);
        }
    }

}
