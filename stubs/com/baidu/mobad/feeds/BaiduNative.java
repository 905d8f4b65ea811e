package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * Answers each request, on the main thread, with one placeholder ad named after the placement, or
 * with a failure while {@link #noFill} is set.
 */
public class BaiduNative {
    /** Setting of the stand-in: answer every request with "no fill". */
    public static volatile boolean noFill;

    private final String placeId;
    private final BaiduNativeNetworkListener listener;

    public interface BaiduNativeNetworkListener {
        void onNativeFail(NativeErrorCode errorCode);

        void onNativeLoad(List<NativeResponse> list);
    }

    public BaiduNative(Context context, String placeId, BaiduNativeNetworkListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            } else {
                listener.onNativeLoad(Collections.singletonList(new NativeResponse(placeId)));
            }
        });
    }
}
