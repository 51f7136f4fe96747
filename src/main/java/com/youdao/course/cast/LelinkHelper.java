/*
 * Keeps one process-wide helper around the SDK singleton, built on the first getInstance call. The
 * SDK's connect listener and browse callback keep two lists: receivers found go in infos, and
 * connected ones go in connectInfos. Each change is reported through update to the one UI
 * listener. The playback methods pass straight through to the SDK. currentState is only stored and
 * read back for callers.
 */
package com.youdao.course.cast;

import android.content.Context;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared cast session over the Lebo SDK: the receivers found, the connected ones and the cast
 * state, with every event reported to the UI listener as a status code (1 found, 3 none found,
 * 33 search timed out, 10 connected, 11 disconnected, 12 connection failed, 23 stopped, 26 error).
 */
public class LelinkHelper {
    /**
     * Set once, under the class lock, in getInstance and never cleared, so the connect listener
     * registered in the constructor stays for the life of the process.
     */
    private static LelinkHelper instance;

    private final LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
    private final List<LelinkServiceInfo> infos = new ArrayList<>();
    private final List<LelinkServiceInfo> connectInfos = new ArrayList<>();
    private IUIUpdateListener uiUpdateListener;
    private int currentState;

    private LelinkHelper(Context context) {
        sdk.setConnectListener(new LelinkSourceSDK.IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info, int extra) {
                // The contains check stops a receiver that connects twice from being listed twice.
                if (!connectInfos.contains(info)) {
                    connectInfos.add(info);
                }
                update(10, info.getName());
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
                // remove reports whether the receiver was listed. A known receiver dropping gives
                // 11, while one never recorded as connected gives 12.
                boolean wasConnected = connectInfos.remove(info);
                // info may be null here, and then the text is null too.
                update(wasConnected ? 11 : 12, info == null ? null : info.getName());
            }
        });
    }

    public static synchronized LelinkHelper getInstance(Context context) {
        if (instance == null) {
            // Only the application context is passed on, so an Activity given here is never kept.
            instance = new LelinkHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setUIUpdateListener(IUIUpdateListener listener) {
        uiUpdateListener = listener;
    }

    /**
     * Returns the live list, not a copy; each browse callback clears and refills it in place.
     */
    public List<LelinkServiceInfo> getInfos() {
        return infos;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return connectInfos;
    }

    /** Searches the local network for receivers; type is kept for the SDK's search kinds. */
    public void browse(int type) {
        sdk.startBrowse(new LelinkSourceSDK.IBrowseListener() {
            @Override
            public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
                // The list is replaced on every callback, so a result with no receivers empties
                // what earlier searches found.
                infos.clear();
                if (list != null) {
                    infos.addAll(list);
                }
                // For example, a successful search with two receivers reports 1 and one with none
                // reports 3. Any other result code reports 33.
                if (resultCode == BROWSE_SUCCESS) {
                    update(infos.isEmpty() ? 3 : 1, null);
                } else {
                    update(33, null);
                }
            }
        });
    }

    public void connect(LelinkServiceInfo info) {
        sdk.connect(info);
    }

    public void disConnect(LelinkServiceInfo info) {
        sdk.disConnect(info);
        // Only a receiver still listed in connectInfos is reported as 11 here.
        if (connectInfos.remove(info)) {
            update(11, info.getName());
        }
    }

    public void playLocalMedia(String url, int mediaType, String screenCode) {
        // Differs from playNetMediaWithHeader only by passing true as the third argument and by
        // never seeking.
        sdk.startPlayMedia(url, mediaType, true);
    }

    /** Plays a network stream, starting at position seconds. */
    public void playNetMediaWithHeader(String url, int mediaType, int position) {
        sdk.startPlayMedia(url, mediaType, false);
        // A position of 0 or less skips the seek call.
        if (position > 0) {
            sdk.seekTo(position);
        }
    }

    public void pause() {
        sdk.pause();
    }

    public void resume() {
        sdk.resume();
    }

    public void seekTo(int position) {
        sdk.seekTo(position);
    }

    public void stop() {
        sdk.stopPlay();
    }

    /** Ends the search and forgets the receivers found. */
    public void release() {
        sdk.stopBrowse();
        // connectInfos is left as it is, so connected receivers stay listed.
        infos.clear();
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    private void update(int what, String text) {
        // With no listener set, the event is dropped rather than queued, so a listener set later
        // never sees earlier events.
        if (uiUpdateListener != null) {
            // Each event gets a fresh MessageDetail, so a listener may keep one without it
            // changing later.
            MessageDetail detail = new MessageDetail();
            detail.text = text;
            uiUpdateListener.onUpdate(what, detail);
        }
    }
}
