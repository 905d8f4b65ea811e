/*
 * Android service that hands its lifecycle callbacks to an SVSD delegate taken from the
 * GDTADManager plugin factory. The delegate is built lazily, in onBind or onStartCommand, from a
 * plugin name carried as an intent extra. Until it exists, the other callbacks do nothing and
 * onUnbind uses the base class result. Once set, the same delegate serves every later call.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import app.monitor.StringDecoder;

public class DownloadService extends Service {
  private SVSD delegate;

  /**
   * Builds the delegate only while none exists and returns whether one exists afterwards. If
   * initWith returns false, a report is logged and the field stays null, so a later intent can try
   * again.
   */
  private boolean initDelegate(String pluginName) {
    if (this.delegate == null) {
      try {
        if (GDTADManager.getInstance().initWith(getApplicationContext(),
            pluginName)) {
          this.delegate = GDTADManager.getInstance().getPM().getPOFactory()
              .getAPKDownloadServiceDelegate(this);
          // The service's own onCreate does not forward, so the delegate's onCreate is called
          // here, right after it is built.
          this.delegate.onCreate();
        } else {
          GDTLogger.report(StringDecoder
              .decode("fl4IQhF1dTIlcX9WD1VXXUUQB1dYXhEPChV2WBZaXFdWVDJTQ0RYBQEbXVkCRlVZQ1U="));
        }
      } catch (Throwable localThrowable) {
        // Any throwable is caught and not rethrown, so a start or bind request does not crash the
        // service. If getPM() returns non-null, autoRollbackPlugin receives the throwable's text.
        localThrowable.printStackTrace();

        PM localPM = GDTADManager.getInstance().getPM();
        if (localPM != null) {
          localPM.autoRollbackPlugin(localThrowable.toString());
        }
      }
    }
    return delegate != null;
  }

  @Override
  public IBinder onBind(Intent intent) {
    GDTLogger.d(StringDecoder.decode("c18WWF1dUAI3UEBBCFdVFlheI19fVg=="));
    if (this.delegate != null) {
      return this.delegate.onBind(intent);
    }
    // Reached only while no delegate exists. A missing or empty plugin name returns a null binder.
    String pluginName = intent.getStringExtra((StringDecoder.decode("cHQ1aXBiYS8g")));
    GDTLogger.d(StringDecoder.decode("c18WWF1dUAI3UEBBCFdVFlheI19fVh0HFEV7c1w=")+pluginName);
    if (!StringUtil.isEmpty(pluginName) && initDelegate(pluginName)) {
      return this.delegate.onBind(intent);
    }
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (delegate != null) {
      delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    if (this.delegate != null) {
      this.delegate.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (this.delegate != null)
      this.delegate.onLowMemory();
  }

  @Override
  public void onRebind(Intent intent) {
    if (this.delegate != null) {
      this.delegate.onRebind(intent);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent carries no plugin name, so this start request is stopped and the service asks
    // not to be restarted.
    if (intent == null) {
      stopSelf(startId);
      return START_NOT_STICKY;
    }
    String pluginName = intent.getStringExtra((StringDecoder.decode("cHQ1aXBiYS8g")));
    // The extra is read on every start, but initDelegate returns at once when a delegate already
    // exists.
    if (!StringUtil.isEmpty(pluginName) && initDelegate(pluginName)) {
      return delegate.onStartCommand(intent, flags, startId);
    }

    GDTLogger.w(StringDecoder.decode("cVEIWkVdETUQVEBDQVpVTxdUDkFfXl4HABVhUhNCWVtS"));
    return START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    if (this.delegate != null) {
      this.delegate.onTaskRemoved(rootIntent);
    }
  }

  @Override
  public void onTrimMemory(int level) {
    if (this.delegate != null) {
      this.delegate.onTrimMemory(level);
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (this.delegate != null) {
      return this.delegate.onUnbind(intent);
    }
    return super.onUnbind(intent);
  }
}
