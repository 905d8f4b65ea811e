package com.daltedex.lamech.push;

/** Delivery status of a push, reported to the push API. */
public enum EdStatus {
    SUCCESS, BLOCK;

    public String getContent() {
        return name().toLowerCase();
    }

    /** Why a delivery was blocked. */
    public enum Info {
        ED_BLOCK_EXPIRE, ED_BLOCK_CONTENT, ED_BLOCK_TARGET;

        public String getContent() {
            return name().toLowerCase();
        }
    }
}
