package com.daltedex.ads.naga.internal;

public class AdResponse
{
    public int errorCode;
    public String errorMessage;
    public AdSection detail;
}
