package app.monitor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes a config payload sent as Base64 text.
 */
public final class PayloadDecoder {
    private PayloadDecoder() {
    }

    public static String decode(String payload) {
        return new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
