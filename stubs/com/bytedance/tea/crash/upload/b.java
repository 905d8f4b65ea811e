package com.bytedance.tea.crash.upload;

/** Stand-in for the outside crash SDK's upload settings class: whether the ROM's push class was found. */
public final class b {
    public static boolean ccc;

    private b() {
    }
}
