package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.AdErrorReporter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.PlayConfig;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoEventListener;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadStateListener;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;

import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BaseClickHandler extends NativeAdBase {

    protected PlayConfig clickInfo;
    protected boolean clicked = false;
    protected DownloadStateListener downloadHandler;
    protected final AdInfo adModel;
    protected final String adKey;
    protected final int adTypeCode;
    protected TTNativeAd nativeAd;
    protected TTNativeExpressAd expressAd;
    protected VideoEventListener videoView;
    protected ClickListener listener;
    protected WeakReference<View> primaryViewRef;
    protected WeakReference<View> secondaryViewRef;
    protected Map<String, Object> extraParams;
    protected final Context context = SdkContext.getContext();

    public BaseClickHandler(Context context, AdInfo adInfo, String tag, int adTypeId) {
        adModel = adInfo;
        adKey = tag;
        adTypeCode = adTypeId;
    }

    public void setDownloadHandler(DownloadStateListener downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    public void setNativeAd(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setVideoView(VideoEventListener videoView) {
        this.videoView = videoView;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setPrimaryView(View view) {
        this.primaryViewRef = new WeakReference<>(view);
    }

    public void setSecondaryView(View view) {
        this.secondaryViewRef = new WeakReference<>(view);
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public void onClick(View view, int clickX, int clickY, int touchX, int touchY) {
        if (context == null) {
            return;
        }

        long downTime = super.downTime;
        long upTime = super.upTime;

        clickInfo = createClickInfo(clickX, clickY, touchX, touchY, downTime, upTime, primaryViewRef == null ? null : primaryViewRef.get(), secondaryViewRef == null ? null : secondaryViewRef.get());

        if (listener != null) {
            listener.onClickStatus(view, -1);
        }

        boolean isExpress = adModel.isExpress();
        String tag = isExpress ? adKey : AdReportUtils.typeToTag(adTypeCode);
        boolean success = AdErrorReporter.openAd(context, adModel, adTypeCode, nativeAd, expressAd, tag, downloadHandler, isExpress);
        // 处理失败且点击模式为 2 时不上报点击
        if (!success && adModel != null && adModel.getClickConfig() != null && adModel.getClickConfig().getMode() == 2) {
            return;
        }

        AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, adKey, success, extraParams);
    }

    /**
     * {@link ClickListener#onClickStatus} resultCode 为点击对应的交互类型，无对应类型时为 -1
     */
    public interface ClickListener {
        void onClickStatus(View view, int resultCode);
    }

    protected PlayConfig createClickInfo(int clickX, int clickY, int touchX, int touchY, long downTime, long upTime, View primaryView, View secondaryView) {
        return new PlayConfig.Builder()
                .setMode(clickX)
                .setRows(clickY)
                .setColumns(touchX)
                .setLayers(touchY)
                .setStartTime(downTime)
                .setEndTime(upTime)
                .setBounds(ScreenUtils.getViewLocation(primaryView))
                .setPosition(ScreenUtils.getViewLocation(secondaryView))
                .setMargin(ScreenUtils.getViewSize(primaryView))
                .setPadding(ScreenUtils.getViewSize(secondaryView))
                .setRetryCount(retryCount)
                .setPriority(priority)
                .setLimit(clickSource).build();
    }

}
