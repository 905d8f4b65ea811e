package com.daltedex.ads.naga.internal;

public class MediaConfig {
    public int code;
    public String id;
    public String name;
    public int type;
    public LayoutSpec settings;
    public String label;
    public String title;
    public String url;
    public ParamReader template;
    public AdCreative creative;
    public AdRequest callback;
    public int count;
    public long timestamp;
    public double ratio;
    public long fetchTime;
    public int fetchCount;
}
