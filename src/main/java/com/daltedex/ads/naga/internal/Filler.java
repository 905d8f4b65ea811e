package com.daltedex.ads.naga.internal;

public class Filler {
}
