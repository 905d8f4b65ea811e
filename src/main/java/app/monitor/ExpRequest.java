/*
 * Holds a device JSON object (id, brand, locale, model, region, carrier) and sends it with every
 * request. Both fetch and fetchWithRecords go through post. On first use, post creates the
 * PushMessage from the package name, version code, key and current region. It then posts the body
 * to baseUrl plus the path and stores the HTTP code, sub_code and message in the response. Any
 * exception while building, sending or parsing is caught and turns the response into code -1 with
 * the exception's text.
 */
package app.monitor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;
import com.daltedex.ezalter.EzalterClient;
import com.daltedex.ezalter.RequestInitiatorHTTPImpl;
import com.daltedex.ezalter.SyncExpConsts;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The experiment server's two requests: fetch (the user's experiments and default parameters) and sync (the
 * experiments joined or abandoned). The server's address is the client's config value for the region
 * (PushMessage); a request that cannot be made answers with code -1 and the reason.
 */
class ExpRequest {
    private final Context context;
    private final RequestInitiatorHTTPImpl initiator;
    private final JSONObject device = new JSONObject();
    private final String key;
    private EzalterClient.ActivateRegion activateRegion;
    /**
     * Null until the first post. updateRegion refreshes its URL only once it exists; otherwise the
     * first post picks up the new region.
     */
    private PushMessage message;

    ExpRequest(Context context, RequestInitiatorHTTPImpl initiator, String id, String key,
               EzalterClient.ActivateRegion activateRegion, String brand, String locale, String model,
               String region, String carrier) {
        this.context = context;
        this.initiator = initiator;
        this.key = key;
        this.activateRegion = activateRegion;
        try {
            device.put("id", id).put("brand", brand).put("locale", locale).put("model", model)
                    .put("region", region).put("carrier", carrier);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }

    void updateRegion(String region, EzalterClient.ActivateRegion activateRegion) {
        this.activateRegion = activateRegion;
        try {
            // Replaces the region in the device object that every later request sends.
            device.put("region", region);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        if (message != null) {
            message.refreshUrl(activateRegion);
        }
    }

    ExpFetchResponse fetch() {
        ExpFetchResponse result = new ExpFetchResponse();
        try {
            JSONObject reply = post("fetch", new JSONObject().put("device", device), result);
            JSONArray exps = reply.optJSONArray("exps");
            for (int i = 0; exps != null && i < exps.length(); i++) {
                JSONObject exp = exps.getJSONObject(i);
                // A missing state defaults to PREFETCH's string and a missing attribute to ordinal
                // 0. An attribute index outside ExpAttribute.values() throws and ends in the
                // catch.
                ExpInfo info = new ExpInfo(exp.getString("name"),
                        ExpState.findExpState(exp.optString("state", ExpState.PREFETCH.stateStr)),
                        ExpAttribute.values()[exp.optInt("attribute", 0)], exp.optString("source"),
                        exp.optLong("timestamp"));
                putAll(exp.optJSONObject("params"), info.extras);
                result.pages.add(info);
            }
            putAll(reply.optJSONObject("params"), result.attributes);
        } catch (Exception e) {
            // Experiments added before the failure stay in pages; only the code, sub-code and
            // message are replaced.
            result.setResult(-1, 0, String.valueOf(e));
        }
        return result;
    }

    SyncResponse fetchWithRecords(ExpList expList) {
        SyncResponse result = new SyncResponse("sync", 1);
        ArrayList<PushItem> results = new ArrayList<>();
        try {
            JSONArray exps = new JSONArray();
            for (ExpRecord record : expList.records) {
                // Each record is sent as its name, attribute ordinal, status enum name and
                // timestamp; the timestamp is 0 for a record never given one.
                exps.put(new JSONObject().put("name", record.name).put("attribute", record.attribute.ordinal())
                        .put("status", record.status.name()).put("timestamp", record.timestamp));
            }
            JSONObject reply = post("sync", new JSONObject().put("device", device).put("exps", exps), result);
            JSONArray items = reply.optJSONArray("results");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                PushItem pushItem = new PushItem();
                pushItem.expId = item.getString("id");
                pushItem.expName = item.optString("name");
                // valueOf needs the exact enum name; any other status string throws, and the whole
                // sync answers -1.
                pushItem.status = SyncExpConsts.ResultStatus.valueOf(item.getString("status"));
                results.add(pushItem);
            }
            // Keeps the code, sub-code and message that post stored, now together with the parsed
            // results.
            result.setup(result.code, result.subCode, result.message, results);
        } catch (Exception e) {
            result.setup(-1, 0, String.valueOf(e), null);
        }
        return result;
    }

    /** Posts the request to the server's {@code path} and keeps the reply's code, sub-code and message. */
    private JSONObject post(String path, JSONObject body, ExpResponse response) throws Exception {
        if (message == null) {
            message = new PushMessage(context.getPackageName(), versionCode(), key, activateRegion,
                    null, null, null, null, null);
        }
        RequestInitiatorHTTPImpl.Response reply = initiator.post(message.baseUrl + "/" + path, body.toString());
        // An empty body becomes an empty object, so sub_code reads 0 and message reads an empty
        // string, while the HTTP code is still kept.
        JSONObject json = reply.body.isEmpty() ? new JSONObject() : new JSONObject(reply.body);
        response.setResult(reply.code, json.optInt("sub_code"), json.optString("message"));
        return json;
    }

    private int versionCode() {
        try {
            // The long version code is cast to int; a package that cannot be found gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void putAll(JSONObject from, java.util.Map<String, String> to) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String name = keys.next();
            // Keys already in the target map are overwritten by the incoming values.
            to.put(name, from.getString(name));
        }
    }
}
