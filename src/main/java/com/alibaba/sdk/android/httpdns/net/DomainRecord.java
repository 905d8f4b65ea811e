package com.alibaba.sdk.android.httpdns.net;

import app.monitor.StringDecoder;

import java.util.ArrayList;

public class DomainRecord {
    public long id;
    public String hostKey;
    public String netType;
    public String updatedAt;
    public ArrayList<HostRecord> hostRecords;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode("")).append(id).append(StringDecoder.decode("")).append(StringDecoder.decode("")).
                append(hostKey).append(StringDecoder.decode("")).append(StringDecoder.decode("")).
                append(netType).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(updatedAt).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        if(hostRecords != null && hostRecords.size() > 0) {
            for(HostRecord hostRecord : hostRecords) {
                builder.append(hostRecord);
            }
        }

        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }
}
