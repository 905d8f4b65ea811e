package com.baidu.mobads.production.interstitial2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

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
import com.baidu.mobads.vo.AdRequest;
import com.baidu.mobads.vo.AdRequestData;
import com.baidu.mobads.openad.request.AdEventInfo;

import app.monitor.StringDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd2 extends AdProduction implements InterstitialCallback {

    public final String tag = StringDecoder.decode("");

    private Activity activity;
    private InterstitialSlot slot;
    private AdSize adSize;
    private Boolean playable;
    // set once the ad has loaded, cleared again when it is shown
    private boolean shown = false;
    /**
     * 标志符是否正在被展示，可以通过标志位来避免重复展示的bug
     */
    boolean showing = false;

    protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance()
            .getAdLogger();
    RelativeLayout layout;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.getSlotInfo();
    }

    public InterstitialAd2(Context context, RelativeLayout adView,
                           Boolean playable, String apId) {
        super(context);
        this.setId(apId);
        this.setActivity(context);
        this.setAdSlotBase(adView);

        this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_INTERSTITIAL;
        this.playable = playable;
        this.adSize = AdSize.InterstitialGame;
        XAdSDKFoundationFacade.getInstance()
                .getAdConstants();
        this.slot = new InterstitialSlot(this.getApplicationContext(),
                this.getActivity(), this.slotType, true);
        this.slot.setAdPlaceId(apId);
        this.slot.setApt(AdSize.InterstitialGame.getValue());
        AdRequestData reqData = (AdRequestData) this.slot.getRequestData();
        JSONObject customParams = reqData.getAttribute();
        if (customParams == null) {
            customParams = new JSONObject();
        }
        try {
            customParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
        }
        reqData.setAttribute(customParams);
        this.registerPlaceId(apId);
    }

    @Override
    public void initTimeout() {
        this.timeoutMillis = 8000;//8 seconds
    }

    @Override
    public void loadAd() {
        this.load();
    }

    @Override
    public void request() {
        super.requestAd(this.slot);
    }

    @Override
    public void resize(int new_width, int new_height) {
    }

    @Override
    public void handleRequestResult(AdEventInfo eventInfo, AdLoadCallback callback,
                  int index) {
        callback.deliverResponse(eventInfo,
                StringDecoder.decode("") + this.slot.getRequestUrl()
                        + StringDecoder.decode("") + IXAdInstanceInfo.CreativeType.HTML.getValue()
                        + StringDecoder.decode(""));
    }

    @Override
    public void start() {
        super.start();

    }

    @Override
    public void showAd(Activity act) {
        // do nothing if current Ad has been shown
        if (shown && !showing) {
            showing = true;
            shown = false;
            this.activity = act;
        } else if (showing) {
            logger.w(StringDecoder.decode(""));
            return;
        } else if (!shown) {
            logger.w(StringDecoder.decode(""));
            return;
        }

        this.start();
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        this.adSlotBase.setBackgroundColor(0);
        LayoutParams sizeLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sizeLP.topMargin = rect.top;
        ViewGroup vg = findDecorView(act);
        layout = new RelativeLayout(act);
        layout.addView(this.adSlotBase, sizeLP);
        LayoutParams fullLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        vg.addView(layout, fullLP);

        this.adSlotBase.setFocusableInTouchMode(true);
        this.adSlotBase.setFocusable(true);
        this.adSlotBase.requestFocus();
    }

    ViewGroup findDecorView(Context context) {
        return (ViewGroup) ((Activity) context).getWindow().getDecorView();
    }

    @Override
    public void onAdLoaded(IXAdContainer mgr, HashMap<String, Object> msg) {
        this.shown = true;
        if (msg != null) {
            if (msg.get(StringDecoder.decode("")) != null) {
                String event = (String) msg.get(StringDecoder.decode(""));
                if (event.equals(StringDecoder.decode(""))) {

                }
            }
        }
    }

    @Override
    public void startRender() {
    }

    public AdRequest getSlotInfo() {
        return this.slot;
    }

    public void removeAdViews() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new RemoveViewsTask(this));
    }

    @Override
    public boolean isAdLoaded() {
        return this.shown;
    }

    @Override
    public void onAdStopped(IXAdContainer mgr, HashMap<String, Object> msg) {
        this.removeAdViews();
        this.showing = false;
    }

    @Override
    public void start(Activity activity, RelativeLayout adView) {

    }

    @Override
    public void onAdStarted(IXAdContainer mgr, HashMap<String, Object> msg) {

    }

    @Override
    public void handleResponse(IXAdResponseInfo adResponsedata) {

    }

}
