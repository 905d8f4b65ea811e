package com.baidu.mobads.production;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProd;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.loader.AdContainerLoader2;
import com.baidu.mobads.openad.event.AdEvent;
import com.baidu.mobads.openad.network.EventDispatcher;
import com.baidu.mobads.openad.request.AdEventInfo;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.AdRequest;

import java.util.HashMap;

/**
 * Base of the SDK's ad products (splash, interstitial, banner, content, hybrid): each one reaches the ad plugin
 * through the one plugin loader. A product builds its request, hands it to the request loader, puts the ad of the
 * answer in the plugin's container and follows the container (loaded, started, stopped), telling its listeners.
 */
public abstract class AdProduction extends EventDispatcher implements IXAdProd {
    /** Event types the base dispatches (the products dispatch their own too). */
    public static final String EVENT_ERROR = "AdError";
    public static final String EVENT_STOPPED = "AdStopped";

    private static volatile AdContainerLoader2 containerLoader;

    private final IXAdLogger baseLogger = XAdSDKFoundationFacade.getInstance().getAdLogger();
    protected final Context context;
    protected Activity activity;
    protected String id;
    protected String placeId;
    public RelativeLayout adSlotBase;
    protected IXAdConstants4PDK.SlotType slotType;
    protected int timeoutMillis;
    protected AdRequest currentRequest;
    public IXAdContainer adContainer;
    protected IXAdInstanceInfo adInstanceInfo;
    private IXAdResponseInfo adResponseInfo;
    private int requestIndex;

    protected AdProduction(Context context) {
        this.context = context;
        synchronized (AdProduction.class) {
            if (containerLoader == null) {
                containerLoader = new AdContainerLoader2(context.getApplicationContext());
            }
        }
    }

    /** The loaded plugin's factory, or null while no plugin is loaded. */
    public static IXAdContainerFactory getContainerFactory() {
        AdContainerLoader2 loader = containerLoader;
        return loader == null ? null : loader.getContainerFactory();
    }

    public abstract IXAdRequestInfo getAdRequestInfo();

    /** Builds the product's request and hands it on ({@link #requestAd}). */
    public abstract void request();

    public void setId(String id) {
        this.id = id;
    }

    public void setActivity(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public void setAdSlotBase(RelativeLayout adSlotBase) {
        this.adSlotBase = adSlotBase;
    }

    public void registerPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /** Asks for an ad again (the products' load entries). */
    public void load() {
        request();
    }

    /** Drops what the last request left. */
    protected void prepareRequest() {
        if (adContainer != null) {
            adContainer.destroy();
        }
        adContainer = null;
        adInstanceInfo = null;
        adResponseInfo = null;
    }

    /** Sets the request timeout; the products that need one set {@link #timeoutMillis}. */
    public void initTimeout() {
    }

    /** Sends a request ({@link #doRequest}). */
    protected void requestAd(AdRequest request) {
        doRequest(request);
    }

    /** By default the request loader answers; the product decides how ({@link #handleRequestResult}). */
    public void doRequest(AdRequest request) {
        currentRequest = request;
        initTimeout();
        requestIndex++;
        AdEventInfo eventInfo = new AdEventInfo(request.getRequestUrl(), null);
        handleRequestResult(eventInfo, new AdServerLoader(this), requestIndex);
    }

    /** By default the ad server answers the request. */
    public void handleRequestResult(AdEventInfo eventInfo, AdLoadCallback callback, int index) {
        callback.deliverIndex(eventInfo, index);
    }

    /** The request loader's answer: keeps the ad and renders it in the container, or downloads its creative first. */
    public void onAdResponse(IXAdResponseInfo responseInfo, IXAdContainer container) {
        setAdResponseInfo(responseInfo);
        handleResponse(responseInfo);
        adInstanceInfo = responseInfo.getPrimaryAdInstanceInfo();
        adContainer = container;
        if (adInstanceInfo != null && shouldCheckCreative(adInstanceInfo)) {
            onCreativeChecked(getCreativeUrl(adInstanceInfo) != null, adInstanceInfo);
        }
        if (adInstanceInfo != null && shouldDownloadCreative(adInstanceInfo)) {
            downloadSplashAd();
        } else {
            startRender();
        }
    }

    /** A product's look at the response before it renders. */
    public void handleResponse(IXAdResponseInfo responseInfo) {
    }

    public IXAdResponseInfo getAdResponseInfo() {
        return adResponseInfo;
    }

    public void setAdResponseInfo(IXAdResponseInfo adResponseInfo) {
        this.adResponseInfo = adResponseInfo;
    }

    public void startRender() {
        if (adContainer != null) {
            adContainer.load();
        }
    }

    /** Starts the container: it shows its ad in the slot. */
    public void start() {
        if (adContainer != null) {
            adContainer.start();
        }
    }

    public void close() {
        if (adContainer != null) {
            adContainer.stop();
        }
    }

    /** The container calls these as its ad loads, shows and ends. */
    public abstract void onAdLoaded(IXAdContainer container, HashMap<String, Object> info);

    public void onAdStarted(IXAdContainer container, HashMap<String, Object> info) {
    }

    public void onAdStopped(IXAdContainer container, HashMap<String, Object> info) {
        handleAdStopped();
    }

    protected void handleAdStopped() {
        dispatchEvent(new AdEvent(EVENT_STOPPED));
    }

    /** The slot view the product shows its ads in. */
    @Override
    public RelativeLayout getProdBase() {
        return adSlotBase;
    }

    public IXAdProdInfo getProdInfo() {
        return currentRequest == null ? null : currentRequest.getRequestData();
    }

    /** The creative is ready (downloaded or not needed): render it. */
    protected void notifyLoaded(String message) {
        baseLogger.d(message);
        startRender();
    }

    public void handleError(String message) {
        baseLogger.e(message);
        HashMap<String, Object> data = new HashMap<>();
        data.put("message", message);
        dispatchEvent(new AdEvent(EVENT_ERROR, data));
    }

    public boolean isSplash() {
        return false;
    }

    /** A splash's 3D creative is fetched before it shows. */
    protected boolean isSplash3D() {
        return isSplash() && adInstanceInfo != null && adInstanceInfo.getCreativeType() == IXAdInstanceInfo.CreativeType.RICH_MEDIA;
    }

    protected boolean isMainPictureCreative(IXAdInstanceInfo adInfo) {
        return adInfo.getCreativeType() == IXAdInstanceInfo.CreativeType.STATIC_IMAGE && adInfo.getMainPictureUrl() != null;
    }

    protected boolean needsCreativeCheck(IXAdInstanceInfo adInfo) {
        return isMainPictureCreative(adInfo);
    }

    public boolean shouldCheckCreative(IXAdInstanceInfo adInfo) {
        return false;
    }

    public void onCreativeChecked(boolean ok, IXAdInstanceInfo adInfo) {
    }

    public String getCreativeUrl(IXAdInstanceInfo adInfo) {
        return null;
    }

    public boolean shouldDownloadCreative(IXAdInstanceInfo adInfo) {
        return false;
    }

    public void downloadSplashAd() {
        startRender();
    }
}
