package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;

import app.monitor.StringDecoder;

public class AdRequestInfo {
    public String appId;
    public String appChannel;
    public String deviceId;
    public String phoneNumber;
    public String token;
    public String oaid;

    public String placementId;
    public String placementItemIds;

    public String userId;
    public String mediaExtra;
    public int rewardAmount;
    public String rewardName;
    public int type;


    public String getMediaExtra() {
        return mediaExtra;
    }

    public static AdRequestInfo create(int type, NagaAdSlot slot) {
        AdRequestInfo config = new AdRequestInfo();
        config.type = type;
        NagaOptions options = NagaAds.options;
        if (options != null) {
            config.appId = options.getAppId();
            config.appChannel = options.getAppChannel();
            config.deviceId = options.getDeviceId();
            config.phoneNumber = options.getPhoneNumber();
            config.token = options.getToken();
            config.oaid = options.getOaid();
        }

        config.placementId = slot.getPlacementId();

        String PLACEMENT_ITEM_SEP = StringDecoder.decode("Gw==");
        String[] itemIds = slot.getPlacementItemIds();
        String ids = null;
        if (itemIds != null) {
            StringBuilder itemStringBuilder = new StringBuilder();
            for (int i = 0; i < itemIds.length; i++) {
                if (i > 0) {
                    itemStringBuilder.append(PLACEMENT_ITEM_SEP);
                }
                itemStringBuilder.append(itemIds[i]);
            }
            ids = itemStringBuilder.toString();
        }
        config.placementItemIds = ids;
        config.userId = slot.getUserId();
        config.mediaExtra = slot.getMediaExtra();
        config.rewardAmount = slot.getRewardAmount();
        config.rewardName = slot.getRewardName();
        return config;
    }
}
