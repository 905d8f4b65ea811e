package com.eldedor.android.mediation.sdk;

/**
 * The mediation's settings for one ad space (function id) that its loaders and logs carry.
 */
public class ConfigLogEvent {
    public final int functionId;
    public boolean choicePlacement;
    public boolean frequencyCapEnabled = true;
    public boolean internalData;

    public ConfigLogEvent(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public String toString() {
        return "[" + functionId + "]";
    }
}
