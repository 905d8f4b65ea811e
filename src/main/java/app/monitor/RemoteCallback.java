package app.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface
{
	public static abstract class RemoteCallbackStub extends Binder implements RemoteCallback
	{
		private static final String DESCRIPTOR = StringDecoder.decode("");

		public RemoteCallbackStub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static RemoteCallback asInterface(IBinder obj)
		{
			if ((obj == null))
			{
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof RemoteCallback)))
			{
				return ((RemoteCallback) iin);
			}
			return new RemoteCallbackProxy(obj);
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch (code)
			{
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_notifyChanged:
				{
					data.enforceInterface(DESCRIPTOR);
					this.notifyChanged();
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		static class RemoteCallbackProxy implements RemoteCallback
		{
			private IBinder mRemote;

			RemoteCallbackProxy(IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}

			@Override
			public void notifyChanged() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_notifyChanged, _data, _reply, 0);
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		static final int TRANSACTION_notifyChanged = IBinder.FIRST_CALL_TRANSACTION;
	}

	public void notifyChanged() throws RemoteException;
}
