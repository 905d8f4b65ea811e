package com.daltedex.ads.naga.internal;

import java.util.List;

/** A link of an ad (a target and its fallback) with its tracking URLs, as the response parser fills it. */
public class AdLink {
    public String firstString;
    public String secondString;
    public List<String> strings;
}
