package com.daltedex.usage;

import java.io.Serializable;

/** One recorded usage-statistics event as it is stored in its file: type, path and the JSON of its values. */
public class UsageData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String type;
    public String path;
    public String value;
}
