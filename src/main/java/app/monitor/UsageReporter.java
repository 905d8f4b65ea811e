package app.monitor;

/**
 * Whether usage reporting is on: it is turned on once the install is activated.
 */
public final class UsageReporter {
    private static volatile boolean enabled;

    private UsageReporter() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
