package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.click.DrawVideoClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

/**
 * The click handler of a template ("express") ad: it leaves every click to the base handler's open-and-report.
 */
public class ExpressClickHandler extends DrawVideoClickHandler {
    public ExpressClickHandler(Context context, AdInfo adInfo, String tag, int adTypeId) {
        super(context, adInfo, tag, adTypeId);
    }
}
