package com.daltedex.lamech.push;

/** Action status of a push (what the user did with it), reported to the push API. */
public enum ActStatus {
    CLICK;

    public String getContent() {
        return name().toLowerCase();
    }

    /** Detail of an action; PLACEHOLDER means the handler reports nothing further. */
    public enum Info {
        PLACEHOLDER;

        public String getContent() {
            return name().toLowerCase();
        }
    }
}
