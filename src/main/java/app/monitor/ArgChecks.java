package app.monitor;

public class ArgChecks {
    public static void requireNonNull(Object obj, String tag) {
        if (obj == null) {
            throw new IllegalArgumentException(tag + StringDecoder.decode(""));
        }
    }

}
