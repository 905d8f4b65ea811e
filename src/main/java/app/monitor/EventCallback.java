package app.monitor;

import java.util.Map;

public interface EventCallback {
    void dispatch(String name, Map<String, Object> params, ResponseCallback responseCallback);
}
