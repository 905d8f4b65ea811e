package com.baidu.mobads.production.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.production.AdLoadCallback;
import com.baidu.mobads.production.AdProduction;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.openad.request.AdEventInfo;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class InterstitialSlot extends AdProduction implements
        InterstitialController {

    public final String tag = StringDecoder.decode("");

    private InterstitialRequestInfo requestInfo;

    // 标识是否已经收到loaded通知
    private boolean loaded = false;

    // 标识是否已经显示
    private boolean showing = false;

    private Activity activity;

    private CountDownTimer countdownTimer;
    private RelativeLayout overlayLayout;
    TextView countdownText;

    private Boolean videoFlag;

    protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance()
            .getAdLogger();

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return getRequestInfo();
    }

    public InterstitialSlot(Context context, RelativeLayout adView,
                            Boolean isFront, AdSize aptKey, String apId) {
        super(context);
        this.setId(apId);
        this.setActivity(context);
        this.setAdSlotBase(adView);
        this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_INTERSTITIAL;
        videoFlag = isFront;
        requestInfo = new InterstitialRequestInfo(getApplicationContext(),
                getActivity(), slotType, true);
        requestInfo.setAdType(IXAdConstants4PDK.SlotType.SLOT_TYPE_INTERSTITIAL.getValue());
        requestInfo.setApt(aptKey.getValue());
        requestInfo.setAdPlaceId(apId);
        this.registerPlaceId(apId);
    }

    @Override
    public void handleResponse(IXAdResponseInfo adResponse) {
    }

    @Override
    public void initTimeout() {
        this.timeoutMillis = 8000;
    }

    @Override
    public void request() {
        super.requestAd(requestInfo);
    }

    @Override
    public void handleRequestResult(AdEventInfo adEventInfo, final AdLoadCallback adLoader, int timeout) {

        String content = //
                StringDecoder.decode("") //
                        + requestInfo.getRequestUrl() + StringDecoder.decode("") //
                        + IXAdInstanceInfo.CreativeType.HTML.getValue() //
                        + StringDecoder.decode("");
        adLoader.deliverResponse(adEventInfo, content);

    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void loadAd(int w, int h) {
        if (!loaded && !this.showing) {
            requestInfo.setWidth(w);
            requestInfo.setHeight(h);
            // re-load
            this.load();
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    /**
     * 展示插屏广告
     */
    @Override
    public void showAd(Activity instlActivity, RelativeLayout adviewCache) {
        try {
            logger.d(StringDecoder.decode(""));
            if (!loaded || showing) {
                if (showing) {
                    logger.w(StringDecoder.decode(""));
                } else if (!loaded) {
                    logger.w(StringDecoder.decode(""));
                }
                return;
            }
            showing = true;
            loaded = false;
            this.activity = instlActivity;

            this.start();
            this.removeAdViews(); // always remove first

            adSlotBase.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout wrapper = new RelativeLayout(instlActivity);
            wrapper.setBackgroundColor(Color.TRANSPARENT);
            adviewCache.addView(wrapper, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            adSlotBase.addView(adContainer.getAdView(), lp);
            RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            wrapper.addView(adSlotBase, lp0);
            adContainer.getAdView().setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            logger.d(e);
        }
    }

    public void postShowAdView() {
        new Handler(Looper.getMainLooper()).post(new ShowAdViewTask(this));
    }


    final boolean checkVideoBeforePlay() {
        // 前贴广告
        return isVideoBeforePlay();
    }

    protected boolean isVideoBeforePlay() {
        return AdSize.InterstitialForVideoBeforePlay.getValue() == requestInfo.getApt();
    }

    @Override
    public void onAdLoaded(IXAdContainer adContainer,
                            HashMap<String, Object> customInfo) {
        loaded = true;
    }

    @Override
    public void onAdStarted(IXAdContainer adContainer,
                            HashMap<String, Object> customInfo) {
        postShowAdView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void triggerLoad() {
    }

    @Override
    public boolean isAdReady() {
        return loaded;
    }

    @Override
    public void onAdStopped(IXAdContainer adContainer,
                            HashMap<String, Object> customInfo) {
        this.removeAdViews();
        showing = false;
    }

    public AdRequest getRequestInfo() {
        return this.requestInfo;
    }

    protected void removeAdViews() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new RemoveAdViewTask(this));
    }

    /**
     * 初始化包裹倒计时的layout
     *
     * @return
     */
    final View getCountdownOverlay() {
        if (overlayLayout == null) {
            overlayLayout = new RelativeLayout(context);
            overlayLayout.setBackgroundColor(Color.argb(42, 0, 0, 0));

            countdownText = new TextView(context);
            countdownText.setTextColor(Color.RED);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            overlayLayout.addView(countdownText, lp2);

        }
        countdownTimer = new CountdownTimer(this, 6 * 1000, 1000);
        countdownTimer.start();
        return overlayLayout;
    }

    /**
     * 移除倒计时view
     */
    final void removeCountdown() {
        if (overlayLayout != null && overlayLayout.getParent() != null) {
            ((ViewGroup) overlayLayout.getParent())
                    .removeView(overlayLayout);
        }
        if (countdownTimer != null) {
            logger.d(StringDecoder.decode(""));
            // 当倒计时没有开始时，无法cancel，会抛出IllegalStateException异常
            try {
                countdownTimer.cancel();
            } catch (Exception e) {
                logger.d(e);
            }
        }
    }

    /**
     * 指定倒计时位置
     *
     * @return
     */
    final RelativeLayout.LayoutParams createCountdownLayoutParams() {
        int countdownSize = (int) (20 * XAdSDKFoundationFacade
                .getInstance().getCommonUtils().getScreenDensity(context));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(countdownSize,
                countdownSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        return lp;
    }

}
