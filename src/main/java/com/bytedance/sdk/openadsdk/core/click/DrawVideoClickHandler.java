package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.AdErrorReporter;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressClickHandler;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;

import app.monitor.StringDecoder;

/**
 * 沉浸式视频的点击处理逻辑
 */
public class DrawVideoClickHandler extends BaseClickHandler {

    private int interactionType;
    private boolean reportEnabled = true;
    private boolean forceLanding = false;
    private TTDrawFeedAd.DrawVideoListener drawVideoListener;

    public DrawVideoClickHandler(Context context, AdInfo adInfo, String tag, int adTypeId) {
        super(context, adInfo, tag, adTypeId);
    }

    public void setDrawVideoListener(TTDrawFeedAd.DrawVideoListener listener) {
        this.drawVideoListener = listener;
    }

    public void setReportEnabled(boolean enable) {
        this.reportEnabled = enable;
    }

    public void setForceLanding(boolean force) {
        this.forceLanding = force;
    }

    @Override
    public void onClick(View view, int clickX, int clickY, int touchX, int touchY) {
        if (!shouldHandleClick() || !containsVideoView(view)) {
            // 非视频区域的点击按交互类型在此处理，视频区域的点击走基类逻辑
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (context == null) {
                return;
            }

            clickInfo = createClickInfo(clickX, clickY, touchX, touchY, downTime, upTime, primaryViewRef == null ? null : primaryViewRef.get(), secondaryViewRef == null ? null : secondaryViewRef.get());
            int checkerCode = adModel.getInteractionType();
            switch (checkerCode) {
                case 5:
                    String typeTag = resolveTypeTag(this.adKey);
                    if (!TextUtils.isEmpty(typeTag)) {
                        AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, typeTag, true, extraParams);
                    }
                    boolean validate = AdReportUtils.launch(view.getContext(), adModel.getActionTarget());
                    AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, this.adKey, validate, extraParams);
                    break;
                case 4:
                    if (adModel.isExpress() && (nativeAd != null || expressAd != null)) {
                        boolean success = AdErrorReporter.openAd(context, adModel, adTypeCode, nativeAd, expressAd, adKey, downloadHandler, true);
                        if (reportEnabled) {
                            AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, adKey, success, extraParams);
                        }
                    } else if (downloadHandler != null) {
                        downloadHandler.handleClick();
                        if (reportEnabled && downloadHandler.isStarted()) {
                            AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, adKey, true, extraParams);
                        }
                    }
                    break;
                case 2:
                case 3:
                    if (nativeAd != null || forceLanding) {
                        AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, adKey, true, extraParams);
                    }
                    AdErrorReporter.setOpenFlag(true);
                    boolean isSuccess = AdErrorReporter.openAd(context, adModel, adTypeCode, nativeAd, expressAd, AdReportUtils.typeToTag(adTypeCode), downloadHandler, true);
                    if (reportEnabled) {
                        AdEventReporter.reportPlayConfigEvent(context, StringDecoder.decode(""), adModel, clickInfo, adKey, isSuccess, extraParams);
                    }
                    break;
                default:
                    checkerCode = -1;
                    break;
            }

            if (listener != null) {
                listener.onClickStatus(view, checkerCode);
            }

            if (AdReportUtils.isDrawAd(adModel) && drawVideoListener != null) {
                drawVideoListener.onClick();
            }

            return;
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onClick(view, clickX, clickY, touchX, touchY);
    }

    protected boolean isNetworkAllowed() {
        if (adModel == null) {
            return true;
        }
        boolean networkEnabled = true;
        int methodCode = AdReportUtils.parseMethodCode(adModel.getExtraInfo());
        switch (SdkContext.getSettings().getNetworkMode(methodCode)) {
            case 1: {
                networkEnabled = NetworkUtils2.isWifi(context);
                break;
            }
            case 2: {
                networkEnabled = NetworkUtils2.isMobile(context) || NetworkUtils2.isWifi(context);
                break;
            }
            case 3: {
                networkEnabled = false;
                break;
            }
        }
        return networkEnabled;
    }

    private boolean isVideoType() {
        return (adModel != null && adModel.getVideoFlag() == 1 &&
                (adModel.getAdMode() == 5 || adModel.getAdMode() == 15));
    }

    private boolean containsVideoView(View target) {
        if (target == null) {
            return false;
        }

        if (target instanceof NativeVideoTsView) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } else if (target.getId() == ResourceUtils.getId(context, StringDecoder.decode("")) ||
                target.getId() == ResourceUtils.getId(context, StringDecoder.decode("")) ||
                target.getId() == ResourceUtils.getId(context, StringDecoder.decode("")) ||
                target.getId() == ResourceUtils.getId(context, StringDecoder.decode("")) ||
                target.getId() == ResourceUtils.getId(context, StringDecoder.decode(""))) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } else if (target.getId() == ResourceUtils.getId(context, StringDecoder.decode("")) ||
                target.getId() == ResourceUtils.getId(context, StringDecoder.decode(""))) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } else if (target instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) target).getChildCount(); i++) {
                View view = ((ViewGroup) target).getChildAt(i);
                if (containsVideoView(view)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isExpressAd() {
        return this instanceof ExpressClickHandler;
    }

    private boolean shouldHandleClick() {
        if (adModel == null) {
            return false;
        }

        if (isExpressAd()) {
            return false;
        }

        if (adModel.getAdMode() != 5 && adModel.getAdMode() != 15) {
            return false;
        }

        if (interactionType == 0) {
            interactionType = AdReportUtils.parseInteractionType(adModel.getExtraInfo());
        }

        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + !isSkipLanding() + StringDecoder.decode("") + isNetworkAllowed() + StringDecoder.decode("") + !isAutoPlay());

        // 根据视频广告的交互类型、网络、跳转控制处理点击事件
        if (interactionType == 5 && isVideoType() && isNetworkAllowed() && !isSkipLanding() && !isAutoPlay()) {
            return false;
        }

        if (interactionType == 1 || interactionType == 2 || interactionType == 5) {
            return true;
        }

        return false;
    }

    public boolean isSkipLanding() {
        return false;
    }

    public boolean isAutoPlay() {
        return false;
    }

    private String resolveTypeTag(String tag) {
        if (tag.equals(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (tag.equals(StringDecoder.decode("")) || tag.equals(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (tag.equals(StringDecoder.decode("")) || tag.equals(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (tag.equals(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else {
            return "";
        }
    }
}
