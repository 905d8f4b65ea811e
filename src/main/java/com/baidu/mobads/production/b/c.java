package com.baidu.mobads.production.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.mobads.interfaces.utils.IXAdCommonUtils;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class c {
    private IXAdSystemUtils e;
    private IXAdCommonUtils f;
    private Context g;
    private String i;
    private String j;
    private int h;
    private Set<String> a_4;
    private Set<String> c;
    private Set<String> b_3;
    private CookieManager d;

    public c(Context context, int _intSlotId, String _slotId) {
        this.e = XAdSDKFoundationFacade.getInstance().getSystemUtils();
        this.f = XAdSDKFoundationFacade.getInstance().getCommonUtils();
        this.g = context;
        this.h = _intSlotId;
        this.i = _slotId;
        this.j = null;
        this.b();
        this.c();
    }

    public c(Context context, String strSlotId, String _slotId) {
        this.e = XAdSDKFoundationFacade.getInstance().getSystemUtils();
        this.f = XAdSDKFoundationFacade.getInstance().getCommonUtils();
        this.g = context;
        this.j = strSlotId;
        this.i = _slotId;
        this.h = -1;
        this.b();
        this.c();
    }

    private void b() {
        try {
            CookieSyncManager.createInstance(this.g);
        } catch (Throwable t) {
        }

        try {
            this.d = CookieManager.getInstance();
            this.d.setAcceptCookie(true);
        } catch (Throwable t) {
        }

    }

    public String a() {
        this.d();
        String url = null;
        if (this.j != null) {
            url = StringDecoder.decode("") + this.i + StringDecoder.decode("") + this.j;
        } else {
            url = StringDecoder.decode("") + this.h + StringDecoder.decode("") + this.i;
        }

        return url;
    }

    private void c() {
        this.a_4 = new HashSet();
        this.a_4.add(StringDecoder.decode(""));
        this.a_4.add(StringDecoder.decode(""));
        this.a_4.add(StringDecoder.decode(""));
        this.b_3 = new HashSet();
        this.b_3.add(StringDecoder.decode(""));
        this.b_3.add(StringDecoder.decode(""));
        this.c = new HashSet();
        this.c.add(StringDecoder.decode(""));
        this.c.add(StringDecoder.decode(""));
    }

    // Stores device, screen and network parameters as cookies.
    private void d() {
        Rect screenRect = this.f.getScreenRect(this.g);
        int screenHeight = screenRect.height();
        int screenWidth = screenRect.width();
        boolean wifi = this.e();
        String bssid = wifi ? this.a(this.h()) : null;
        int level = wifi ? this.f() : 0;
        String ssid = wifi ? this.g() : null;
        String cuid = this.e.getCUID(this.g);
        this.a(StringDecoder.decode(""), this.i());
        this.a(StringDecoder.decode(""), com.baidu.mobads.utils.b.a(StringDecoder.decode(""), this.e.getIMEI(this.g)));
        this.a(StringDecoder.decode(""), com.baidu.mobads.utils.b.a(StringDecoder.decode(""), this.e.getAndroidId(this.g)));
        this.a(StringDecoder.decode(""), this.a(this.e.getMacAddress(this.g)));
        this.a(StringDecoder.decode(""), com.baidu.mobads.utils.b.a(StringDecoder.decode(""), cuid));
        this.a(StringDecoder.decode(""), a.a(this.g));
        this.a(StringDecoder.decode(""), this.j());
        this.a(StringDecoder.decode(""), 1);
        this.a(StringDecoder.decode(""), screenHeight);
        this.a(StringDecoder.decode(""), screenWidth);
        this.a(StringDecoder.decode(""), bssid);
        this.a(StringDecoder.decode(""), level);
        this.a(StringDecoder.decode(""), ssid);
        this.a(StringDecoder.decode(""), wifi?1:0);
    }

    private void a(String key, Object value) {
        StringBuffer sb = (new StringBuffer()).append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));

        try {
            this.d.setCookie(StringDecoder.decode(""), sb.toString());
        } catch (Throwable t) {
        }

    }

    private boolean e() {
        boolean isWifi = false;

        try {
            ConnectivityManager cm = (ConnectivityManager)this.g.getSystemService(StringDecoder.decode(""));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.getType() == 1) {
                isWifi = true;
            }
        } catch (Exception ex) {
        }

        return isWifi;
    }

    private int f() {
        int wifiRssi = 0;

        try {
            WifiManager wm = (WifiManager)this.g.getSystemService(StringDecoder.decode(""));
            WifiInfo wi = wm.getConnectionInfo();
            if (wi != null) {
                wifiRssi = wi.getRssi();
            }
        } catch (Exception ex) {
        }

        return wifiRssi;
    }

    private String i() {
        String appVersion = null;

        try {
            PackageInfo pi = this.g.getPackageManager().getPackageInfo(this.g.getPackageName(), 0);
            String v = pi == null?null:pi.versionName;
            appVersion = v == null?null:v.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (PackageManager.NameNotFoundException ex) {
        }

        return appVersion;
    }

    // Maps the network operator code to a carrier type.
    private int j() {
        String carrierId = this.e.getNetworkOperator(this.g);
        if (null == carrierId) {
            return 0;
        } else if (this.a_4.contains(carrierId)) {
            return 1;
        } else if (this.c.contains(carrierId)) {
            return 2;
        } else {
            return this.b_3.contains(carrierId) ? 3 : 99;
        }
    }

    private String a(String value) {
        return value == null ? null : value.replace(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String g() {
        return "";
    }

    private String h() {
        return "";
    }
}
