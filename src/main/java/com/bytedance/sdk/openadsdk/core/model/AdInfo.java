package com.bytedance.sdk.openadsdk.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad as the ad network hands it to the SDK: its id, its extra info (a JSON text that the events carry back),
 * the third-party tracking URLs pinged when it shows, and its flag.
 */
public class AdInfo {
    private String adId;
    private String extraInfo;
    private boolean flagged;
    private WebCacheItem materialMeta;
    private String creativeType;
    private ResourcePackage resourcePackage;
    private boolean express;
    private ClickConfig clickConfig;
    private String deepLink;
    private String webUrl;
    private int interactionType;
    private String actionTarget;
    private int videoFlag;
    private int adMode;
    private final List<String> trackingUrls = new ArrayList<>();
    private final List<String> extraTrackingUrls = new ArrayList<>();

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    public List<String> getExtraTrackingUrls() {
        return extraTrackingUrls;
    }

    /** The ad's landing page as kept for offline use (key, version, address). */
    public WebCacheItem getMaterialMeta() {
        return materialMeta;
    }

    public void setMaterialMeta(WebCacheItem materialMeta) {
        this.materialMeta = materialMeta;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    /** The zip of the ad page's offline resources. */
    public ResourcePackage getResourcePackage() {
        return resourcePackage;
    }

    public void setResourcePackage(ResourcePackage resourcePackage) {
        this.resourcePackage = resourcePackage;
    }

    /** Where an ad's offline resource pack is served. */
    public static class ResourcePackage {
        private final String url;

        public ResourcePackage(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** Whether the ad is a template ("express") ad. */
    public boolean isExpress() {
        return express;
    }

    public void setExpress(boolean express) {
        this.express = express;
    }

    /** How a click on the ad counts (mode 2: a click that opened nothing is not reported). */
    public ClickConfig getClickConfig() {
        return clickConfig;
    }

    public void setClickConfig(ClickConfig clickConfig) {
        this.clickConfig = clickConfig;
    }

    /** The address that opens the advertised app at the ad's content. */
    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /** The ad's landing page. */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /** How a click opens the ad: 2/3 its landing page, 4 its app's download, 5 its app (by package name). */
    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /** The package name of the app that a click opens. */
    public String getActionTarget() {
        return actionTarget;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    /** 1 when the ad carries a video. */
    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    /** The ad's image mode (5 and 15: video). */
    public int getAdMode() {
        return adMode;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    /** How a click on an ad counts. */
    public static class ClickConfig {
        private final int mode;

        public ClickConfig(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }
}
