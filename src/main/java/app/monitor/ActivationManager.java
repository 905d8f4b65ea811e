package app.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingId;
import com.daltedex.eden.ActivateType;
import com.daltedex.eden.DeviceSdk;
import com.daltedex.eden.StatusCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ActivationManager {
   private final ArrayList<ActivationManager.TokenListener> listeners = new ArrayList();
   private volatile boolean activating = false;
   private Context appContext;
   private static ActivationManager instance;
   private ActivationDataProvider dataProvider;
   private CallbackRegistry tokenFetcher;
   private Timer heartbeatTimer;
   private Handler handler;
   private long activateStartTime;
   private ActivateType activateType;
   private static boolean activateSuccess = false;
   private StatusCallback activateCallback =
           new StatusCallback() {
             @Override
             public void onResult(boolean status) {
               ActivationManager.activateSuccess = status;
               bbase.log(StringDecoder.decode("") + status);
               bbase.core.setInitStatus(bbase.BBaseInitStatus.COMPLETE);
               if (status) {
                 try {
                   UsageReporter.setEnabled(true);
                 } catch (Exception e) {
                   e.printStackTrace();
                 }
               }
             }

             @Override
             public void onError(String errorMessage) {
               bbase.log(StringDecoder.decode("") + errorMessage);
               ActivationManager.this.onTokenReceived(errorMessage);
             }
           };

   private ActivationManager(Context context) {
     this.appContext = context.getApplicationContext();
     if (ActivationUtils.isUpgradeNeeded(this.appContext)) {
       String token = this.parseToken(bbase.getEnv().getOldIds());
       if (!TextUtils.isEmpty(token)) {
         PrefsHelper.obtain(this.appContext).setStringSetting(SettingId.ACTIVATE_OLD_TOKEN, token);
       } else {
         String oldToken =
                 PrefsHelper.obtain(this.appContext).getStringSetting(SettingId.ACTIVATE_TOKEN);
         if (!TextUtils.isEmpty(oldToken)) {
           PrefsHelper.getInstance().setStringSetting(SettingId.ACTIVATE_OLD_TOKEN, oldToken);
         }
       }

       PrefsHelper.getInstance().setStringSetting(SettingId.ACTIVATE_TOKEN, null);
     }
     this.initWorker(this.appContext);
   }

   private synchronized void onTokenReceived(String ids) {
     this.handler.postDelayed(this.resetFlagRunnable, 3000L);
     String newToken = this.parseToken(ids);
     String oldToken =
             PrefsHelper.obtain(this.appContext).getStringSetting(SettingId.ACTIVATE_OLD_TOKEN);
     bbase.log(StringDecoder.decode("") + ids);
     bbase.log(StringDecoder.decode("") + oldToken);
     HashMap<String, Object> params = new HashMap();
     params.put(StringDecoder.decode(""), newToken);
     params.put(StringDecoder.decode(""), oldToken);
     params.put(StringDecoder.decode(""), activateSuccess);
     params.put(
             StringDecoder.decode(""), SystemClock.elapsedRealtime() - this.activateStartTime);
     params.put(StringDecoder.decode(""), this.activateType);
     params.put(StringDecoder.decode(""), ActivationRecorder.INSTANCE.hasStoragePermission());
     if (!TextUtils.isEmpty(newToken) && !newToken.equals(oldToken)) {
       bbase.usage().record(StringDecoder.decode(""), params);
       ActivationRecorder.INSTANCE.reportActivation(this.activateType.name());
       int versionCode = AppEnvironment.getVersionCode(this.appContext);
       bbase.log(StringDecoder.decode(""), StringDecoder.decode("") + versionCode);
       PrefsHelper.obtain(this.appContext)
               .setIntSetting(SettingId.LAST_ACTIVATE_VERSION, versionCode);
       PrefsHelper.obtain(this.appContext)
               .setStringSetting(SettingId.ACTIVATE_TOKEN, newToken);
       PrefsHelper.obtain(this.appContext)
               .setStringSetting(SettingId.ACTIVATE_OLD_TOKEN, newToken);
       PrefsHelper.obtain(this.appContext)
               .putLong(StringDecoder.decode(""), System.currentTimeMillis());
       this.notifyListeners(newToken);
     } else {
       bbase.usage().record(StringDecoder.decode(""), params);
     }
   }

   // Picks the value of the matching key/value entry, if one is present
   private String parseToken(String ids) {
     if (TextUtils.isEmpty(ids)) {
       return "";
     } else {
       String[] split = ids.split(StringDecoder.decode(""));
       if (split != null) {
         String[] param;
         int count = (param = split).length;

         for (int i = 0; i < count; ++i) {
           String item = param[i];
           if (item != null) {
             String[] set = item.split(StringDecoder.decode(""));
             if (set != null && set.length > 1) {
               String key = set[0].trim();
               String value = set[1].trim();
               if (StringDecoder.decode("").equals(key)) {
                 ids = value;
                 break;
               }
             }
           }
         }
       }

       return ids.replace(StringDecoder.decode(""), "");
     }
   }

   public static synchronized ActivationManager getInstance(Context context) {
     if (instance == null) {
       instance = new ActivationManager(context);
     }

     return instance;
   }

   public void addListener(ActivationManager.TokenListener data) {
     synchronized (this.listeners) {
       if (data != null && !this.listeners.contains(data)) {
         this.listeners.add(data);
       }
     }
   }

   public void removeListener(ActivationManager.TokenListener data) {
     synchronized (this.listeners) {
       this.listeners.remove(data);
     }
   }

   private void notifyListeners(String token) {
     Object[] list = null;
     synchronized (this.listeners) {
       if (this.listeners.size() > 0) {
         list = this.listeners.toArray();
       }
     }

     if (list != null) {
       int length = list.length;

       for (int i = 0; i < length; ++i) {
         Object tk = list[i];
         ((ActivationManager.TokenListener) tk).onTokenAvailable(token);
       }
     }
   }

   private void initWorker(Context context) {
     HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
     thread.start();
     this.handler = new Handler(thread.getLooper());
     this.initDataProvider(context);
   }

   private void initDataProvider(Context context) {
     this.dataProvider = new ActivationDataProvider(context);
     DeviceSdk.init(this.dataProvider);
   }

   public void startHeartbeat() {
     if (this.heartbeatTimer == null) {
       this.heartbeatTimer = new Timer();
       this.heartbeatTimer.schedule(
               new TimerTask() {
                 @Override
                 public void run() {
                   OaidReporter.getInstance().report(bbase.getChannel(), false);
                 }
               },
               15000L,
               30000L);
     }
   }

   public String getToken() {
     return this.dataProvider != null ? this.dataProvider.getOrCreateUuid() : null;
   }

   // Allows a new activation once the delay has passed
   Runnable resetFlagRunnable =
           new Runnable() {
             @Override
             public void run() {
               ActivationManager.this.activating = false;
             }
           };

   public synchronized void startActivate() {
     if (this.activating) {
       bbase.log(StringDecoder.decode(""));
     } else {
       this.activating = true;
       if (this.tokenFetcher != null) {
         this.activateStartTime = SystemClock.elapsedRealtime();
         bbase.log(StringDecoder.decode(""));
         this.tokenFetcher.register(new CallbackRegistry.Callback2() {
         });
       } else {
         this.handler.post(() -> {
           this.doActivate();
         });
       }
     }
   }

   private void doActivate() {
     this.activateStartTime = SystemClock.elapsedRealtime();
     bbase.log(StringDecoder.decode(""));

     this.activateType = this.detectActivateType();
     bbase.usage().record(
             StringDecoder.decode(""),
             this.activateType.name());
     this.reportUpgrade(this.activateType);
     DeviceSdk.activate(this.activateType, this.appContext);
     DeviceSdk.fetchIdsWithCache(this.appContext, this.activateCallback);
     DeviceSdk.fetchIds(this.appContext, this.activateCallback);
   }

   private void reportUpgrade(ActivateType activateType) {
     if (activateType != ActivateType.NEW) {
       String key =
               PrefsHelper.obtain(this.appContext).getStringSetting(SettingId.ACTIVATE_OLD_TOKEN);
       DeviceSdk.activateWithKey(StringDecoder.decode("") + key, this.appContext);
     }
   }

   private ActivateType detectActivateType() {
     return TextUtils.isEmpty(
             PrefsHelper.obtain(this.appContext).getStringSetting(SettingId.ACTIVATE_OLD_TOKEN))
             ? ActivateType.NEW
             : ActivateType.UPGRADE;
   }

   public interface TokenListener {
     void onTokenAvailable(String id);
   }
}
