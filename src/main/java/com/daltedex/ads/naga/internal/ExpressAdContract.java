package com.daltedex.ads.naga.internal;

public interface ExpressAdContract {
}
