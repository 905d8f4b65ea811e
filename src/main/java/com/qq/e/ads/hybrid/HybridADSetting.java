package com.qq.e.ads.hybrid;

/** How the hybrid ad's page is shown: its title. */
public class HybridADSetting {
    private String title = "";

    public HybridADSetting title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
