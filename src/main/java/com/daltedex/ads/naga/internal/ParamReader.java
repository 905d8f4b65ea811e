package com.daltedex.ads.naga.internal;

import java.lang.reflect.Array;

public class ParamReader {

    public ParamReader(ParamReader parent) {
        this.parent = parent;
    }

    public ParamReader parent;

    public Object getRaw(String key) {
        throw null;
    }

    public final int getInt(String key) {
        Object v = getRaw(key);
        Integer n = null;
        if (v instanceof Integer) {
            n = (Integer) v;
        } else if (v instanceof Number) {
            n = ((Number) v).intValue();
        } else if (v instanceof String) {
            try {
                n = (int) Double.parseDouble((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        if (n != null) {
            return n;
        } else if (parent != null) {
            return parent.getInt(key);
        } else {
            return 0;
        }
    }

    public final long getLong(String key) {
        Object v = getRaw(key);
        Long n = null;
        if (v instanceof Long) {
            n = (Long) v;
        } else if (v instanceof Number) {
            n = ((Number) v).longValue();
        } else if (v instanceof String) {
            try {
                n = (long) Double.parseDouble((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        if (n != null) {
            return n;
        } else if (parent != null) {
            return parent.getLong(key);
        } else {
            return 0;
        }
    }

    public final String getString(String key) {
        Object v = getRaw(key);
        String s = NagaUtils.toStringOrNull(v);
        if (s == null && parent != null) {
            s = parent.getString(key);
        }
        return s;
    }

    public final String[] getStringArray(String key) {
        Object v = getRaw(key);
        String[] a = null;
        if (v instanceof String[]) {
            a = (String[]) v;
        } else if (v != null && v.getClass().isArray()) {
            try {
                a = new String[Array.getLength(v)];
                for (int i = 0; i < a.length; ++i) {
                    a[i] = NagaUtils.toStringOrNull(Array.get(v, i));
                }
            } catch (Throwable ignored) {
                a = null;
            }
        }
        if (a != null) {
            return a;
        } else if (parent != null) {
            return parent.getStringArray(key);
        } else {
            return null;
        }
    }
}
