/*
 * Client side of a Binder interface that exposes an advertising identifier string (transaction 1)
 * and a tracking-limited flag (transaction 2). asInterface turns an IBinder into this interface,
 * preferring an in-process implementation and otherwise wrapping the binder in Proxy2. Each Proxy2
 * call obtains a request Parcel and a reply Parcel and writes the interface descriptor token. It
 * then transacts, rethrows any remote exception through readException, reads the result, and
 * recycles both parcels in finally.
 */
package com.netease.mobsec.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isOaidTrackingLimited() throws RemoteException;

    abstract class Stub extends Binder implements IOpenDeviceIdService {
        public static final int defaultFlags = 0;

        /**
         * Returns null for a null binder, so an unbound result passes straight through to the
         * caller.
         */
        public static IOpenDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the service runs in this process under
            // the same descriptor that the proxy writes as its token.
            IInterface local = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // A null or non-matching local object means the service is remote, so calls go through
            // the proxy.
            return local instanceof IOpenDeviceIdService ? (IOpenDeviceIdService) local : new Proxy2(binder);
        }

        public static class Proxy2 implements IOpenDeviceIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = null;
                Parcel reply = null;
                try {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (!remote.transact(1, data, reply, 0)) {
                        int flags = Stub.defaultFlags;
                    }
                    reply.readException();
                    // Read after readException, because the reply starts with the exception
                    // header.
                    return reply.readString();
                } finally {
                    if (reply != null) {
                        reply.recycle();
                    }
                    if (data != null) {
                        data.recycle();
                    }
                }
            }

            @Override
            public boolean isOaidTrackingLimited() throws RemoteException {
                Parcel data = null;
                Parcel reply = null;
                try {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (!remote.transact(2, data, reply, 0)) {
                        int flags = Stub.defaultFlags;
                    }
                    reply.readException();
                    // The boolean comes back as an int, and any nonzero value means tracking is
                    // limited.
                    return reply.readInt() != 0;
                } finally {
                    // The null checks cover Parcel.obtain failing before both parcels exist.
                    if (reply != null) {
                        reply.recycle();
                    }
                    if (data != null) {
                        data.recycle();
                    }
                }
            }
        }
    }
}
