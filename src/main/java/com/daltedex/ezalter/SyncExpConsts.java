package com.daltedex.ezalter;

/** What the app tells the experiment server of an experiment, and what the server answers. */
public final class SyncExpConsts {

    private SyncExpConsts() {
    }

    public enum RequestStatus {
        JOINED,
        ABANDONED
    }

    public enum ResultStatus {
        ACK,
        REJECT
    }
}
