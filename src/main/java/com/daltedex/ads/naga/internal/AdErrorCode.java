/*
 * Lists the reasons an ad could not be requested, loaded or rendered, each with a fixed numeric
 * code and a short English message. Codes run from 1 to 15 in declaration order, so ordinal() + 1
 * equals code for every constant.
 */
package com.daltedex.ads.naga.internal;

/** Why an ad could not be requested, loaded or rendered. */
public enum AdErrorCode {
    NO_AD(1, "no ad"),
    INVALID_PARAMS(2, "invalid params"),
    EXECUTE_FAILED(3, "execute failed"),
    CONTENT_EMPTY(4, "content empty"),
    INVALID_MATERIAL(5, "invalid material"),
    INVALID_MEDIA_URL(6, "invalid media url"),
    /**
     * This constant is separate from VIDEO_URL_INVALID (8), so code that matches on code must
     * handle 7 and 8 as two cases.
     */
    INVALID_VIDEO_URL(7, "invalid video url"),
    VIDEO_URL_INVALID(8, "video url invalid"),
    VIDEO_INIT_FAILED(9, "video init failed"),
    VIDEO_RENDER_FAILED(10, "video render failed"),
    RENDER_FAILED(11, "render failed"),
    CONTENT_RENDER_FAILED(12, "content render failed"),
    EMPTY_TEMPLATE(13, "empty template"),
    TEMPLATE_URL_INVALID(14, "template url invalid"),
    TEMPLATE_RENDER_FAILED(15, "template render failed");

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
