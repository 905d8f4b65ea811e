package app.monitor;

/** Whether pending pushes are synced and shown. */
public class PushSwitch {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
