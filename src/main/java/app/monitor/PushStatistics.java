package app.monitor;

import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.daltedex.lamech.push.upload.PushStatusUsageRequest;
import com.daltedex.lamech.push.upload.RecStatus;

/** Records whether a received push passed or was blocked: queues its status for upload. */
public class PushStatistics {
    public static void record(RecStatus status, RecStatus.Info info, PushAnalyzeInfo analyzeInfo) {
        PushStatusCache.getInstance().enqueue(new PushStatusUsageRequest(status.getContent(),
                info == null ? null : info.getContent(), analyzeInfo));
    }
}
