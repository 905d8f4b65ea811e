/*
 * An event, as its type string and a map of named data values.
 */
package com.baidu.mobads.openad.interfaces.event;

import java.util.HashMap;

public interface IOAdEvent {
    String getType();

    HashMap<String, Object> getData();
}
