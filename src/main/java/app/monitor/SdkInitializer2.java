package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.d.d;

import java.io.File;

/**
 * SDK 初始化器
 */
public class SdkInitializer2 {

    /**
     * 类成员：缓存目录。
     */
    private static String cacheDirPath;

    /**
     * 类成员：服务提供器。
     */
    private static ServiceProvider serviceProvider;

    /**
     * 类成员：启用标志。
     */
    private static boolean enabled = true;

    /**
     * 类成员：广告监听器
     */
    public static AdListener adListener;

    /**
     * 类成员：配置监听器
     */
    private static ConfigListener settings;

    /**
     * 类成员：创建AdManager。
     *
     * @param context 上下文。
     * @return AdManager
     */
    public static AdManager createManager(Context context) {
        return AdManagerFactory.create(context);
    }

    public static AdManager createManagerWithConfig(Context context, AdConfig adConfig) {
        AdManager manager = AdManagerFactory.createWithConfig(context, adConfig);
        return manager;
    }

    public static String getCacheDirPath(Context context) {
        try {
            if (TextUtils.isEmpty(cacheDirPath)) {
                File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
                cacheDir.mkdirs();
                cacheDirPath = cacheDir.getAbsolutePath();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, StringDecoder.decode(""));
        }
        return cacheDirPath;
    }


    /**
     * 类成员：设置广告监听器。
     *
     * @param adListener 广告监听器
     */
    public static void setAdListener(AdListener adListener) {
        SdkInitializer2.adListener = adListener;
    }

    /**
     * 类成员：设置服务提供器。
     */
    public static void setServiceProvider(ServiceProvider provider) {
        serviceProvider = provider;
    }

    public static ServiceProvider getServiceProvider() {
        if (serviceProvider == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return serviceProvider;
    }

    public static void setEnabled(boolean enabled) {
        SdkInitializer2.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 类成员：设置AdNet网络库。
     */
    public static void initAdNet() {
        d.ccc(d.a.a);
    }

    public static void setSettings(ConfigListener settings) {
        SdkInitializer2.settings = settings;
    }

    public static ConfigListener getSettings() {
        return settings;
    }

    /**
     * 类成员：初始化SDK资源。
     *
     * @param context 上下文。
     * @param application 引用的程序
     * @param allow 是否允许
     */
    public static void init(Context context, Application application, boolean allow) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        Registry.getInstance().init(context, AppState.isPrimaryProcess(context));
        if (AppState.shouldFetchConfig(context) || (!AppState.isPrimaryProcess(context) && allow)) {
            ConfigFetcher.getInstance(context).loadLastFetchTime();
            ConfigFetcher.getInstance(context).requestRefresh();
        }
        if (!AppState.isPrimaryProcess(context)) {
            return;
        }
        ConfigFetcher.getInstance(context);
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

                @Override
                public void onActivityStarted(Activity activity) { }

                @Override
                public void onActivityResumed(Activity activity) {
                    prefetchOnResume(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) { }

                @Override
                public void onActivityStopped(Activity activity) { }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

                @Override
                public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    public static void prefetchOnResume(final Activity activity) {
        if (activity == null) {
            return;
        }

        final Context appContext = activity.getApplicationContext();
        new Thread(StringDecoder.decode("")) {
            @Override
            public void run() {
                ConfigFetcher.getInstance(appContext).loadLastFetchTime();
                ConfigFetcher.getInstance(appContext);
                ConfigFetcher.onNetworkChanged(appContext);
            }
        }.start();
    }
}
