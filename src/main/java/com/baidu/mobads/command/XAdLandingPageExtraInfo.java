package com.baidu.mobads.command;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;

/** What the SDK's activity needs to show an ad's landing page. */
public class XAdLandingPageExtraInfo extends XAdCommandExtraInfo {
    public String url;
    public String lpShoubaiStyle;
    public String lpMurl;
    public boolean isFullScreen;
    public int orientation;

    public XAdLandingPageExtraInfo(String prodType, IXAdInstanceInfo instanceInfo) {
        super(prodType, instanceInfo);
    }
}
