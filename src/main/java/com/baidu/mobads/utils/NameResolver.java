package com.baidu.mobads.utils;

/** The full name of a plugin class: a name given without package is taken from the plugin's base package. */
public final class NameResolver {
    private static final String PLUGIN_PACKAGE = "com.baidu.mobads.container.";

    private NameResolver() {
    }

    public static String resolveClassName(String name) {
        if (name == null || name.isEmpty() || name.contains(".")) {
            return name;
        }
        return PLUGIN_PACKAGE + name;
    }
}
