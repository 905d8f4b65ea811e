/* Stand-in for the awcn network SDK (not served by any registry): what comes with a session event. */
package anet.channel.entity;

public class EventData {
    public final int eventType;
    public final int errorCode;
    public final String errorDetail;

    public EventData(int eventType, int errorCode, String errorDetail) {
        this.eventType = eventType;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
