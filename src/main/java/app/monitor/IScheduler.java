package app.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScheduler extends IInterface {
    boolean checkTask(long taskId, long startTime, IStopCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IScheduler {
        public Stub() {
            attachInterface(this, StringDecoder.decode(""));
        }

        public static IScheduler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(StringDecoder.decode(""));
            if (iInterface != null && (iInterface instanceof IScheduler)) {
                return (IScheduler) iInterface;
            }
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(StringDecoder.decode(""));
                boolean delayed = checkTask(data.readLong(), data.readLong(), IStopCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(delayed ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // interface descriptor query
                reply.writeString(StringDecoder.decode(""));
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy2 implements IScheduler {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean checkTask(long jobId1, long jobId2, IStopCallback callback) throws RemoteException {
                boolean canStop;
                Parcel obtain = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(""));
                    obtain.writeLong(jobId1);
                    obtain.writeLong(jobId2);
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    obtain.writeStrongBinder(iBinder);
                    this.remote.transact(1, obtain, _reply, 0);
                    _reply.readException();
                    canStop = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    obtain.recycle();
                }
                return canStop;
            }
        }
    }
}
