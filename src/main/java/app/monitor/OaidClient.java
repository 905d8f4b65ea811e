package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.monitor.OaidClient.OaidInfo.OaidInfoBuilder;

import com.bytedance.embed_bdtracker.TrackerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

final class OaidClient {
  private static final String TAG = OaidClient.class.getSimpleName() + StringDecoder.decode("");
  private OaidProvider.ResultCallback listener;
  private static volatile OaidClient instance;
  private OaidInfo oaidInfo;

  public static void start(Context context, SharedPreferences prefs) {
    DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode(""));
    getInstance(context, prefs);
  }

  static OaidClient getInstance(Context context, SharedPreferences prefs) {
    if (instance == null) {
      synchronized (OaidClient.class) {
        if (instance == null) {
          instance = new OaidClient(context, prefs);
        }
      }
    }
    return instance;
  }

  private OaidClient(Context context, SharedPreferences prefs) {
    if (context == null || !isServiceInstalled(context.getApplicationContext())) {
      return;
    }
    Context ctx = context.getApplicationContext();
    Holder<OaidInfoBuilder> result = new Holder<OaidInfoBuilder>();
    Runnable task = new Runnable() {
      @Override
      public void run() {
        // 从缓存中读取vaid和versionCode
        String vaid = prefs.getString(StringDecoder.decode(""), ""); // vaid缓存于sharedPref
        if (TextUtils.isEmpty(vaid)) {
          vaid = UUID.randomUUID().toString();
          prefs.edit().putString(StringDecoder.decode(""), vaid).apply();
        }
        int versionCode = prefs.getInt(StringDecoder.decode(""), 0); // bind 次数
        OaidInfoBuilder builder = OaidInfoBuilder.fromJson(
            prefs.getString(StringDecoder.decode(""), ""));

        // 从缓存中读取oaid信息
        if (builder.isValid()) {
          DebugLog.logDebug(StringDecoder.decode(""),
              TAG + StringDecoder.decode("")
                  + builder.build().toJson());
          result.value = builder;
          applyHolder(result);
        }

        // 尝试从系统服务获取oaid信息
        builder = fetchOaidFromService(ctx);
        // 更新vaid和versionCode
        builder.setVaid(vaid).setVersionCode(versionCode);
        // 更新bind次数
        prefs.edit().putInt(StringDecoder.decode(""), versionCode + 1).apply();
        if (!TextUtils.isEmpty(builder.oaid)) {
          // 服务加载到新的oaid时，和bind次数一起进行缓存
          builder.setElapsedTime(System.currentTimeMillis()).setCacheTime(getVersionCode(context));
          prefs.edit().putString(StringDecoder.decode(""), builder.build().toJson()).apply();
          DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + builder.build().toJson());
          result.value = builder;
        }
        applyHolder(result);
      }

      // 缓存获取到的oaid信息，并通知监听者
      private void applyHolder(final Holder<OaidInfoBuilder> result) {
        // only when a result is present
        if (result.value != null) {
          Utils.runNamed(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
              oaidInfo = result.value.build();
              DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + oaidInfo.toJson());
              // update listeners
              if (listener != null) {
                listener.onResult(oaidInfo);
              }
            }
          });
        }
      }
    };
    Utils.runNamed(StringDecoder.decode(""), task);
  }

  private long getVersionCode(Context context) {
    long versionCode = -1;
    try {
      final PackageInfo info = context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0);
      if (info != null) {
        versionCode = info.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  void setListener(OaidProvider.ResultCallback<OaidInfo> listener) {
    this.listener = listener;
  }

  OaidInfo getOaidInfo() {
    return oaidInfo;
  }

  private OaidInfoBuilder fetchOaidFromService(Context context) {
    final OaidInfoBuilder infoBuilder = new OaidInfoBuilder();
    try {
      final long t1 = SystemClock.elapsedRealtime();
      final CountDownLatch latch = new CountDownLatch(1);
      Intent intent = new Intent(StringDecoder.decode(""));
      intent.setPackage(StringDecoder.decode(""));
      context.bindService(intent, new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
          DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode(""));
          TrackerService bdInterface = TrackerService.TrackerStub.asInterface(service);
          try {
            String oaId = bdInterface.getToken();
            boolean adTrackingEnabled = bdInterface.isEnabled();
            infoBuilder.setOaid(oaId)
                .setLimitAdTracking(adTrackingEnabled)
                .setElapsedTime(System.currentTimeMillis())
                .setTimestamp(SystemClock.elapsedRealtime() - t1);
            DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + oaId + StringDecoder.decode("") + adTrackingEnabled);
          } catch (RemoteException e) {
            e.printStackTrace();
            infoBuilder.addProvider(Log.getStackTraceString(e));
          } finally {
            latch.countDown();
          }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
          DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode(""));
        }
      }, Context.BIND_AUTO_CREATE);
      latch.await();
    } catch (final Throwable e) {
      e.printStackTrace();
      infoBuilder.addProvider(Log.getStackTraceString(e));
    }
    return new OaidInfoBuilder(infoBuilder);
  }


  static final class OaidInfo {
    final String oaid;
    final String vaid;
    final boolean limitAdTracking;
    final long timestamp;
    final long elapsedTime;
    private final List<String> providers;
    private final int versionCode;
    private final long cacheTime;

    OaidInfo(String oaid, String vaid, boolean limitAdTracking, long timestamp, long elapsedTime, List<String> providers, int versionCode, long cacheTime) {
      this.oaid = oaid;
      this.vaid = vaid;
      this.limitAdTracking = limitAdTracking;
      this.timestamp = timestamp;
      this.elapsedTime = elapsedTime;
      this.providers = Collections.unmodifiableList(new ArrayList<String>(providers));
      this.versionCode = versionCode;
      this.cacheTime = cacheTime;
    }

    Map<String, String> toMap() {
      Map<String, String> ids = new HashMap<String, String>();
      Utils.putIfNotNull(ids, StringDecoder.decode(""), oaid);
      Utils.putIfNotNull(ids, StringDecoder.decode(""), String.valueOf(limitAdTracking));
      Utils.putIfNotNull(ids, StringDecoder.decode(""), String.valueOf(timestamp));
      Utils.putIfNotNull(ids, StringDecoder.decode(""), vaid);
      Utils.putIfNotNull(ids, StringDecoder.decode(""), String.valueOf(cacheTime)); // cache id created versionCode
      return ids;
    }

    String toJson() {
      return new JSONObject(toMap()).toString();
    }

    static class OaidInfoBuilder {
      private String oaid;
      private String vaid;
      private boolean limitAdTracking;
      private long timestamp;
      private long elapsedTime;
      private List<String> providers;
      private int versionCode;
      private long cacheTime;

      OaidInfoBuilder() {
        providers = new CopyOnWriteArrayList<String>();
      }

      OaidInfoBuilder(OaidInfoBuilder copy) {
        this.oaid = copy.oaid;
        this.vaid = copy.vaid;
        this.limitAdTracking = copy.limitAdTracking;
        this.timestamp = copy.timestamp;
        this.elapsedTime = copy.elapsedTime;
        this.providers = new CopyOnWriteArrayList<String>(copy.providers);
        this.versionCode = copy.versionCode;
        this.cacheTime = copy.cacheTime;
      }

      static OaidInfoBuilder fromJson(String json) {
        OaidInfoBuilder builder = new OaidInfoBuilder();
        if (TextUtils.isEmpty(json)) {
          return builder;
        }
        try {
          JSONObject jsonObject = new JSONObject(json);
          String oaid = jsonObject.optString(StringDecoder.decode(""));
          String limitAdTracking = jsonObject.optString(StringDecoder.decode(""));
          String receiveTs = jsonObject.optString(StringDecoder.decode(""));
          String getTs = jsonObject.optString(StringDecoder.decode(""));
          String vaid = jsonObject.optString(StringDecoder.decode(""));
          String versionCode = jsonObject.optString(StringDecoder.decode(""));
          String cacheTime = jsonObject.optString(StringDecoder.decode(""));
          builder.setOaid(oaid)
              .setLimitAdTracking(Boolean.valueOf(limitAdTracking))
              .setTimestamp(Utils.parseLongOr(receiveTs, -1))
              .setElapsedTime(Utils.parseLongOr(getTs, -1))
              .setVaid(vaid)
              .setVersionCode(Utils.parseIntOr(versionCode, -1))
              .setCacheTime(Utils.parseLongOr(cacheTime, -1));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        return builder;
      }

      OaidInfoBuilder setOaid(String id) {
        this.oaid = id;
        return this;
      }

      OaidInfoBuilder setVaid(String id) {
        this.vaid = id;
        return this;
      }

      OaidInfoBuilder setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
        return this;
      }

      OaidInfoBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      OaidInfoBuilder setElapsedTime(long time) {
        this.elapsedTime = time;
        return this;
      }

      OaidInfoBuilder addProvider(String providerLog) {
        this.providers.add(providerLog);
        return this;
      }

      OaidInfoBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
      }

      OaidInfoBuilder setCacheTime(long versionCode) {
        this.cacheTime = versionCode;
        return this;
      }

      OaidInfo build() {
        return new OaidInfo(oaid, vaid, limitAdTracking, timestamp, elapsedTime, providers, versionCode, cacheTime);
      }

      boolean isValid() {
        return !TextUtils.isEmpty(oaid);
      }
    }
  }

  static boolean isServiceInstalled(Context context) {
    return Utils.isPackageInstalled(context, StringDecoder.decode(""));
  }
}
