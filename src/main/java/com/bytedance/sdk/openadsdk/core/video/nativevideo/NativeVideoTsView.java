package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that holds a native ad's video; a click inside it counts as a click on the video.
 */
public class NativeVideoTsView extends FrameLayout {
    public NativeVideoTsView(Context context) {
        super(context);
    }
}
