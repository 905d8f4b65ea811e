/*
 * Plain event value: a type string and a mutable data map, which is empty unless one is supplied.
 */
package com.baidu.mobads.openad.event;

import com.baidu.mobads.openad.interfaces.event.IOAdEvent;

import java.util.HashMap;

public class AdEvent implements IOAdEvent {
    private final String type;
    private final HashMap<String, Object> data;

    public AdEvent(String type) {
        this(type, new HashMap<>());
    }

    public AdEvent(String type, HashMap<String, Object> data) {
        this.type = type;
        // The map is stored as given, not copied, so later changes by the caller show through
        // getData.
        this.data = data;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public HashMap<String, Object> getData() {
        return data;
    }
}
