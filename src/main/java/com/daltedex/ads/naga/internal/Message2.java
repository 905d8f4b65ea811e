/*
 * Holds one install reminder's data, fixed once built, with a toString of just the package name
 * and file path separated by a space.
 */
package com.daltedex.ads.naga.internal;

/**
 * An install reminder: an APK handed to the installer, kept until its app is installed.
 */
public class Message2 {
    public final String packageName;
    public final String filePath;
    public final String label;
    public final long time;
    public final int autoOpen;
    public final String slotId;
    public final String requestId;
    public final TrackingParams tracking;

    public Message2(String packageName, String filePath, String label, long time, int autoOpen, String slotId,
                    String requestId, TrackingParams tracking) {
        this.packageName = packageName;
        this.filePath = filePath;
        this.label = label;
        this.time = time;
        this.autoOpen = autoOpen;
        this.slotId = slotId;
        this.requestId = requestId;
        this.tracking = tracking;
    }

    @Override
    public String toString() {
        // The label, time, ids and tracking are left out of this text, so two reminders for the
        // same file print alike.
        return packageName + " " + filePath;
    }
}
