// Stand-in for the Lebo (hpplay) cast SDK (a vendor SDK on no registry). Casting needs Lebo receivers
// on the local network, which can't be had: a PLAIN stand-in. A search ends without receivers, a
// connection attempt fails, and with nothing connected the playback calls do nothing. Listeners are
// called on the main thread.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Collections;
import java.util.List;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface IBrowseListener {
        int BROWSE_SUCCESS = 1;
        int BROWSE_TIMEOUT = 2;

        void onBrowse(int resultCode, List<LelinkServiceInfo> list);
    }

    public interface IConnectListener {
        int CONNECT_ERROR_FAILED = -1;

        void onConnect(LelinkServiceInfo info, int extra);

        void onDisconnect(LelinkServiceInfo info, int what, int extra);
    }

    private IConnectListener connectListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void startBrowse(final IBrowseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBrowse(IBrowseListener.BROWSE_TIMEOUT, Collections.<LelinkServiceInfo>emptyList());
            }
        });
    }

    public void stopBrowse() {
    }

    public void connect(final LelinkServiceInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connectListener != null) {
                    connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, 0);
                }
            }
        });
    }

    public void disConnect(LelinkServiceInfo info) {
    }

    public void startPlayMedia(String url, int mediaType, boolean isLocal) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seekTo(int position) {
    }

    public void stopPlay() {
    }
}
