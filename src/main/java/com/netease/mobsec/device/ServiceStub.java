/*
 * Client side of a Binder interface that fetches a serial string from a remote service. Proxy
 * holds the service's IBinder and turns getSerial into one transaction with code 1, carrying only
 * the interface token. From the reply it reads the exception header, then a string.
 */
package com.netease.mobsec.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a vendor id service (descriptor stripped like the SDK's other strings).
 */
public interface ServiceStub extends IInterface {
    String getSerial() throws RemoteException;

    abstract class Stub extends Binder implements ServiceStub {
        public static final int defaultFlags = 0;
        public static final String DESCRIPTOR = "";

        public static class Proxy implements ServiceStub {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getSerial() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 mean a blocking call; the thread waits for the service's reply.
                    remote.transact(1, data, reply, defaultFlags);
                    // Surfaces an exception the service reported before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels return to the pool whether the transaction succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
