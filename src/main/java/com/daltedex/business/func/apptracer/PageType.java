package com.daltedex.business.func.apptracer;

/**
 * Kinds of pages and of page statistics recorded by bbase's page tracer.
 */
public enum PageType {
    activity,
    fragment,
    carrack,
    count,
    all_duration;

    /** The kind name under which a page's statistics are recorded: that of the given kind. */
    public static String getPageType(String page, PageType def) {
        return def == null ? null : def.name();
    }
}
