package com.baidu.mobad.nativevideo;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * A video ad's response as the plugin player takes it: its video address.
 */
public class XAdVideoResponse {
    private final String videoUrl;

    public XAdVideoResponse(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
