/*
 * Extends ServiceKeeperController so that each of the four IPC lifecycle callbacks runs the base
 * handling first and then forwards the event to an optional OnIPCConnectListener.
 * ResultNotifyService sets the listener on the shared instance before calling initialize.
 */
package com.netease.httpdns.ipc;

import android.content.Context;

import com.netease.android.extension.servicekeeper.controller.ServiceKeeperController;
import com.netease.android.extension.servicekeeper.service.ipc.listener.OnIPCConnectListener;

public class HttpDnsServiceKeeperController extends ServiceKeeperController {

    /**
     * Optional. Each callback checks it for null, so with no listener set only the base class
     * behaviour runs.
     */
    private OnIPCConnectListener listener;

    public HttpDnsServiceKeeperController(Context context, String scopeId) {
        super(context, scopeId);
    }

    public OnIPCConnectListener getOnIPCConnectListener() {
        return listener;
    }

    public void setOnIPCConnectListener(OnIPCConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIPCAttached() {
        // The listener is always called after super, so it sees each event only after the base
        // controller has handled it.
        super.onIPCAttached();
        if (listener != null) {
            listener.onIPCAttached();
        }
    }

    @Override
    public void onIPCConnected() {
        super.onIPCConnected();
        if (listener != null) {
            listener.onIPCConnected();
        }
    }

    @Override
    public void onIPCDetached() {
        super.onIPCDetached();
        if (listener != null) {
            listener.onIPCDetached();
        }
    }

    @Override
    public void onIPCDisconnected() {
        super.onIPCDisconnected();
        if (listener != null) {
            listener.onIPCDisconnected();
        }
    }
}
