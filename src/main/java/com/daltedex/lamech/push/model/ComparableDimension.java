/*
 * Adds four bound texts to the included and excluded lists of a Dimension. The bounds stay plain
 * strings, and any comparison of a value against them is left to the code reading them.
 */
package com.daltedex.lamech.push.model;

/** A target dimension with bounds: min/max inclusive, lower/upper exclusive (null means open). */
public class ComparableDimension extends Dimension {
    private String min;
    private String max;
    private String lowerExclusive;
    private String upperExclusive;

    /**
     * All four bounds are Strings, so swapping two arguments compiles and silently changes the
     * meaning. Any of them may be null.
     */
    public ComparableDimension(String[] included, String[] excluded, String min, String max,
                               String lowerExclusive, String upperExclusive) {
        super(included, excluded);
        this.min = min;
        this.max = max;
        this.lowerExclusive = lowerExclusive;
        this.upperExclusive = upperExclusive;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getLowerExclusive() {
        return lowerExclusive;
    }

    public String getUpperExclusive() {
        return upperExclusive;
    }
}
