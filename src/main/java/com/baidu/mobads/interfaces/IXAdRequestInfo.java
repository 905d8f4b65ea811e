/*
 * Exposes one value of an ad request, read through getApid.
 */
package com.baidu.mobads.interfaces;

public interface IXAdRequestInfo {
    String getApid();
}
