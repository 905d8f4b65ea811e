package com.daltedex.ads.naga;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's colours for an express ad's template (as "#rrggbb"), handed to the template as JSON. */
public class ExpressColorConfig {
    public String backgroundColor;
    public String titleColor;
    public String descriptionColor;

    public String toJsonString() {
        try {
            return new JSONObject().put("backgroundColor", backgroundColor).put("titleColor", titleColor)
                    .put("descriptionColor", descriptionColor).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
