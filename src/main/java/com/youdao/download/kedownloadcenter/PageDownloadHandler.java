/*
 * Delivers page download status callbacks to PageDownloadListener on the main thread. Callers on
 * any thread use notifyRunning or notifyOtherStatus, which queue a Message whose what is the
 * listener's hashCode and whose obj is a Content holding the status and progress. Progress
 * messages are coalesced through a shared map keyed by that hash code and the info id, so each
 * listener and lesson has at most one queued progress update. The listener is held weakly, and
 * callbacks are dropped once it has been collected.
 */
package com.youdao.download.kedownloadcenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PageDownloadHandler extends Handler {
    /**
     * These codes are carried in Content.status, not in Message.what.
     */
    public static final int MSG_RUNNING = 1;
    public static final int MSG_FAILED = 2;
    public static final int MSG_PENDING = 3;
    public static final int MSG_PAUSE = 4;
    public static final int MSG_FINISH = 5;

    /**
     * Holds the latest queued progress Content per "hash:infoId" key. It is locked because writers
     * run on any thread while handleMessage runs on the main thread.
     */
    private final Map<String, Content> pendingRunning = new HashMap<>();

    public PageDownloadHandler(){
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Content content = (Content) msg.obj;
        if (content.status == MSG_RUNNING) {
            // This matches the key built in notifyRunning, since msg.what is the listener's
            // hashCode. For example, hash 42 with infoId "L1" gives "42:L1".
            String key = msg.what + ":" + content.infoId;
            synchronized (pendingRunning) {
                // The identity check removes the entry only if this message is still the latest,
                // so a newer queued update stays replaceable.
                if (pendingRunning.get(key) == content) {
                    pendingRunning.remove(key);
                }
            }
        }
        PageDownloadListener listener = content.listenerRef.get();
        if (listener == null) {
            return;
        }
        // A status outside the five codes gets no callback.
        switch (content.status){
            case MSG_RUNNING:
                listener.onDownloadProgress(content.infoId, content.totalCount, content.completeCount, content.progress);
                break;
            case MSG_FAILED:
                listener.onDownloadFailed(content.infoId);
                break;
            case MSG_PENDING:
                listener.onDownloadPending(content.infoId);
                break;
            case MSG_PAUSE:
                listener.onDownloadPause(content.infoId);
                break;
            case MSG_FINISH:
                listener.onDownloadFinish(content.infoId);
                break;
        }
    }

    public void notifyOtherStatus(String infoId, PageDownloadListener listener, int status){
        Content content = new Content(infoId, status, listener);
        // The listener must be non-null, since its hashCode becomes the message what.
        sendMessage(obtainMessage(listener.hashCode(), content));
    }

    public void notifyRunning(String infoId, PageDownloadListener listener, int totalCount, int completeCount, double progress){
        // Drops the pending progress message for this listener and lesson first, so only the latest
        // progress stays queued. Queued non-progress statuses are kept.
        Content content = new Content(infoId, MSG_RUNNING, listener, totalCount, completeCount, progress);
        String key = listener.hashCode() + ":" + infoId;
        synchronized (pendingRunning) {
            Content previous = pendingRunning.put(key, content);
            if (previous != null) {
                // Handler.removeMessages matches obj by identity, so only the stale progress
                // message is removed. An entry still in the map means handleMessage has not yet
                // taken that message.
                removeMessages(listener.hashCode(), previous);
            }
            // Sending inside the lock keeps the map and the queue in step with a concurrent
            // notifyRunning for the same key.
            sendMessage(obtainMessage(listener.hashCode(), content));
        }
    }

    private static class Content {
        int status;
        int totalCount;
        int completeCount;
        double progress;
        String infoId;
        WeakReference<PageDownloadListener> listenerRef;

        Content(String infoId, int status, PageDownloadListener listener) {
            this.infoId = infoId;
            this.status = status;
            listenerRef = new WeakReference<>(listener);
        }

        Content(String infoId, int status, PageDownloadListener listener, int totalCount, int completeCount, double progress) {
            this.infoId = infoId;
            this.status = status;
            listenerRef = new WeakReference<>(listener);
            this.totalCount = totalCount;
            this.completeCount = completeCount;
            this.progress = progress;
        }
    }
}
