package com.qq.e.ads;

/** Stand-in for the QQ (GDT) ad SDK core: the landscape variant of {@link ADActivity}. */
public class LandscapeADActivity extends ADActivity {
}
