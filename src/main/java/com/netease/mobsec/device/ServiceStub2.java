/*
 * Client side of a Binder service that returns a token string for a package name, a signature and
 * a scope. Proxy wraps the remote IBinder and turns each getToken call into one Parcel transaction
 * with code 1. Nothing here turns a binder into the interface, so a caller wraps the IBinder it
 * received in a Proxy itself.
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
public interface ServiceStub2 extends IInterface {
    String getToken(String packageName, String signature, String scope) throws RemoteException;

    abstract class IdentifierAidl extends Binder implements ServiceStub2 {
        public static final int defaultFlags = 0;
        public static final String DESCRIPTOR = "";

        public static class Proxy implements ServiceStub2 {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getToken(String packageName, String signature, String scope) throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, also when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token and the three strings are written in the order the
                    // service reads them; reordering them or changing code 1 breaks the call.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(scope);
                    remote.transact(1, data, reply, defaultFlags);
                    // An exception the service reported in the reply is rethrown here, before the
                    // token string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
