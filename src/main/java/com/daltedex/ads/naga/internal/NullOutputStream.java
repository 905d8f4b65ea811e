package com.daltedex.ads.naga.internal;

import java.io.OutputStream;

/**
 * Write nothing.
 */
public final class NullOutputStream extends OutputStream {

    @Override
    public void write(int b) {

    }
}
