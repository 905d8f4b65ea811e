package app.monitor;

import java.util.Map;

public interface EventReporter2 {

    void reportEvent(String category, String action);

    void reportEventWithParams(String category, Map<String, Object> params);

    void reportException(Exception e);

}
