package com.daltedex.lamech.push.model;

/**
 * A push campaign event as the push API sends it: its id and the id of the campaign it belongs to,
 * payload type and Base64 data, version, show trigger and target.
 */
public class LamechEvent {
    private String id;
    private String relatedId;
    private String type;
    private String data;
    private long version;
    private LamechTrigger trigger;
    private LamechTarget target;
    private String custom;
    private String channel;
    private String source;

    public LamechEvent(String id, String relatedId, String type, String data, long version,
                       LamechTrigger trigger, LamechTarget target) {
        this.id = id;
        this.relatedId = relatedId;
        this.type = type;
        this.data = data;
        this.version = version;
        this.trigger = trigger;
        this.target = target;
    }

    /** Id of the event. */
    public String cco() {
        return id;
    }

    /** Id of the campaign the event belongs to. */
    public String ccp() {
        return relatedId;
    }

    /** Payload type name. */
    public String ccf() {
        return type;
    }

    /** Base64 payload. */
    public String cca() {
        return data;
    }

    /** Version: a newer one replaces a stored event of the same id. */
    public long ccn() {
        return version;
    }

    public LamechTrigger ccs() {
        return trigger;
    }

    public LamechTarget cct() {
        return target;
    }

    public String getCustom() {
        return custom;
    }

    public String getChannel() {
        return channel;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "LamechEvent{" + id + ", " + relatedId + ", " + type + ", v" + version + "}";
    }
}
