package com.baidu.mobads.production;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.openad.request.AdEventInfo;

/**
 * Stand-in for the Baidu SDK core's request loader and its ad server: every request is answered with one
 * placeholder ad for the product's slot, rendered by the placeholder container (no ad is fetched).
 */
public class AdServerLoader implements AdLoadCallback {
    private final AdProduction product;

    public AdServerLoader(AdProduction product) {
        this.product = product;
    }

    @Override
    public void deliverIndex(AdEventInfo eventInfo, int index) {
        answer(eventInfo.url);
    }

    @Override
    public void deliverResponse(AdEventInfo eventInfo, String content) {
        answer(content);
    }

    private void answer(String source) {
        IXAdRequestInfo request = product.getAdRequestInfo();
        String slot = request == null ? null : request.getApid();
        PlaceholderAdResponse response = new PlaceholderAdResponse(slot, source);
        new Handler(Looper.getMainLooper()).post(() ->
                product.onAdResponse(response, new PlaceholderAdContainer(product, response.getPrimaryAdInstanceInfo())));
    }
}
