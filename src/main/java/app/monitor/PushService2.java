package app.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.daltedex.lamech.push.model.LamechEvent;

import java.util.List;

/**
 * The push service's interface: the app registers its listener, starts the event filter, pulls,
 * fetches the events due to show and records each one shown.
 */
public interface PushService2 extends IInterface {
    void registerListener(PushService listener) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void flush() throws RemoteException;

    void removeTag(String tag) throws RemoteException;

    List<LamechEvent> getEvents() throws RemoteException;

    void enqueue(String event, String tag, IPushCallback callback) throws RemoteException;

    /** Binder of the service; it runs in the app's process, so a client gets the local object. */
    abstract class PushServiceStub extends Binder implements PushService2 {
        private static final String DESCRIPTOR = PushService2.class.getName();

        public PushServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PushService2 asInterface(IBinder binder) {
            return binder == null ? null : (PushService2) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** The service's work, over the event filter and the message pull. */
    class LocalService extends PushServiceStub {
        @Override
        public void registerListener(PushService listener) {
            PushServiceConnection.getInstance().setService(listener);
        }

        @Override
        public void start() {
            EventPushFilter.getInstance().start();
        }

        /** Drops a scheduled pull still queued; {@link #flush()} pulls at once. */
        @Override
        public void stop() {
            PushManager3.getInstance().getPullHandler().removeMessages(2);
        }

        @Override
        public void flush() {
            PushManager3.getInstance().requestForcedPull();
        }

        @Override
        public void removeTag(String tag) {
            SettingsStore.getInstance().removeEvent(tag);
        }

        @Override
        public List<LamechEvent> getEvents() {
            return EventPushFilter.getInstance().getPendingEvents();
        }

        @Override
        public void enqueue(String event, String tag, IPushCallback callback) {
            EventPushFilter.getInstance().recordPresent(event, tag, callback);
        }
    }
}
