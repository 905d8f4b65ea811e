package com.baidu.mobads;

/** Stand-in for the Baidu ad SDK's ad sizes (the slot's "apt" value). */
public enum AdSize {
    Banner(0), InterstitialGame(6), InterstitialForVideoBeforePlay(8), PrerollVideoNative(15);

    private final int value;

    AdSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
