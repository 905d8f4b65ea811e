package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;

import app.monitor.StringDecoder;

public class ExpressTemplateView extends BaseAdView2 {
    public ExpressTemplateLayout template;

    public ExpressTemplateView(Context context) {
        super(context);
    }

    public final void addTemplate() {
        int styleId = adData.uiCustom.getStyleId(StringDecoder.decode(""));
        ExpressTemplateLayout t = template = new ExpressTemplateLayout(viewContext);
        t.setStyleId(styleId);
        t.setTemplateListener(templateListener);
        t.setWebBridge(webBridge);
        t.setTemplateData(adData.creative.templateData);
        FrameLayout.LayoutParams tLp = new FrameLayout.LayoutParams(getTemplateAbsoluteWidth(), getTemplateAbsoluteHeight());
        tLp.gravity = Gravity.CENTER;
        addView(t, tLp);
    }

    @Override
    public void setColorConfig(ExpressColorConfig config) {
        if (template != null && config != null) template.setColorConfig(config);
    }

    /*------------------------------广告数据绑定------------------------------*/
    @Override
    public void setData(MediaConfig ad) throws AdException {
        this.adData = ad;
        AdExtras extras = adData.creative.extras;
        if (extras == null || !UrlUtils.isValidUrl(extras.url)) {
            throw new AdException(AdErrorCode.TEMPLATE_URL_INVALID);
        }
        try {
            webBridge.put(StringDecoder.decode(""), String.valueOf(SystemClock.elapsedRealtime()));
            addTemplate();
        } catch (Exception e1) {
            throw new AdException(AdErrorCode.TEMPLATE_RENDER_FAILED);
        }
    }
}
