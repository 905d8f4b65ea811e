package com.baidu.mobads.interfaces;

/** The ad server's answer to one request. */
public interface IXAdResponseInfo {
    IXAdInstanceInfo getPrimaryAdInstanceInfo();
}
