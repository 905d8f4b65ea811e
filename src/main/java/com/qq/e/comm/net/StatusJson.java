/*
 * Turns SDK, plugin, session, app and device state into small JSONObjects. Null state objects give
 * empty JSON, except in pluginToJson, which dereferences its argument. putOpt leaves out any key
 * whose value is null, so missing fields are skipped rather than written as null.
 */
package com.qq.e.comm.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.StringUtil;

import app.monitor.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusJson {

  public static JSONObject pluginToJson(PM p) throws JSONException {
    JSONObject pj = new JSONObject();
    pj.putOpt(StringDecoder.decode(""), SDKStatus.getSDKVersion());
    pj.putOpt(StringDecoder.decode(""), p.getPluginVersion());
    // This entry is always the constant 1, unlike the two values read from state before it.
    pj.putOpt(StringDecoder.decode(""), 1);
    return pj;
  }

  public static JSONObject sidToJson(SM sm) throws JSONException {
    JSONObject sj = new JSONObject();
    if (sm != null) {
      sj.putOpt(StringDecoder.decode(""), sm.getSuid());
      sj.putOpt(StringDecoder.decode(""), sm.getSid());
    }
    return sj;
  }

  public static JSONObject appToJson(APPStatus as) throws JSONException {
    JSONObject aj = new JSONObject();
    if (as != null) {
      aj.putOpt(StringDecoder.decode(""), as.getAPPName());
      aj.putOpt(StringDecoder.decode(""), as.getAPPID());
      aj.putOpt(StringDecoder.decode(""), as.getAPPVersion());
      aj.putOpt(StringDecoder.decode(""), as.getAPPRealName());
    }
    return aj;
  }

  public static JSONObject deviceToJson(DeviceStatus ds) throws JSONException {
    JSONObject dj = new JSONObject();
    if (ds != null) {
      dj.putOpt(StringDecoder.decode(""), ds.getScreenOrientation());
      dj.putOpt(StringDecoder.decode(""), ds.getDataNet());
      // Mobile network type is added only when the active connection is mobile; otherwise the key
      // is left out.
      String networkType = networkType();
      if (!StringUtil.isEmpty(networkType)) {
        dj.putOpt(StringDecoder.decode(""), networkType);
      }
      dj.putOpt(StringDecoder.decode(""), ds.getLat());
      dj.putOpt(StringDecoder.decode(""), ds.getLng());
      // Cell entries are copied under their own keys and overwrite earlier keys of the same name.
      // A null map throws NullPointerException.
      Map<String, String> lacAndCid = ds.getLacAndCeilId();
      for (Map.Entry<String, String> entry : lacAndCid.entrySet()) {
        dj.putOpt(entry.getKey(), entry.getValue());
      }
    }
    return dj;
  }

  /**
   * Returns the telephony network type as a decimal string, or null when the active network is not
   * type 0 or when any lookup fails (null context, missing service, a security error), because
   * every exception is swallowed.
   */
  private static String networkType() {
    Context context = GDTADManager.getInstance().getAppContext();
    String networkType;
    try {
      ConnectivityManager connectivity = (ConnectivityManager) context
          .getSystemService(StringDecoder.decode(""));
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      // Type 0 is ConnectivityManager.TYPE_MOBILE, so Wi-Fi or having no active network yields
      // null.
      if (info != null && info.getType() == 0) {
        TelephonyManager telephonyManager = (TelephonyManager) context
            .getSystemService(StringDecoder.decode(""));
        int ntwknType = telephonyManager.getNetworkType();
        networkType = ntwknType + "";
        return networkType;
      }
      return null;
    } catch (Exception e) {
    }
    return null;
  }

}
