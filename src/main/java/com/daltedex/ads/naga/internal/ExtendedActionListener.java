package com.daltedex.ads.naga.internal;

public interface ExtendedActionListener extends ActionListener {
}
