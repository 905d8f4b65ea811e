package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;

public class UploadConfig extends CacheEnvironment {
   public UploadConfig(Context context) {}

   @Override
   protected Context getContext() {
     return bbase.getContext();
   }

   @Override
   protected String getChannel() {
     return bbase.getChannel();
   }

   @Override
   protected boolean isReady() {
     return bbase.isEnabled();
   }

   @Override
   protected int getHttpPort() {
     return ServerUrls.getPort(false);
   }

   @Override
   protected int getHttpsPort() {
     return ServerUrls.getPort(true);
   }

   @Override
   protected String getAppName() {
     return DeviceIds.hasId(this.getContext()) && !DeviceIds.isLimited(this.getContext())
             ? DeviceIds.getId(this.getContext())
             : ServerAddressResolver.resolveServerAddress();
   }

   @Override
   protected void setEnabled(boolean enable) {}

   @Override
   protected long getStartTime() {
     return this.isRecentlyUploaded() ? 5000L : super.getStartTime();
   }

   @Override
   protected long getCacheDuration() {
     return 600000L;
   }

   @Override
   protected void reset() {
     ActivationUtils.clearLegacy(bbase.getContext());
   }

   // True when the last stored time lies within the realtime upload interval
   private boolean isRecentlyUploaded() {
     long now = System.currentTimeMillis();
     long time = PrefsHelper.getInstance().getLong(StringDecoder.decode(""), 0L);
     long duration = now - time;
     long interval = bbase.getConfig().getUsage().getRealtimeUploadTime();
     if (interval <= 0L) {
       interval = 3600000L;
     } else {
       interval *= 1000L;
     }

     return duration > 0L && duration <= interval;
   }

   @Override
   public void onError(String error, Throwable throwable) {}
}
