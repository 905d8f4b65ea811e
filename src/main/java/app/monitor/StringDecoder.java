package app.monitor;

/**
 * The one string table of the app. Literals of the code pass through here; the text stays as
 * the code gives it: nothing is decoded.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String ccc(String text) {
        return text;
    }
}
