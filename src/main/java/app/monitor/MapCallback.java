package app.monitor;

import java.util.Map;

interface MapCallback {
    void accept(Map<String, String> map);
}
