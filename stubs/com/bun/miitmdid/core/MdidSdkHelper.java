// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device-vendor identifier service that
// cannot be had here. It answers as on a device without vendor support: the certificate is not
// accepted and the SDK reports "unsupported device" (1008612) without ever calling the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
