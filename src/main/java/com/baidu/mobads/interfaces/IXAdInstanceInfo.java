/*
 * Read-only view of one ad in a response. It gives the ad's identifiers, its display and app data,
 * its raw JSON, and links to its product and request info.
 */
package com.baidu.mobads.interfaces;

import org.json.JSONObject;

/** One ad of an ad response (the plugin container hands it in). */
public interface IXAdInstanceInfo {
    String getAdId();

    String getQueryKey();

    String getTitle();

    String getAppPackageName();

    boolean isAutoOpen();

    int getActionType();

    /**
     * The ad's raw JSON object, for values that the typed getters don't expose.
     */
    JSONObject getOriginJsonObject();

    CreativeType getCreativeType();

    String getMainPictureUrl();

    IXAdProdInfo getProdInfo();

    IXAdRequestInfo getAdRequestInfo();

    /**
     * Pairs each creative kind with a lowercase string value, read through getValue; for example,
     * STATIC_IMAGE gives "static_image".
     */
    enum CreativeType {
        NONE("none"), TEXT("text"), STATIC_IMAGE("static_image"), GIF("gif"), RICH_MEDIA("rich_media"), HTML("html"), VIDEO("video"), HYBRID("hybrid");

        private final String value;

        CreativeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
