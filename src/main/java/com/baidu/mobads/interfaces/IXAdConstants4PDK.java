package com.baidu.mobads.interfaces;

/** The SDK's product constants: the kinds of ad slot. */
public interface IXAdConstants4PDK {
    enum SlotType {
        SLOT_TYPE_SPLASH("rsplash"), SLOT_TYPE_INTERSTITIAL("int"), SLOT_TYPE_BANNER("banner"), SLOT_TYPE_CPU("cpu"),
        SLOT_TYPE_JSSDK("jssdk");

        private final String value;

        SlotType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
