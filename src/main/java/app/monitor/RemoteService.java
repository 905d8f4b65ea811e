package app.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    void open() throws RemoteException;

    void close() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        private static final String DESCRIPTOR = StringDecoder.decode("");

        static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (((iIn != null) && (iIn instanceof RemoteService))) {
                return ((RemoteService) iIn);
            }
            return new Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    this.open();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    this.close();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static class Proxy2 implements RemoteService {
            private IBinder remote;

            Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_open, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_close, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
