package app.monitor;

import com.daltedex.lamech.push.model.LamechEvent;

public interface EventSource {
    LamechEvent[] getEvents();

    boolean hasEvents();
}
