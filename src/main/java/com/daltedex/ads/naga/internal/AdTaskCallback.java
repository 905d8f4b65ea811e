package com.daltedex.ads.naga.internal;

/** Where an ad request's task hands its result back: the requester that started it. */
public interface AdTaskCallback {
}
