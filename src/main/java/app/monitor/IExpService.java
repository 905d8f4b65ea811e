package app.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IExpService extends IInterface {
    boolean isReady() throws RemoteException;

    void setDeviceId(String deviceId) throws RemoteException;

    String getDeviceId() throws RemoteException;

    void register(String expKey) throws RemoteException;

    String getConfigJson() throws RemoteException;

    abstract class Stub extends Binder implements IExpService {

        private static final String DESCRIPTOR = StringDecoder.decode("");

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IExpService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IExpService) {
                return (IExpService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_is_ready: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt((result) ? 1 : 0);
                    return true;
                }
                case TRANSACTION_get_device_id: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_get_exp_config: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getConfigJson();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_register_exp: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.register(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_set_device_id: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setDeviceId(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final int TRANSACTION_is_ready = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_get_device_id = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_get_exp_config = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_register_exp = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_set_device_id = IBinder.FIRST_CALL_TRANSACTION + 4;

        static class Proxy implements IExpService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean ready;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_is_ready, data, reply, 0);
                    reply.readException();
                    ready = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ready;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String deviceId;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_get_device_id, data, reply, 0);
                    reply.readException();
                    deviceId = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return deviceId;
            }

            @Override
            public String getConfigJson() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String deviceId;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_get_exp_config, data, reply, 0);
                    reply.readException();
                    deviceId = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return deviceId;
            }

            @Override
            public void register(String expKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(expKey);
                    remote.transact(TRANSACTION_register_exp, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDeviceId(String deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(deviceId);
                    remote.transact(TRANSACTION_set_device_id, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
