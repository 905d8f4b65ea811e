package app.monitor;

import java.util.Map;

public class EventReporter4 {

    private static volatile EventReporter4 instance;
    public static EventSink sink;

    private static final Object LOCK = new Object();

    private EventReporter4() {

    }

    public static EventReporter4 getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new EventReporter4();
                }
            }
        }
        return instance;
    }

    public void setSink(EventSink sink) {
        this.sink = sink;
    }

    public void reportShow(int mid, Map<String, Object> extraValues) {
        if (sink == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        extraValues.put(StringDecoder.decode(""), mid);
        sink.onEvent(StringDecoder.decode(""), extraValues);
    }

    public void reportClick(int mid, Map<String, Object> extraValues) {
        if (sink == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        extraValues.put(StringDecoder.decode(""), mid);
        sink.onEvent(StringDecoder.decode(""), extraValues);
    }

    public void reportDismiss(int mid, Map<String, Object> extraValues) {
        if (sink == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        extraValues.put(StringDecoder.decode(""), mid);
        sink.onEvent(StringDecoder.decode(""), extraValues);
    }

    public void reportLoad(int mid, Map<String, Object> extraValues) {
        if (sink == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        extraValues.put(StringDecoder.decode(""), mid);
        sink.onEvent(StringDecoder.decode(""), extraValues);
    }

    public void reportError(int mid, Map<String, Object> extraValues) {
        if (sink == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        extraValues.put(StringDecoder.decode(""), mid);
        sink.onEvent(StringDecoder.decode(""), extraValues);
    }

}
