package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.prefcache.PushService;

import com.daltedex.business.bbase;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushServiceManager {
  private static final String TAG = PushServiceManager.class.getSimpleName();
  private PushService2 remoteService = null;
  private ConfigProvider config;
  private final Object lock = new Object();
  private ArrayList<String> pendingEvents = new ArrayList<>();
  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      if (config == null) {
        return;
      }
      Class clazz = config.getClass();
      if (DefaultConfig2.class.equals(clazz)) {
        return;
      } else if (config instanceof PushManager2.ServiceBridge) {
        TLog.i(TAG, StringDecoder.decode(""));
        return;
      }
      remoteService = PushService2.PushServiceStub.asInterface(service);
      if (remoteService == null) {
        // bound without a binder (a host that runs no services, such as Robolectric): nothing to register with
        return;
      }
      TLog.d(TAG, StringDecoder.decode("") + remoteService);
      try {
        remoteService.registerListener(new PushEventListener.Stub() {
          @Override
          public boolean processEvent(LamechEvent event, boolean foreground) {
            TLog.d(TAG, StringDecoder.decode("") + event);
            if (event == null) {
              return false;
            }
            if (PushDispatcher.parseEvent(event, foreground) == null) {
              TLog.d(TAG, StringDecoder.decode(""));
              return false;
            }
            return true;
          }

          @Override
          public String getPushToken() {
            return config.getSdkCode();
          }

          @Override
          public String getDeviceId() {
            return config.getDeviceCode();
          }

          @Override
          public String getAppId() {
            return config.getAppId();
          }

          @Override
          public String getAppKey() {
            return config.getProductId();
          }

          @Override
          public String getRegion() {
            return config.getRegion().name();
          }

          @Override
          public String getProperty(String keys, String defValue) {
            return config.mapValue(keys, defValue);
          }

          @Override
          public String getChannel() {
            return bbase.getChannel();
          }

          @Override
          public String getAccountId() {
            return config.getUserId();
          }

          @Override
          public String getPackageName() {
            return ServiceLocator.getContext().getPackageName();
          }

          @Override
          public String getVersion() {
            return StringDecoder.decode(config.isDebug() ? "" : "");
          }

          @Override
          public String getCountry() {
            return config.getCountryCode();
          }

          @Override
          public void reportEvent(String eventId, String label, Map dimensions) {
            config.report(eventId, label, dimensions);
          }
        });
        remoteService.start();
        remoteService.stop();
        remoteService.flush();
        synchronized (lock) {
          for (String event : pendingEvents) {
            if (event != null) {
              TLog.d(TAG, StringDecoder.decode("") + event);
              remoteService.removeTag(event);
            }
          }
          pendingEvents.clear();
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      remoteService = null;
    }
  };

  private PushServiceManager() {
    config = ServiceLocator.getConfig();
  }

  public static PushServiceManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public void start() {
    TLog.d(TAG, StringDecoder.decode(""));
    Context context = ServiceLocator.getContext();
    if (context == null) {
      return;
    }
    stopPushService(context);
    startPushService(context);
    DateParser.scheduleRepeatingAlarm(context, TAG);
    bindPushService(context);
  }

  private void startPushService(Context context) {
    TLog.d(TAG, StringDecoder.decode(""));
    Intent intent = new Intent(context, PushService.class);
    try {
      context.startService(intent);
    } catch (RuntimeException ignore) {
    }
  }

  private void bindPushService(Context context) {
    TLog.d(TAG, StringDecoder.decode(""));
    Intent intent = new Intent(context, PushService.class);
    context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  private void stopPushService(Context context) {
    TLog.d(TAG, StringDecoder.decode(""));
    Intent intent = new Intent(context, PushService.class);
    try {
      context.stopService(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public List<LamechEvent> fetchEvents() {
    PushService2 service = remoteService;
    if (service != null) {
      try {
        return service.getEvents();
      } catch (RemoteException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public void sendEvent(String event, String tag, final PushDispatcher.Callback2 callback) {
    PushService2 service = remoteService;
    if (service != null) {
      try {
        service.enqueue(event, tag, new IPushCallback.Stub() {
          @Override
          public void onStart() throws RemoteException {
            if (callback != null) {
              callback.onSuccess();
            }
          }

          @Override
          public void onStop() throws RemoteException {
            if (callback != null) {
              callback.onFailure();
            }
          }
        });
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    } else if (callback != null) {
      callback.onFailure();
    }
  }

  static class InstanceHolder {
    private static PushServiceManager INSTANCE = new PushServiceManager();
  }
}
