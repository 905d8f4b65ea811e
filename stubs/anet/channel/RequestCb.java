/* Stand-in for the awcn network SDK (not served by any registry): callbacks of one request on a session. */
package anet.channel;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

public interface RequestCb {
    void onResponseCode(int code, Map<String, List<String>> headers);

    void onDataReceive(ByteArray data, boolean isFinished);

    void onFinish(int code, String msg, RequestStatistic statistic);
}
