package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Sends a user's dislike of an ad (the ad id and the chosen filter words) to the ad log on the SDK's executor.
 */
public final class DislikeManager {
    private static final DislikeManager INSTANCE = new DislikeManager();

    private DislikeManager() {
    }

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public void submit(final AdInfo adInfo, final List<FilterWord> words) {
        if (adInfo == null) {
            return;
        }
        SdkContext.getExecutor().execute(() -> {
            try {
                JSONArray ids = new JSONArray();
                if (words != null) {
                    for (FilterWord word : words) {
                        ids.put(word.getId());
                    }
                }
                SdkContext.getAdRequester().send(new JSONObject().put("ad_id", adInfo.getAdId()).put("filter_words", ids));
            } catch (JSONException ignored) {
                // nothing to send
            }
        });
    }
}
