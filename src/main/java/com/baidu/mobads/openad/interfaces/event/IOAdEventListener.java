/*
 * Callback that EventDispatcher runs for each event of a type it was added for.
 */
package com.baidu.mobads.openad.interfaces.event;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
