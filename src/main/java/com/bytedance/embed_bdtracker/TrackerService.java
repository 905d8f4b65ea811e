/*
 * Defines a two-method Binder IPC contract for reading a token string and an enabled flag. A
 * caller gets a TrackerService through asInterface, which returns the in-process implementation
 * when the binder has one and otherwise wraps the binder in a TrackerProxy. The proxy writes each
 * call into a Parcel tagged with the interface token, using transaction code 1 for getToken and 2
 * for isEnabled. The stub's onTransact sends those codes to the concrete subclass and writes the
 * result back. Both sides must agree on the descriptor and the code numbering, or calls are
 * rejected or reach the wrong method.
 */
package com.bytedance.embed_bdtracker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.monitor.StringDecoder;

public interface TrackerService extends IInterface {
  String getToken() throws RemoteException;

  boolean isEnabled() throws RemoteException;

  public abstract class TrackerStub extends Binder implements TrackerService {
    public static TrackerService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // A non-null local interface means the implementation lives in this process, so calls go to
      // it directly without marshalling.
      IInterface localInterface = binder.queryLocalInterface(
          StringDecoder.decode(""));
      return (localInterface == null || !(localInterface instanceof TrackerService))
          ? new TrackerProxy(binder)
          : (TrackerService) localInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 falls through to the getToken branch at the bottom, code 2 returns the flag, and
      // INTERFACE_TRANSACTION answers a descriptor query. Any other code goes to Binder's default
      // handling.
      if (code != 1) {
        if (code != 2) {
          if (code != IBinder.INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
          }
          reply.writeString(StringDecoder.decode(""));
          return true;
        } else {
          data.enforceInterface(StringDecoder.decode(""));
          boolean enabled = isEnabled();
          reply.writeNoException();
          // The boolean travels as an int, 1 for true and 0 for false, which the proxy decodes
          // with readInt() != 0.
          reply.writeInt(enabled ? 1 : 0);
          return true;
        }
      }
      data.enforceInterface(StringDecoder.decode(""));
      String token = getToken();
      reply.writeNoException();
      reply.writeString(token);
      return true;
    }

    static class TrackerProxy implements TrackerService {
      private IBinder binder;

      TrackerProxy(IBinder binder) {
        this.binder = binder;
      }

      @Override
      public IBinder asBinder() {
        return binder;
      }

      @Override
      public String getToken() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringDecoder.decode(""));
          this.binder.transact(1, data, reply, 0);
          // readException rethrows an exception the remote side wrote with its reply, before any
          // result is read.
          reply.readException();
          return reply.readString();
        } finally {
          // Both parcels come from a shared pool and are returned here even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean isEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringDecoder.decode(""));
          this.binder.transact(2, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
