package com.daltedex.ads.naga.internal;

public interface CommandTarget {
}
