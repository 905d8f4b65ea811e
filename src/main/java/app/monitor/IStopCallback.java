/*
 * Stub is the base class for the callback's implementations, and asInterface turns any binder it
 * receives back into an IStopCallback.
 */
package app.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The binder callback that {@link IScheduler#checkTask} hands across processes. */
public interface IStopCallback extends IInterface {

    abstract class Stub extends Binder implements IStopCallback {
        private static final String DESCRIPTOR = IStopCallback.class.getName();

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in the same process return
            // this stub itself.
            attachInterface(this, DESCRIPTOR);
        }

        public static IStopCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IStopCallback) {
                return (IStopCallback) local;
            }
            // The binder is remote: since the interface declares only asBinder, the lambda is a
            // whole proxy that returns that binder.
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
