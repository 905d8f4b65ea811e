package app.monitor;

import com.daltedex.lamech.push.model.LamechEvent;

public class NoOpEventSource implements EventSource {
    @Override
    public boolean hasEvents() {
        return false;
    }

    @Override
    public LamechEvent[] getEvents() {
        return new LamechEvent[0];
    }
}
