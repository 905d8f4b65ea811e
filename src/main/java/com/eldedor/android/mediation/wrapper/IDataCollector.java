package com.eldedor.android.mediation.wrapper;

import java.util.Map;

/**
 * Where the popup wrapper records its usage events.
 */
public interface IDataCollector {
    void record(String eventName, Map<String, Object> data);
}
