package com.daltedex.lamech.push.upload;

/** Receive status of a push: passed on, or blocked and why. */
public enum RecStatus {
    PASS, BLOCK;

    public String getContent() {
        return name().toLowerCase();
    }

    public enum Info {
        BLOCK_SUPPORT_FAIL, BLOCK_PARSE_FAIL, BLOCK_EXPIRE;

        public String getContent() {
            return name().toLowerCase();
        }
    }
}
