package com.bytedance.tea.crash;

/**
 * Stand-in for the outside crash SDK's crash-type enum (obfuscated name {@code c}): the kinds of
 * report the monitor builds, each with the label {@link #a()} used in upload requests.
 */
public enum c {
    /** Java crash. */
    b("java"),
    /** ANR. */
    d("anr"),
    /** Report of the deprecated reporter. */
    h("custom");

    private final String label;

    c(String label) {
        this.label = label;
    }

    public String a() {
        return label;
    }
}
