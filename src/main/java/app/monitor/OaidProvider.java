package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import app.monitor.DeviceRegister.IdRecord;
import app.monitor.OaidClient.OaidInfo;

import com.bytedance.embedapplog.IOaidObserver;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Manages the acquisition and caching of device IDs (OAID or combined ID).
 * Singleton access via static methods. 初始化+缓存管理
 */
final class OaidProvider {
  private static final String TAG = OaidProvider.class.getSimpleName() + StringDecoder.decode("");

  /** Callback receiving a single result. */
  interface ResultCallback<T> {
    void onResult(T result);
  }

  /** Caches device IDs and notifies observer. */
  private static final MapCallback idCacheSaver = new MapCallback() {
    @Override
    public void accept(Map<String, String> ids) {
      cachedIds = ids;
      IOaidObserver.Oaid oaid = new IOaidObserver.Oaid(ids.get(StringDecoder.decode("")));
      notifyObserver(oaid);
    }
  };

  private static IOaidObserver observer;
  private static Map<String, String> cachedIds = null;

  /** Starts both OAID client and device register. */
  static void init(Context context, SharedPreferences prefs) {
    OaidClient.start(context, prefs);
    DeviceRegister.init(context, prefs);
  }

  /** Loads IDs from the device register, falling back to the OAID client, and caches them. */
  static Map<String, String> loadIds(Context context, SharedPreferences prefs) {
    Map<String, String> ids = null;
    IdRecord idRecord = loadDeviceId(context, prefs);
    if (idRecord != null) {
      ids = idRecord.toMap();
    } else {
      OaidInfo oaidInfo = loadClientId(context, prefs);
      if (oaidInfo != null) {
        ids = oaidInfo.toMap();
      }
    }
    DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + ids);
    cachedIds = ids;
    return ids;
  }

  /** Sets observer and immediately notifies loaded OAID if available. */
  static void setObserver(IOaidObserver observer) {
    OaidProvider.observer = observer;
    Map<String, String> ids = cachedIds;
    if (ids != null) {
      IOaidObserver.Oaid oaid = new IOaidObserver.Oaid(ids.get(StringDecoder.decode("")));
      notifyObserver(oaid);
    }
  }

  private static void notifyObserver(IOaidObserver.Oaid oaid) {
    if (oaid == null) {
      return;
    }
    IOaidObserver current = observer;
    if (current == null) {
      return;
    }
    current.onOaidLoaded(oaid);
  }

  private OaidProvider() {
  }

  /** Retrieves OAID info from the client, waiting briefly if needed. */
  private static OaidInfo loadClientId(Context context, SharedPreferences prefs) {
    DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode(""));
    if (context == null || prefs == null || !OaidClient.isServiceInstalled(context)) {
      return null;
    }
    OaidClient client = OaidClient.getInstance(context, prefs);
    OaidInfo info = client.getOaidInfo();
    if (info != null) {
      DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + info.toJson());
      return info;
    }

    CountDownLatch latch = new CountDownLatch(1);
    Holder<OaidInfo> holder = new Holder<>();
    client.setListener(new ClientIdCallback(holder, latch, idCacheSaver));
    try {
      latch.await(100, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + (holder.value != null ? holder.value.toJson() : null));
    return holder.value;
  }

  /** Retrieves register ID via identifier provider or waits for callback. */
  private static IdRecord loadDeviceId(Context context, SharedPreferences prefs) {
    DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode(""));
    if (context == null || prefs == null
        || !DeviceRegister.ReflectiveIdProvider.isAvailable()) {
      return null;
    }
    DeviceRegister register = DeviceRegister.getInstance(context, prefs);
    IdRecord record = register.getRecord();
    if (record != null) {
      DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + record.toJson());
      return record;
    }

    CountDownLatch latch = new CountDownLatch(1);
    Holder<IdRecord> holder = new Holder<>();
    register.setListener(new DeviceIdCallback(holder, latch, idCacheSaver));
    try {
      latch.await(100, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    DebugLog.logDebug(StringDecoder.decode(""), TAG + StringDecoder.decode("") + (holder.value != null ? holder.value.toJson() : null));
    return holder.value;
  }

  /** Callback that holds device ID, signals latch, and saves to cache. */
  static class DeviceIdCallback implements ResultCallback<IdRecord> {
    private final Holder<IdRecord> holder;
    private final CountDownLatch latch;
    private final MapCallback idCacheSaver;

    DeviceIdCallback(Holder<IdRecord> holder, CountDownLatch latch, MapCallback idCacheSaver) {
      this.holder = holder;
      this.latch = latch;
      this.idCacheSaver = idCacheSaver;
    }

    @Override
    public void onResult(IdRecord result) {
      holder.value = result;
      if (result != null) {
        Map<String, String> ids = result.toMap();
        if (ids != null) {
          idCacheSaver.accept(ids);
        }
      }
      latch.countDown();
    }
  }

  /** Callback that holds OAID info, signals latch, and saves to cache. */
  static class ClientIdCallback implements ResultCallback<OaidInfo> {
    private final Holder<OaidInfo> holder;
    private final CountDownLatch latch;
    private final MapCallback idCacheSaver;

    ClientIdCallback(Holder<OaidInfo> holder, CountDownLatch latch, MapCallback idCacheSaver) {
      this.holder = holder;
      this.latch = latch;
      this.idCacheSaver = idCacheSaver;
    }

    @Override
    public void onResult(OaidInfo result) {
      holder.value = result;
      if (result != null) {
        Map<String, String> ids = result.toMap();
        if (ids != null) {
          idCacheSaver.accept(ids);
        }
      }
      latch.countDown();
    }
  }
}
