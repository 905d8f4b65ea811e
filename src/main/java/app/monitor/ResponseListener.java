package app.monitor;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * Receives the response of a request: code and headers, the body in numbered chunks, then the end.
 */
public interface ResponseListener {
    void onResponseCode(int code, Map<String, List<String>> headers);

    void onDataReceive(int index, int total, ByteArray data);

    void onFinish(DefaultFinishEvent event);
}
