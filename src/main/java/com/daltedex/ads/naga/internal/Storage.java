package com.daltedex.ads.naga.internal;

import java.io.InputStream;

public interface Storage
{
    byte[] load(String name);
    String loadString(String name);
    boolean exists(String name);

    boolean save(String name, byte[] data);
    boolean save(String name, InputStream stream);
}
