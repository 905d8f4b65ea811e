package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.util.List;

public class AdRequester implements AdTaskCallback
{
    public LoadCallback callback;

    public interface LoadCallback
    {
        void onAdsLoaded(List<AdInfo> list);
        void onAdsFailed(AdErrorCode error);
    }

    public void load(Context context, AdRequestInfo request, LoadCallback callback)
    {
        this.callback = callback;

        AdConfigTask task = new AdConfigTask(context);

        if (request != null) {
            task.type = request.type;
            task.appId = request.appId;
            task.placementId = request.placementId;
            task.placementItemIds = request.placementItemIds;
            task.userId = request.userId;
            task.appChannel = request.appChannel;
            task.deviceId = request.deviceId;
            task.phoneNumber = request.phoneNumber;
            task.token = request.token;

            task.mediaExtra = request.getMediaExtra();

            task.oaid = request.oaid;
            task.rewardAmount = request.rewardAmount;
            task.rewardName = request.rewardName;

            {
                AdInfo adInfo = task.adInfo;
                adInfo.session = request;
                adInfo.putExtra(StringDecoder.decode(""), String.valueOf(task.type));
                adInfo.putExtra(StringDecoder.decode(""), task.appId);
                adInfo.putExtra(StringDecoder.decode(""), task.placementId);
                adInfo.putExtra(StringDecoder.decode(""), task.appChannel);
                adInfo.putExtra(StringDecoder.decode(""), task.userId);
                adInfo.putExtra(StringDecoder.decode(""), task.deviceId);
                adInfo.putExtra(StringDecoder.decode(""), task.phoneNumber);
                adInfo.putExtra(StringDecoder.decode(""), task.token);

                adInfo.putExtra(StringDecoder.decode(""), task.oaid);

                adInfo.putExtra(StringDecoder.decode(""), request.getMediaExtra());
            }

        }

        task.callback = this;

        {
            if (!TextUtils.isEmpty(task.appId)
                    && !TextUtils.isEmpty(task.placementId)
                    && task.callback != null) {
                try {
                    ThreadPools.executor.execute(task.new LoadRunnable());
                } catch (Exception e){
                    task.notifyError(AdErrorCode.EXECUTE_FAILED);
                }
            }else {
                task.notifyError(AdErrorCode.INVALID_PARAMS);
            }
        }
    }
}
