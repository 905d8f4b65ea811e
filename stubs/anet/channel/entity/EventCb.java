/* Stand-in for the awcn network SDK (not served by any registry): session events (1 = connected, 2 = connect failed). */
package anet.channel.entity;

import anet.channel.Session;

public interface EventCb {
    void onEvent(Session session, int eventId, EventData data);
}
