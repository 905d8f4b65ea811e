/*
 * Snapshots the ids and origin fields of one LamechEvent into final fields, so a status report
 * keeps them even after the event is gone. PushStatusUsageRequest copies the push id, batch id,
 * data type and channel from it.
 */
package com.daltedex.lamech.push;

import com.daltedex.lamech.push.model.LamechEvent;

/** The ids and origin of one push event, as its status reports carry them. */
public class PushAnalyzeInfo {
    private final String pushId;
    private final String batchId;
    private final String custom;
    private final String dataType;
    private final String pushChannel;
    private final String pushSource;

    /**
     * The event must not be null. Each value is read once here; null fields of the event stay
     * null.
     */
    public PushAnalyzeInfo(LamechEvent event) {
        this.pushId = event.cco();
        this.batchId = event.ccp();
        this.custom = event.getCustom();
        this.dataType = event.ccf();
        this.pushChannel = event.getChannel();
        this.pushSource = event.getSource();
    }

    public String getPushId() {
        return pushId;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getCustom() {
        return custom;
    }

    public String getDataType() {
        return dataType;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getPushSource() {
        return pushSource;
    }
}
