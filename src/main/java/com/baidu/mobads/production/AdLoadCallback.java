package com.baidu.mobads.production;

import com.baidu.mobads.openad.request.AdEventInfo;

/** The SDK core's request loader that a product hands its request to (the ad server side). */
public interface AdLoadCallback {
    /** Asks the ad server with the request of the event info; index is the product's request number. */
    void deliverIndex(AdEventInfo eventInfo, int index);

    /** Takes the ad content that the product built itself as the response. */
    void deliverResponse(AdEventInfo eventInfo, String content);
}
