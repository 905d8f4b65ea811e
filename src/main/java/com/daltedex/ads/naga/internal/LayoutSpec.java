package com.daltedex.ads.naga.internal;

public class LayoutSpec {

    public int gravity;
    public int offsetX;
    public int offsetY;
    public int widthDp;
    public int heightDp;
    public int autoPlayMode;
}
