package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;
import com.daltedex.eden.DeviceSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The activation heartbeat: tells the activation server, at bbase's server address, that this install
 * (its channel and uuid) is alive.
 */
public final class OaidReporter {
    private static final String HEARTBEAT_PATH = "heartbeat";
    private static final OaidReporter INSTANCE = new OaidReporter();

    private OaidReporter() {
    }

    public static OaidReporter getInstance() {
        return INSTANCE;
    }

    /** Sends one heartbeat; {@code force} marks one sent out of turn. */
    public void report(String channel, boolean force) {
        Context context = bbase.getContext();
        try {
            String body = new JSONObject()
                    .put("channel", channel)
                    .put("uuid", ActivationManager.getInstance(context).getToken())
                    .put("force", force)
                    .toString();
            DeviceSdk.postJson(bbase.getServerUrl() + HEARTBEAT_PATH, body);
        } catch (IOException | JSONException | RuntimeException e) {
            bbase.log("heartbeat failed: " + e);
        }
    }
}
