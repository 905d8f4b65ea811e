package com.daltedex.lamech.push.model;

/** The push API's answer to a message pull: the queued events. */
public class NoahMessageResponse {
    private LamechEvent[] messages;

    public LamechEvent[] getMessages() {
        return messages == null ? new LamechEvent[0] : messages;
    }
}
