/*
 * Fluent builder for report events whose toJson turns the set fields into one JSON object. Most
 * string fields are added only when non-empty and numbers only when positive, while the event
 * type, network type and a nested device-info object are always added. The type parameter lets
 * subclasses keep their own type through chained setters, since every setter returns self cast to
 * T. The timestamp defaults to the creation time in seconds, and a missing device id is replaced
 * by a default from the report utilities.
 */
package com.bytedance.sdk.openadsdk.report.event;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdCacheUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceInfo2;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class EventBuilder<T extends EventBuilder> implements ReportEvent {

    /**
     * Returns the base type; subclasses are constructed directly.
     */
    public static EventBuilder<EventBuilder> create() {
        return new EventBuilder<>();
    }

    private String eventName;
    private String channel;
    private String eventTag;
    private String eventValue;
    /**
     * Initialised from a decoded constant instead of being left null.
     */
    private String eventExtra = StringDecoder.decode("");
    /**
     * No setter assigns this private field, so toJson writes the default device id unless a
     * subclass overrides getDeviceId.
     */
    private String deviceId;
    /**
     * Seconds at construction time, truncated: for example, 12345678 ms becomes 12345.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    /**
     * A sequence of 0 counts as unset and is omitted from the JSON.
     */
    private int sequence = 0;
    private String groupId;
    /**
     * Written on every toJson call, so 0 is sent when no type was set.
     */
    private int eventType = 0;
    private String network;
    private String carrier;
    private String appVersion;

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {

            // Reads go through getters, not fields, so a subclass that overrides a getter changes
            // the output.
            if (!TextUtils.isEmpty(getEventName())) {
                json.put(StringDecoder.decode(""), getEventName());
            }

            if (!TextUtils.isEmpty(getEventTag())) {
                json.put(StringDecoder.decode(""), getEventTag());
            }

            if (!TextUtils.isEmpty(getEventValue())) {
                json.put(StringDecoder.decode(""), getEventValue());
            }

            if (!TextUtils.isEmpty(getEventExtra())) {
                json.put(StringDecoder.decode(""), getEventExtra());
            }

            // A missing device id is replaced by the default value rather than omitted.
            if (!TextUtils.isEmpty(getDeviceId())) {
                json.put(StringDecoder.decode(""), getDeviceId());
            } else {
                json.put(StringDecoder.decode(""), AdReportUtils.getDefaultDeviceId());
            }

            if (getTimestamp() > 0) {
                json.put(StringDecoder.decode(""), getTimestamp());
            }

            if (getSequence() > 0) {
                json.put(StringDecoder.decode(""), getSequence());
            }

            if (!TextUtils.isEmpty(getGroupId())) {
                json.put(StringDecoder.decode(""), getGroupId());
            }

            // Added without any check, unlike the optional fields around it.
            json.put(StringDecoder.decode(""), getEventType());

            if (!TextUtils.isEmpty(getNetwork())) {
                json.put(StringDecoder.decode(""), getNetwork());
            }

            if (!TextUtils.isEmpty(getCarrier())) {
                json.put(StringDecoder.decode(""), getCarrier());
            }

            if (!TextUtils.isEmpty(getAppVersion())) {
                json.put(StringDecoder.decode(""), getAppVersion());
            }

            if (!TextUtils.isEmpty(getChannel())) {
                json.put(StringDecoder.decode(""), getChannel());
            }

            // The network type is looked up from the current context at serialisation time, not
            // stored on the builder.
            json.put(StringDecoder.decode(""), NetworkUtils2.getNetworkType(SdkContext.getContext()));
            json.put(StringDecoder.decode(""), buildDeviceInfo());

        } catch (Exception e) {
            // A failure part way through leaves the fields already put in the returned object.
            e.printStackTrace();
        }

        return json;
    }

    private JSONObject buildDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            // A constant 1 is written first, followed by the device type and the device info
            // string.
            json.put(StringDecoder.decode(""), 1);
            json.put(StringDecoder.decode(""), AdCacheUtils.getDeviceType(SdkContext.getContext()));
            json.put(StringDecoder.decode(""), DeviceInfo2.getInfo());
        } catch (Exception ignore) {
        }

        return json;
    }

    public String getEventName() {
        return eventName;
    }

    public T setEventName(String eventName) {
        this.eventName = eventName;
        return self();
    }

    public String getChannel() {
        return channel;
    }

    public T setChannel(String channel) {
        this.channel = channel;
        return self();
    }

    public String getEventTag() {
        return eventTag;
    }

    public T setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return self();
    }

    public String getEventValue() {
        return eventValue;
    }

    public T setEventValue(String eventValue) {
        this.eventValue = eventValue;
        return self();
    }

    public String getEventExtra() {
        return eventExtra;
    }

    public T setEventExtra(String eventExtra) {
        this.eventExtra = eventExtra;
        return self();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    public int getSequence() {
        return sequence;
    }

    public T setSequence(int sequence) {
        this.sequence = sequence;
        return self();
    }

    public String getGroupId() {
        return groupId;
    }

    public T setGroupId(String groupId) {
        this.groupId = groupId;
        return self();
    }

    public int getEventType() {
        return eventType;
    }

    public T setEventType(int eventType) {
        this.eventType = eventType;
        return self();
    }

    public String getNetwork() {
        return network;
    }

    public T setNetwork(String network) {
        this.network = network;
        return self();
    }

    public String getCarrier() {
        return carrier;
    }

    public T setCarrier(String carrier) {
        this.carrier = carrier;
        return self();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public T setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return self();
    }

    /**
     * The unchecked cast holds only when a subclass passes itself as T, as in class X extends
     * EventBuilder<X>.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
