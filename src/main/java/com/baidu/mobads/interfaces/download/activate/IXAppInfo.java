package com.baidu.mobads.interfaces.download.activate;

/** An advertised app whose install and start the SDK reports; the plugin container creates it. */
public interface IXAppInfo {
    String getAdId();

    void setAdId(String adId);

    String getQk();

    void setQk(String qk);

    String getProd();

    void setProd(String prod);

    String getPackageName();

    void setPackageName(String packageName);

    long getAppSize();

    void setAppSize(long size);

    long getClickTime();

    void setClickTime(long time);

    boolean isTooLarge();

    void setTooLarge(boolean tooLarge);
}
