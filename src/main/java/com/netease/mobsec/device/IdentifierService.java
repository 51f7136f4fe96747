/*
 * Client side of a Binder interface that fetches an identifier string from a remote service, with
 * no arguments. Proxy holds the service's IBinder and runs getIdentifier as a single transaction
 * with code 1, carrying only the interface token, then reads an exception header and a string from
 * the reply.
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
public interface IdentifierService extends IInterface {
    String getIdentifier() throws RemoteException;

    abstract class Stub extends Binder implements IdentifierService {
        public static final int defaultFlags = 0;
        public static final String DESCRIPTOR = "";

        public static class Proxy implements IdentifierService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getIdentifier() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this synchronous; the thread blocks until the service answers
                    // or the binder dies.
                    remote.transact(1, data, reply, defaultFlags);
                    // Throws the remote side's exception here instead of returning a string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycled in finally so the pooled parcels go back even on failure.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
