package app.monitor;

/** Retry slots an HTTP answer uses up: none for a 2xx answer, one for any other. */
public class StringTable {
    public static int lookup(int statusCode) {
        return statusCode >= 200 && statusCode < 300 ? 0 : 1;
    }
}
