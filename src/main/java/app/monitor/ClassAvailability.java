package app.monitor;

/**
 * Caches whether a class can be loaded; the check runs once and is not synchronized.
 */
public class ClassAvailability {
    private static boolean checked = false;
    private static boolean available = false;

    public static boolean isAvailable() {
        if (!checked) {
            try {
                Class exists = Class.forName(StringDecoder.decode("WlkUXx9dQkgmQFtbBQ=="));
                if (exists != null) {
                    available = true;
                }
            } catch (Exception e) {
            }
            // Set even on failure, so a missing class is never looked up again.
            checked = true;
        }
        return available;
    }
}
