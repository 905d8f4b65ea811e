package app.monitor;

import java.util.LinkedList;

public class EventQueue {

    private static final LinkedList<DataRecord> pendingEvents = new LinkedList<DataRecord>();
    private static final LinkedList<DataRecord> overflowEvents = new LinkedList<DataRecord>();

    public static void enqueue(final DataRecord record) {
        synchronized (pendingEvents) {
            if (pendingEvents.size() > 200) {
                final DataRecord first = pendingEvents.poll();
                Logger3.warn(StringDecoder.decode(""), null);
                overflowEvents.add(first);
            }
            pendingEvents.add(record);
        }
    }

    public static void flush() {
        final LinkedList<DataRecord> fullList = new LinkedList<DataRecord>();
        final LinkedList<DataRecord> relaxList = new LinkedList<DataRecord>();
        synchronized (pendingEvents) {
            fullList.addAll(pendingEvents);
            relaxList.addAll(overflowEvents);
            pendingEvents.clear();
            overflowEvents.clear();
        }
        while (!fullList.isEmpty()) {
            AppContext2.addEvent(fullList.poll());
        }
        // Records dropped on overflow are only reported as counts
        while (!relaxList.isEmpty()) {
            final DataRecord event = relaxList.poll();
            CountRecord count = null;
            if (event instanceof CountRecord) {
                count = (CountRecord) event;
            } else if (event instanceof DisplayTable) {
                final DisplayTable view = (DisplayTable) event;
                final String name = view.getNamePrefix() + view.getName();
                count = new CountRecord(name, StringDecoder.decode(""), 1);
            } else if (event instanceof CrashEvent) {
                final CrashEvent crash = (CrashEvent) event;
                count = new CountRecord(crash.getName(), StringDecoder.decode(""), 1);
            }
            AppContext2.addEvent(count);
        }
    }

}
