package com.daltedex.ads.naga.internal;

/** The request that an ad response answers: its id and the ids the server gave it. */
public class AdRequest {
    public String requestId;
    public String responseId;
    public java.util.List<String> ids;
}
