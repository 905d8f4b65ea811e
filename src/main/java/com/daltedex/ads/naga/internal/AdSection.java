package com.daltedex.ads.naga.internal;

import java.util.List;

public class AdSection
{
    public AdRequest info;
    public List<MediaConfig> items;
}
