package com.taobao.accs.ut.monitor;

/** Traffic accounting of the ACCS connection. */
public class TrafficsMonitor {
    /** Bytes one service moved for one user and SDK version. */
    public static class TrafficInfo {
        public final String userId;
        public final String serviceId;
        public final String sdkVer;
        public final boolean isHotUp;
        public final String sdkCur;
        public final long rec;

        public TrafficInfo(String userId, String serviceId, String sdkVer, boolean isHotUp, String sdkCur, long rec) {
            this.userId = userId;
            this.serviceId = serviceId;
            this.sdkVer = sdkVer;
            this.isHotUp = isHotUp;
            this.sdkCur = sdkCur;
            this.rec = rec;
        }
    }
}
