package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.utils.MetaData;
import com.daltedex.eden.IdInfo;
import com.daltedex.eden.SdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivationDataProvider extends SdkConfig {
   private Context appContext;

   public ActivationDataProvider(Context context) {
     this.appContext = context;
   }

   @Override
   protected String getProductId() {
     return bbase.getConfig().getPkg();
   }

   @Override
   protected Context getContext() {
     return this.appContext;
   }

   @Override
   protected String getDeviceId() {
     return AppInfo.getAppChannel(this.appContext);
   }

   @Override
   protected boolean isEnabled() {
     return bbase.isEnabled();
   }

   @Override
   protected int getPlainPort() {
     return ServerUrls.getPort(false);
   }

   @Override
   protected int getSslPort() {
     return ServerUrls.getPort(true);
   }

   @Override
   protected String getBaseUrl() {
     return ServerUrls.getHost2();
   }

   @Override
   protected boolean isDebug() {
     return ServerUrls.isSecure();
   }

   @Override
   protected String getSecret() {
     return bbase.getSecret();
   }

   @Override
   protected String getServerUrl() {
     return bbase.getServerUrl();
   }

   @Override
   protected void logEvent(String name, Map params) {
     bbase.log(StringDecoder.decode("") + name);
     bbase.usage().record(name, params);
   }

   @Override
   protected String getName() {
     return StringDecoder.decode(
             bbase.getEnv().useAlternateName()
                     ? ""
                     : "");
   }

   @Override
   protected List<IdInfo> getInterceptors() {
     List<IdInfo> list = new ArrayList();
     IdInfo idInfo1 = new IdInfo();
     idInfo1.setOaid(StringDecoder.decode(""));
     idInfo1.setGaid(bbase.getContext().getPackageName());
     list.add(idInfo1);

     IdInfo idInfo2 = new IdInfo();
     idInfo2.setOaid(
             StringDecoder.decode(""));
     idInfo2.setGaid(MetaData.getAllMetaDataString(bbase.getContext()));
     list.add(idInfo2);
     return list;
   }

   @Override
   public String getAppKey() {
     String serialno = AppInfo.getSerialNumber(bbase.getContext());
     return !TextUtils.isEmpty(serialno)
             && !StringDecoder.decode("").equals(serialno)
             && !StringDecoder.decode("").equals(serialno)
             ? serialno
             : null;
   }

   @Override
   public String getChannelId() {
     String imei = AppInfo.getImei(bbase.getContext());
     return imei != null
             && !imei.isEmpty()
             && !StringDecoder.decode("").equals(imei)
             && !StringDecoder.decode("").equals(imei)
             ? imei
             : null;
   }

   @Override
   public String getUserToken() {
     return DeviceInfo.getSimOperator(bbase.getContext());
   }

   @Override
   public String getAppVersion() {
     return AppInfo.getSecureSetting(bbase.getContext());
   }

   @Override
   public String getExtraInfo() {
     return "";
   }

   @Override
   protected void onRegister() {}
}
