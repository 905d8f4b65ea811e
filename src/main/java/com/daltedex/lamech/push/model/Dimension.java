package com.daltedex.lamech.push.model;

/** A target dimension: values included and excluded (null means any). */
public class Dimension {
    private String[] included;
    private String[] excluded;

    public Dimension(String[] included, String[] excluded) {
        this.included = included;
        this.excluded = excluded;
    }

    public String[] getIncluded() {
        return included;
    }

    public String[] getExcluded() {
        return excluded;
    }
}
