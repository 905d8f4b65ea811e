package com.daltedex.ads.naga.internal;

public class AdException extends Exception {
    public AdErrorCode error;

    public AdException(AdErrorCode error) {
        super();
        NagaUtils.checkNotNull(error);
        this.error = error;
    }
}
