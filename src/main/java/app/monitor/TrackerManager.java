package app.monitor;

import android.app.Activity;
import android.app.Application;

import com.cloud.typedef.TrackType;
import com.daltedex.business.bbase;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 上报事件管理
 */
public class TrackerManager {

    private static volatile TrackerManager sInstance;
    private boolean mInitialized = false;

    private TrackerManager() {
    }

    public static TrackerManager getInstance(){
        if(sInstance == null){
            synchronized (TrackerManager.class){
                if(sInstance == null){
                    sInstance = new TrackerManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Application app){
        AppState.init(app, bbase.ccc(), new TrackConfig() {
            @Override
            public void onEvent(String eventName, String eventType, Map<String, String> data) {
                if (bbase.ccc()) {
                    bbase.ccw(StringDecoder.decode(""), TrackingUrlBuilder.instance.buildUrl(eventType, data));
                }

                bbase.ccq().ccc(eventName, eventType, data);
            }

            @Override
            public String getSessionId() {
                return bbase.ccu().ccw();
            }

            @Override
            public long getServerTime() {
                return StatsReporter.getTimestamp();
            }
        });
        ForegroundListener foregroundListener = AppState.getInstance().getActivityWatcher();
        bbase.ccu().ccc(new ActivityCallback() {
            @Override
            public void onShow(String activityName, WeakReference<Activity> activity) {
                if (foregroundListener != null) {
                    foregroundListener.onEnter(activity);
                }

            }

            @Override
            public void onHide(String activityName, WeakReference<Activity> activity) {
                if (foregroundListener != null) {
                    foregroundListener.onIdle(activity);
                }

            }
        });
        // The page timer's hand-over to AppState waits for PageTimeTracker to build (its AppInfo is not built yet):
        // AppState.getInstance().setActivityTracker(PageTimeTracker.getInstance());
        bbase.ccq().ccc((eventName, eventType, data) -> {
            TrackerManager.dispatchAdEvent(eventName, eventType, data);
        });
        this.mInitialized = true;
    }

    private static void dispatchAdEvent(String eventName, String eventType, Map data) {
        if (eventType != null && eventType.startsWith(StringDecoder.decode(""))) {
            int source = (Integer) data.get(StringDecoder.decode(""));
            String instanceKey = (String) data.get(StringDecoder.decode(""));
            String adClass = (String) data.get(StringDecoder.decode(""));
            if (eventType.equals(StringDecoder.decode(""))) {
                // load failures are reported even without an instance key
                TrackFacade.trackAd(TrackType.Ad.AD_LOAD_FAIL, String.valueOf(source), instanceKey, adClass);
            } else if (eventType.equals(StringDecoder.decode(""))) {
                if (instanceKey != null) {
                    TrackFacade.trackAd(TrackType.Ad.AD_SHOWN, String.valueOf(source), instanceKey, adClass);
                }
            } else if (eventType.equals(StringDecoder.decode(""))) {
                if (instanceKey != null) {
                    TrackFacade.trackAd(TrackType.Ad.AD_CLICK, String.valueOf(source), instanceKey, adClass);
                }
            } else if (eventType.equals(StringDecoder.decode(""))) {
                if (instanceKey != null) {
                    TrackFacade.trackAd(TrackType.Ad.AD_CLOSE, String.valueOf(source), instanceKey, adClass);
                }
            }

        }
    }

    public void trackEvent(String className) {
        if (mInitialized && className != null) {
            TrackFacade.trackScreen(className);
        }
    }
}
