/*
 * Parses dotted version text into integer parts and orders versions by comparing the parts from
 * left to right as numbers.
 */
package com.daltedex.lamech.push.client;

/** A dotted version ("3.10.2"), compared part by part as numbers. */
public final class SDKVersion implements Comparable<SDKVersion> {
    private final int[] parts;

    private SDKVersion(int[] parts) {
        this.parts = parts;
    }

    /**
     * A null version, or a part that is empty or not an integer, throws. For example "3..1" has an
     * empty part and throws, while "3.1." parses to [3, 1], since split drops trailing empty
     * items.
     */
    public static SDKVersion parse(String version) {
        String[] items = version.trim().split("\\.");
        int[] parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            parts[i] = Integer.parseInt(items[i]);
        }
        return new SDKVersion(parts);
    }

    @Override
    public int compareTo(SDKVersion other) {
        // A part one version lacks counts as 0, so "3.1" equals "3.1.0". Parts are compared as
        // numbers, so "3.10" is above "3.9".
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }
}
