package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's public dislike reason (a filter word a user picks when closing an ad): its id only.
 */
public class FilterWord {
    private final String id;

    public FilterWord(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
