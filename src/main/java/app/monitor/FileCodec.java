package app.monitor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text form of the activation record file: Base64 of the UTF-8 JSON.
 */
final class FileCodec {

    private FileCodec() {
    }

    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
