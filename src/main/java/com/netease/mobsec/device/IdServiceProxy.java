/*
 * Binder proxy for a remote identifier service. getId sends transaction 1 and reads back a string,
 * and setTrackingEnabled sends transaction 2 with a boolean and reads back a boolean. Both write
 * an interface token that is decoded at call time, rethrow remote exceptions through
 * readException, and recycle their parcels in finally.
 */
package com.netease.mobsec.device;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IdServiceProxy implements IInterface {
    public final IBinder remote;

    public IdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Both parcels are obtained before try, so finally can recycle them without null checks.
        try {
            data.writeInterfaceToken(DeviceIdentifier.decodeUrlString(new char[]{}, ""));
            // The boolean that transact returns is ignored; readException still surfaces a failure
            // reported by the remote side.
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean setTrackingEnabled(boolean trackingEnabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            char[] cs = new char[]{186,158,18,134,34,110,43,159,18,31,75,143,234,255,205,94,163,15,19,95,18,165,59,111,58,228,26,94,130,206,234,253,146,127,99,47,140,54,146,126,132,15,116,62,115,191,186,138,62,255,172,222,68,21,43,220,114,126,227,74,171,216,242,253,68,175,187,222};
            data.writeInterfaceToken(DeviceIdentifier.decodeUrlString(cs, ""));

            // The boolean is sent as an int: 1 for true, 0 for false.
            data.writeInt(trackingEnabled ? 1 : 0);
            remote.transact(2, data, reply, 0);
            reply.readException();
            // Any nonzero reply int maps to true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
