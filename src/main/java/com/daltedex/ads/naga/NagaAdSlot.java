/*
 * Describes where an ad is requested for, builder style. Only the placement id is required and it
 * cannot change. The setters return the slot itself so calls chain. Fields never set stay null,
 * and the reward amount stays 0.
 */
package com.daltedex.ads.naga;

/** Where an ad is requested for: the placement, its items, the user and the reward of a rewarded ad. */
public class NagaAdSlot {
    private final String placementId;
    private String[] placementItemIds;
    private String userId;
    private String mediaExtra;
    private int rewardAmount;
    private String rewardName;

    public NagaAdSlot(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The array is stored as passed, not copied, so later changes to it show through the getter.
     */
    public NagaAdSlot setPlacementItemIds(String... placementItemIds) {
        this.placementItemIds = placementItemIds;
        return this;
    }

    public NagaAdSlot setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public NagaAdSlot setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
        return this;
    }

    /**
     * Name and amount are set together. Without this call the amount stays 0 and the name stays
     * null.
     */
    public NagaAdSlot setReward(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        return this;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String[] getPlacementItemIds() {
        return placementItemIds;
    }

    public String getUserId() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
