package app.monitor;

import android.content.Context;
import android.provider.Settings;

import java.util.concurrent.ConcurrentHashMap;

public final class AppContext {

  private static Context appContext;
  private static long startTime;
  private static SdkCore sdkCore;
  private static String tag = StringDecoder.decode("");
  private static boolean debugEnabled = false;
  private static SdkConfig config = new SdkConfig();
  private static Store store = new Store();
  private static volatile ConcurrentHashMap<Integer, String> stringCache;
  private static volatile int sessionIndex;
  private static volatile String sessionId;
  private static DeviceIdStore cache = null;

  public static SdkCore getSdkCore() {
    return sdkCore;
  }

  public static Store getStore() {
    return store;
  }

  public static DeviceIdStore getCache() {

    if (cache == null) { // 查看是否实例对象
      synchronized (AppContext.class) {
        cache = new DeviceIdStore(appContext);
      }
    }
    return cache;
  }

  static void init(Context context, CrashConfig crashConfig) {
    startTime = System.currentTimeMillis();
    appContext = context;
    sdkCore = new SdkCore(appContext, crashConfig);
  }

  public static Context getContext() {
    return appContext;
  }

  public static SdkConfig getConfig() {
    return config;
  }

  public static long getStartTime() {
    return startTime;
  }

  public static String getTag() {
    return tag;
  }

  public static boolean isDebugEnabled() {
    return debugEnabled;
  }

  public static ConcurrentHashMap<Integer, String> getStringCache() {
    return stringCache;
  }

  public static int getSessionIndex() {
    return sessionIndex;
  }

  public static String getAndroidId() {
    return appContext == null ? null
        : Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static String getSessionId() {
    return sessionId;
  }
}
