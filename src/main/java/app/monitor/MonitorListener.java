package app.monitor;

import java.util.List;
import java.util.Map;

public interface MonitorListener {

    void onEvent(String eventName, Map params);
    List<String> getEventNames();
}
