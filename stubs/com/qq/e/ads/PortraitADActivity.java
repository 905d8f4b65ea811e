package com.qq.e.ads;

/** Stand-in for the QQ (GDT) ad SDK core: the portrait variant of {@link ADActivity}. */
public class PortraitADActivity extends ADActivity {
}
