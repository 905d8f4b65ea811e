package app.monitor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the header that the engine sends with each request (AppConfig runs them all). A filler marked
 * optional may find nothing without failing the header; one marked volatile is run again each time the header
 * is read, as its values change while the app runs.
 */
abstract class HeaderFiller {
    final boolean optional;
    final boolean refresh;

    HeaderFiller(boolean optional, boolean refresh) {
        this.optional = optional;
        this.refresh = refresh;
    }

    /** Puts this filler's values into the header; false if it could not. */
    protected abstract boolean fill(JSONObject header) throws JSONException;

    /** The hex MD5 digest of the salt followed by the value. */
    protected String encode(String salt, String value) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest((salt + value).getBytes());
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
