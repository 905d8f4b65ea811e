/*
 * A WebView that shows an ad landing page, starts downloads, opens non-HTTP links through intents
 * and records timed tracking events. Lifecycle and timing calls go through addEvent, which posts
 * an AddEventTask that appends to pendingEvents. destroy adds the active and idle durations and
 * hands the whole list to WebEventTracker in one report. handleUrl turns video URLs into downloads
 * and resolves other non-HTTP links to intents; it leaves HTTP links to the WebView. notifyUrl
 * keeps a single DownloadListenerAdapter registered, and its progress is pushed back into the page
 * through WebViewScriptBridge.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AdWebView extends BaseWebView implements DownloadListener, TrackingListener {
    public AdData request;
    public Context context;
    public CountdownTimer timer;
    public WebListener listener;
    public Dialog dialog;

    /**
     * Cleared by stopTimer, and read by other classes through getReportedCodes.
     */
    public List<Integer> reportedCodes = new ArrayList<>();

    /**
     * True while the 15000 ms countdown runs. startTimer and stopTimer test it so that neither
     * acts twice.
     */
    public boolean timing;
    /**
     * Set by handleUrl once an external intent resolves; startTimer does nothing until then.
     */
    public boolean readyToLoad;
    /**
     * Set through setFullscreen, and gates the script in loadContent.
     */
    public boolean pageReady;
    /**
     * wallClockBase and elapsedBase are taken together on the first addEvent. A wallClockBase of 0
     * means no reading has been taken yet.
     */
    public long wallClockBase = 0;
    public long elapsedBase = 0;
    public String originalUrl;
    /**
     * The last non-HTTP URL given to handleUrl. It is included in every reportCode log and is null
     * before such a URL arrives.
     */
    public String pendingUrl;
    /**
     * Created on first use by AddEventTask or addEventAt, and sent in destroy only if it is
     * non-empty.
     */
    public List<WebEventTracker.Event> pendingEvents;

    /**
     * Elapsed milliseconds summed over each resume-to-pause span. idleDuration sums each
     * pause-to-resume span, and a lastResumeTime of 0 means resumeTiming has never run.
     */
    public long activeDuration;
    public long idleDuration;
    public long lastResumeTime;
    public long lastPauseTime;

    public TrackingParams additionTracking;
    public DownloadListenerAdapter downloadTask;


    public AdWebView(Context context, AdData request, Dialog dialog) {
        super(context);
        this.request = request;
        this.context = context;
        this.dialog = dialog;
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        initSettings();
        // This call comes after initSettings, so LOAD_DEFAULT is the cache mode in effect.
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        setDownloadListener(this);
        setupClients();
    }

    /**
     * These static accessors let helper classes such as AddEventTask read and replace fields.
     * setPendingEvents returns the list it stored.
     */
    public static WebListener getListener(AdWebView webView) {
        return webView.listener;
    }

    public static Dialog getDialog(AdWebView webView) {
        return webView.dialog;
    }

    public static AdData getRequest(AdWebView webView) {
        return webView.request;
    }

    public static List getReportedCodes(AdWebView webView) {
        return webView.reportedCodes;
    }

    public static List getPendingEvents(AdWebView webView) {
        return webView.pendingEvents;
    }

    public static void addEvent(AdWebView webView, String url, WebEventTracker.EventType eventType) {
        webView.addEvent(url, eventType);
    }

    public static boolean handleUrl(AdWebView webView, String url) {
        return webView.handleUrl(url);
    }

    public static List setPendingEvents(AdWebView webView, List pendingEvents) {
        webView.pendingEvents = pendingEvents;
        return pendingEvents;
    }

    /**
     * The first call only resets idleDuration to 0. After that, each call adds the time since the
     * last pause; for example, a pause at 10000 and a resume at 13000 add 3000 ms.
     */
    public void resumeTiming() {
        if (lastResumeTime == 0) {
            idleDuration = 0;
        } else {
            idleDuration += (SystemClock.elapsedRealtime() - lastPauseTime);
        }
        lastResumeTime = SystemClock.elapsedRealtime();
        addEvent(originalUrl, WebEventTracker.EventType.RESUME_TIMING);
    }

    /**
     * If resumeTiming has never run, activeDuration is reset to 0. Otherwise the span since the
     * last resume is added; for example, a resume at 5000 and a pause at 9000 add 4000 ms.
     */
    public void pauseTiming() {
        if (lastResumeTime == 0) {
            activeDuration = 0;
        } else {
            activeDuration += (SystemClock.elapsedRealtime() - lastResumeTime);
        }
        lastPauseTime = SystemClock.elapsedRealtime();
        addEvent(originalUrl, WebEventTracker.EventType.PAUSE_TIMING);
    }

    public void reportOpen() {
        addEvent(originalUrl, WebEventTracker.EventType.OPEN);
    }

    public void reportClose() {
        addEvent(originalUrl, WebEventTracker.EventType.CLOSE);
    }

    @Override
    public void destroy() {
        // The durations go in the event's timestamp slot together with originalUrl. They are
        // appended directly rather than posted, so they are in the list before the report below.
        addEventAt(activeDuration, WebEventTracker.EventType.ACTIVE_TIME);
        addEventAt(idleDuration, WebEventTracker.EventType.IDLE_TIME);
        super.destroy();
        readyToLoad = false;
        timing = false;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        List<WebEventTracker.Event> pendingEvents = this.pendingEvents;
        if (pendingEvents != null && pendingEvents.size() > 0) {
            // The report is keyed by the request's trackingKey and slot.
            WebEventTracker.Holder.INSTANCE.report(pendingEvents, request.trackingKey, request.config.slot);
        }
        DownloadListenerAdapter downloadTask = this.downloadTask;
        if (downloadTask != null) {
            // This unregisters the adapter so that the storage stops calling back into this
            // destroyed view.
            downloadTask.statusCallback.removeListener(downloadTask.key, downloadTask.url, downloadTask);
            this.downloadTask = null;
        }
    }

    /**
     * Runs only after handleUrl has set readyToLoad and while no countdown is running. The timer
     * is reused if present and reset to 15000 ms on every start, and TimeoutCallback handles
     * expiry.
     */
    public void startTimer() {
        if (readyToLoad && !timing) {
            timing = true;
            reportCode(3);

            if (timer == null) {
                timer = new CountdownTimer();
                timer.listener = new TimeoutCallback(this);
            }
            timer.duration = 15000L;
            timer.remaining = timer.duration;
            timer.start();
        }
    }

    /**
     * Clears both flags, so a new handleUrl is needed before the timer can start again. Code 103
     * is logged after reportedCodes is emptied.
     */
    public void stopTimer() {
        if (timing && timer != null) {
            timing = false;
            readyToLoad = false;
            timer.cancel();
            timer = null;
            reportedCodes.clear();
            reportCode(103);
        }
    }

    public void setupClients() {
        // Both clients hold this view and reach its fields through the static accessors.
        setWebChromeClient(new TitleChromeClient(this));
        setWebViewClient(new AdWebViewClient(this));

    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        String logMessage = StringDecoder.decode("WF4lWUZcXQkFUWFDAEZEGA==") + url;
        // A null or empty URL starts nothing.
        if (!TextUtils.isEmpty(url)) {
            // The adjusted URL becomes the download URL, while the RequestSpec keeps the URL as it
            // came in.
            String videoUrl = UrlUtils.appendSuffix(url, mimeType);
            String filename = URLUtil.guessFileName(url, null, mimeType);
            RequestSpec spec = new RequestSpec(String.valueOf(request.adId), url);
            // The request's tracking parameters are merged with any set through
            // setAdditionTracking.
            TrackingParams params = TrackingParams.merge(request.trackingParams, additionTracking);
            DownloadInfo builder = new DownloadInfo();
            builder.mimeType = mimeType;
            builder.downloadUrl = videoUrl;
            builder.fileName = filename;
            builder.trackInfo = params;
            // downloadType 2 marks the download as background.
            builder.visibility = request.downloadType == 2 ? DownloadInfo.Visibility.HIDDEN : DownloadInfo.Visibility.VISIBLE;
            DownloadInfo metaData = builder;
            // The download manager is picked by the request config's storageKey.
            AppDownloadManager storage = NagaUtils.getStorage(request.config.storageKey, getContext());
            Activity activity = ViewUtils.findActivity(this);
            // The request event is dispatched before the download is handed to the manager.
            RequestEvents.Holder.INSTANCE.dispatch(StringDecoder.decode("U18WWF1dUAI="), spec);
            DownloadEventHandler eventHandler = new DownloadEventHandler(spec, params, context);
            storage.startDownload(metaData, eventHandler, activity);
        }
    }

    /**
     * Returns true when this method consumed the URL, whether as a download, a launched intent, or
     * a rejected link with a logged code. It returns false for URLs that UrlUtils.isHttpUrl
     * accepts, leaving them to the WebView.
     */
    public final boolean handleUrl(String s) {
        if (UrlUtils.isVideoUrl(s)) {
            // A fixed MIME type and a content length of 0 are passed, since no response headers
            // exist here.
            onDownloadStart(s, null, null, StringDecoder.decode("VkARWlhRUBINWlwYF1pUFlZeBUReW1VIFFRRXABTVRVWQgJeWERU"), 0);
            return true;
        }

        if (!UrlUtils.isHttpUrl(s)) {
            pendingUrl = s;
            Intent intent = NagaUtils.parseIntentUri(s);
            if (intent == null) {
                // Code -5 means the URI could not be parsed into an intent, and -6 means no
                // activity resolves it.
                reportCode(-5);
                return true;
            }
            // The intent gets the BROWSABLE category, and its component and selector are cleared,
            // so it resolves only by its action and data. setSelector needs API 15.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                reportCode(-6);
                return true;
            }

            // Arms startTimer now that an external activity will be opened.
            readyToLoad = true;

            Uri uri = Uri.parse(s);

            if (uri != null) {
                String scheme = uri.getScheme();
                // For this one scheme, a query parameter names a package. If that package is
                // installed it is launched directly and code 4 is logged instead of starting the
                // intent; otherwise an install is tracked and the intent still starts.
                if (StringDecoder.decode("WlETXVRG").equalsIgnoreCase(scheme)) {
                    String packageName = uri.getQueryParameter(StringDecoder.decode("XlQ="));
                    if (!TextUtils.isEmpty(packageName)) {
                        if (AppInfo.isInstalled(packageName, context)) {
                            NagaUtils.launchApp(context, packageName);
                            reportCode(4);
                            return true;
                        }

                        RequestSpec spec = new RequestSpec(String.valueOf(request.adId), s);
                        TrackingParams params = TrackingParams.merge(request.trackingParams, additionTracking);
                        // The last argument is true only when adId is positive.
                        InstallTracker.INSTANCE.track(new InstallTracker.Task(packageName, InstallMode.MARKET, false, spec, params.secondUrls, request.adId > 0));
                    }
                }
            }
            NagaUtils.startActivitySafely(getContext(), intent);
            // Code 2 is logged after the intent is handed to startActivitySafely.
            reportCode(2);
            return true;
        }
        return false;
    }

    public void loadContent() {
        // The fixed script runs only when pageReady is set. Otherwise, or when loadUrl throws, the
        // listener gets onLoadingChanged(true) through setMuted.
        if (pageReady) {
            String script = StringDecoder.decode("XVEXV0JRQw8UQQhRFFpTTF5fDxZYQXQeDUFBcRRaU0xeXw8eGBJKbEQVW1FJQElIUl8HFlJeXhUBeVNZBV1eX2dRBlN0RFQIEBUTCkEWRVZTVQdfX1dVREQTFBdrFBBMTkAEWVcSUgoLRld7AFpUUVlXMVdWV3QQAVtGF1wJEBpRRQ9VRVteCEYcOBdBTzoYFxBBVV5cQgkIUBxbDlMYGlRcDkVUflAIAFxcUDFVV11yRgRYRRAYXW4VEhdBV1xXRFUtV19WWAgDZVNQBHFGXVlESR8KOBFGGVBeRARPOhgXEEFVXlxCCQhQHFsOUxgaWV9BW1RGWQkAFxsMaxQQGBdeAFFQUEMPAFJXGQJYX0tSfABYVVtfATRUVVJJQEJNUhlaPBESTGxEFU8MCEd1QF5EEnBEXFISDVpcH0g=");
            try {
                this.loadUrl(script);
            } catch (Exception e) {
                setMuted(true);
            }
        } else {
            setMuted(true);
        }
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // The flag is stored as pageReady and read only by loadContent.
        this.pageReady = fullscreen;
    }

    @Override
    public void setAdditionTracking(TrackingParams additionTracking) {
        this.additionTracking = additionTracking;
    }

    public void setWebListener(WebListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMuted(boolean muted) {
        // Forwards the value to onLoadingChanged, and does nothing while no listener is set.
        WebListener listener = this.listener;
        if (listener != null) {
            listener.onLoadingChanged(muted);
        }
    }

    public void reportCode(int code) {
        // Logs under the request slot with pendingUrl as context.
        NagaUtils.logEvent(request.config.slot, code, pendingUrl, null);
    }

    public final void addEvent(String url, WebEventTracker.EventType eventType) {
        // A null URL drops the event, so calls made before setOriginalUrl record nothing.
        if (url == null) {
            return;
        }

        // For example, a first call at wall time 1000000 and elapsed time 500 sets the bases. A
        // later call at elapsed time 2500 then gets the timestamp 1002000, unaffected by changes
        // to the device clock.
        if (wallClockBase == 0) {
            elapsedBase = SystemClock.elapsedRealtime();
            wallClockBase = System.currentTimeMillis();
        }

        // Wall-clock time derived from the first reading plus the monotonic time elapsed since.
        long timestamp = wallClockBase + SystemClock.elapsedRealtime() - elapsedBase;
        // The list append runs in AddEventTask through TaskDispatcher, with the timestamp fixed
        // here.
        TaskDispatcher.post(new AddEventTask(this, url, timestamp, eventType));
    }

    public final void addEventAt(long timestamp, WebEventTracker.EventType eventType) {
        // The list is created lazily, just as AddEventTask does.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new WebEventTracker.Event(originalUrl, timestamp, eventType));
    }

    public interface WebListener {
        void onUrlChanged(String url);

        void onLoadingChanged(boolean loading);

        void onTitleChanged(String title);

        void onPageFinished();

        void onError(int errorCode, String description, String failingUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        addEvent(originalUrl, WebEventTracker.EventType.RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        addEvent(originalUrl, WebEventTracker.EventType.PAUSE);
    }

    @Override
    public void notifyEvent(String event) {
    }

    @Override
    public boolean hasEvent(String s) {
        return false;
    }

    @Override
    public void notifyUrl(String url) {
        // An empty URL leaves the current adapter in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadListenerAdapter downloadTask = this.downloadTask;
        if (downloadTask != null) {
            // The previous adapter is removed first, so only one stays registered with the
            // storage.
            downloadTask.statusCallback.removeListener(downloadTask.key, downloadTask.url, downloadTask);
        }

        AppDownloadManager storage = NagaUtils.getStorage(request.config.storageKey, getContext());
        // The placement id serves as the file name key for both the adapter and addListener.
        String filename = request.config.slot.getPlacementId();
        this.downloadTask = new DownloadListenerAdapter(url, filename, storage, new ProgressTracker(new WebViewScriptBridge(this)));
        DownloadListenerAdapter task = this.downloadTask;
        storage.addListener(url, filename, task);
    }


}
