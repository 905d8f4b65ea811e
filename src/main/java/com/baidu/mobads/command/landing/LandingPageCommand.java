package com.baidu.mobads.command.landing;

import android.content.Intent;

import com.baidu.mobads.AppActivity;
import com.baidu.mobads.AppActivityImp;
import com.baidu.mobads.command.XAdCommandExtraInfo;
import com.baidu.mobads.command.XAdLandingPageExtraInfo;
import com.baidu.mobads.command.CacheFetchTask;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdResource;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.interfaces.utils.IXAdActivityUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.CommonUtils;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.vo.XAdInstanceInfo;

import app.monitor.StringDecoder;

public class LandingPageCommand extends CacheFetchTask {

    private String landingUrl = null;

    public String shoubaiStyle = "";

    public String murl = "";

    public LandingPageCommand(IXNonLinearAdSlot slot, IXAdInstanceInfo instance, IXAdResource resource, String url) {
        super(slot, instance, resource);

        landingUrl = url;
    }

    public void launchLandingPage() {
        try {
            CommonUtils utils = XAdSDKFoundationFacade.getInstance().getCommonUtils();
            IXAdActivityUtils activityUtils = XAdSDKFoundationFacade.getInstance().getActivityUtils();

            XAdLandingPageExtraInfo commandParams = new XAdLandingPageExtraInfo(slot.getProdInfo().getProdType(), instanceInfo);
            commandParams.mIntTesting4LM = 999;
            commandParams.mStringTesting4LM = StringDecoder.ccc("");
            commandParams.url = landingUrl;
            commandParams.e75 = 1;
            commandParams.from = 0;
            commandParams.adid = instanceInfo.getAdId();
            commandParams.qk = instanceInfo.getQueryKey();
            commandParams.packageNameOfPubliser = appContext.getPackageName();
            commandParams.appsid = utils.getAppId(appContext);
            commandParams.appsec = utils.getAppSec(appContext);
            commandParams.title = instanceInfo.getTitle();
            commandParams.lpShoubaiStyle = this.shoubaiStyle;
            commandParams.lpMurl = this.murl;

            Class<?> forName = AppActivity.getActivityClass();
            Intent intent = new Intent(appContext, forName);
            if (slot.getActivity() != null) {
                commandParams.isFullScreen = activityUtils.isFullScreen(slot.getActivity());
            }
            commandParams.orientation = appContext.getResources().getConfiguration().orientation;

            if (AppActivity.isAnti()) {
                String dataInfo = AppActivityImp.classToString(XAdLandingPageExtraInfo.class, commandParams);
                intent.putExtra(StringDecoder.ccc(""), dataInfo);
                dataInfo = AppActivityImp.classToString(XAdCommandExtraInfo.class, commandParams);
                intent.putExtra(StringDecoder.ccc(""), dataInfo);
                dataInfo = AppActivityImp.classToString(XAdInstanceInfo.class, commandParams.getAdInstanceInfo());
                intent.putExtra(StringDecoder.ccc(""), dataInfo);
            } else {
                intent.putExtra(StringDecoder.ccc(""), commandParams);
            }
            String userData = AppActivityImp.classToString(AppActivity.ActionBarColorTheme.class, AppActivity.getActionBarColorTheme());
            intent.putExtra(StringDecoder.ccc(""), userData);
            intent.putExtra(StringDecoder.ccc(""), AppActivity.getLpShowWhenLocked());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            appContext.startActivity(intent);
        } catch (Exception e) {
            AdLogger.getInstance().e(e);
        }

    }
}
