/*
 * Client side of a Binder interface with one call that returns a device identifier string. Proxy2
 * wraps a remote IBinder, writes the interface descriptor token, sends transaction code 1, and
 * then reads the remote exception status and a string from the reply; callers construct Proxy2
 * directly.
 */
package com.netease.mobsec.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {
        public static final int defaultFlags = 0;

        public static class Proxy2 implements IDeviceIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = null;
                Parcel reply = null;
                try {
                    data = Parcel.obtain();
                    reply = Parcel.obtain();
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    if (!remote.transact(1, data, reply, 0)) {
                        int flags = Stub.defaultFlags;
                    }
                    // Rethrows any exception the remote side wrote, before the result string is
                    // read.
                    reply.readException();
                    // The string is read only after readException, because the reply begins with
                    // the exception header.
                    return reply.readString();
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
