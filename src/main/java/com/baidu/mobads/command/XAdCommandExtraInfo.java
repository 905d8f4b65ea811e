/*
 * Serializable payload that a command fills before handing off. Only prodType and the ad are fixed
 * at construction; the public fields keep their defaults (null or 0) until assigned.
 */
package com.baidu.mobads.command;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.vo.XAdInstanceInfo;

import java.io.Serializable;

/** What a command hands to the SDK's activity: the product type, the ad and who asks. */
public class XAdCommandExtraInfo implements Serializable {
    public final String prodType;
    public String adid;
    public String qk;
    public String packageNameOfPubliser;
    public String appsid;
    public String appsec;
    public String title;
    public int from;
    public int e75;
    public int mIntTesting4LM;
    public String mStringTesting4LM;
    private final XAdInstanceInfo adInstanceInfo;

    public XAdCommandExtraInfo(String prodType, IXAdInstanceInfo instanceInfo) {
        this.prodType = prodType;
        // A null instance leaves the field null, so getAdInstanceInfo may return null. Otherwise
        // the ad is wrapped in a new XAdInstanceInfo built from it.
        this.adInstanceInfo = instanceInfo == null ? null : new XAdInstanceInfo(instanceInfo);
    }

    public XAdInstanceInfo getAdInstanceInfo() {
        return adInstanceInfo;
    }
}
