package app.monitor;

import org.json.JSONObject;

/** The header that tells whose report it is (app, device, user); {@link #getId()} is that header. */
public class Session {
    protected final JSONObject header = new JSONObject();

    public JSONObject getId() {
        return header;
    }

    protected void put(String key, Object value) {
        try {
            header.put(key, value);
        } catch (Exception e) {
            Logger2.warn(e);
        }
    }
}
