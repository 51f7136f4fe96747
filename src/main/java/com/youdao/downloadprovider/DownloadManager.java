/*
 * Downloads files over HTTP one at a time and tells a listener about each one on the main thread.
 * A single shared instance holds an OkHttp client, a one-thread executor and a main-thread
 * Handler. enqueue works only after register; it hands out an increasing id, posts the pending
 * state and queues the transfer. The worker checks the Wi-Fi rule, streams the body into
 * destinationPath/fileName in 8 KB chunks, posts progress after each chunk and updates an optional
 * notification, then posts finish. Any failure along the way posts failed instead. Request is the
 * builder holding the URL, destination, title, network and notification settings.
 */
package com.youdao.downloadprovider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.youdao.downloadprovider.notification.DownloadNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files in the background and reports their states on the main thread.
 */
public class DownloadManager {
    /** Allowed network types, as in android.app.DownloadManager.Request. */
    public static final int NETWORK_MOBILE = 1;
    /**
     * Bit flags: a default request allows NETWORK_MOBILE | NETWORK_WIFI, which is 3.
     */
    public static final int NETWORK_WIFI = 2;

    /**
     * Created on the first getInstance call and kept after that; contexts passed to later calls
     * are ignored.
     */
    private static DownloadManager sInstance;

    private final Context mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * One worker thread, so downloads run in enqueue order, one after another.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Every listener callback goes through this handler, so listeners run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Ids start at 1 and only grow, so a returned -1 can only mean the request was refused.
     */
    private final AtomicLong mNextId = new AtomicLong(1);
    private boolean mRegistered;

    private DownloadManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    /** Starts taking downloads; enqueue before it does nothing. */
    public void register() {
        mRegistered = true;
    }

    /** Queues the download and returns its id, -1 when the manager is not registered. */
    public long enqueue(final Request request, final DownloadStatusObserver.DownloadListener listener) {
        if (!mRegistered) {
            return -1;
        }
        final long id = mNextId.getAndIncrement();
        final File file = new File(request.destinationPath, request.fileName());
        final String localUri = Uri.fromFile(file).toString();
        // This is posted before the worker is queued, and the handler runs posts in order, so
        // pending reaches the listener before any progress, finish or failed.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadPending(id, localUri);
            }
        });
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(id, request, file, localUri, listener);
            }
        });
        // Returned at once, before the transfer has started.
        return id;
    }

    private void download(final long id, Request request, File file, final String localUri,
            final DownloadStatusObserver.DownloadListener listener) {
        // Only a request limited to exactly NETWORK_WIFI (2) is checked; requests with 1 or 3 run
        // on any network.
        if (request.allowedNetworkTypes == NETWORK_WIFI && !onWifi()) {
            failed(id, localUri, listener);
            return;
        }
        // Each download gets a new notification object; it is null when the request shows none or
        // its class cannot be built.
        DownloadNotification notification = request.newNotification();
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.uri.toString()).build();
        // execute blocks this worker thread; try-with-resources closes the response on every path
        // out.
        try (Response response = mClient.newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body fails without touching the file.
            if (!response.isSuccessful() || body == null) {
                failed(id, localUri, listener);
                return;
            }
            File parent = file.getParentFile();
            // Missing parent folders are created; if they cannot be created, the download fails.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                failed(id, localUri, listener);
                return;
            }
            // contentLength is -1 when the server sends no length; it is passed on as is, and the
            // notification then shows an indeterminate bar.
            final long total = body.contentLength();
            long current = 0;
            // FileOutputStream truncates an existing file of the same name before writing.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Copied into a final local because the posted Runnable runs later, while
                    // current keeps growing.
                    final long done = current;
                    // One post per chunk: a 1 MB body read in full 8192-byte chunks gives 128
                    // progress callbacks.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadProgress(id, done, total, localUri);
                        }
                    });
                    if (notification != null) {
                        notification.notify(mContext, id, request.title, current, total, null);
                    }
                }
            }
            if (notification != null) {
                // Passing the file's Uri switches the notification to its completed form.
                notification.notify(mContext, id, request.title, current, total, Uri.fromFile(file));
            }
            // Finish is posted only after both streams are closed, so the file is complete when
            // the listener sees it.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFinish(id, localUri);
                }
            });
        } catch (Exception e) {
            // Network and file errors, including one in the middle of the copy, all end in failed.
            e.printStackTrace();
            failed(id, localUri, listener);
        }
    }

    /**
     * Posts onDownloadFailed to the main thread; each caller returns right after, so no finish
     * follows a failure.
     */
    private void failed(final long id, final String localUri, final DownloadStatusObserver.DownloadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(id, localUri);
            }
        });
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, counts as not on Wi-Fi.
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // True only when the active network uses the Wi-Fi transport.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    /**
     * What to download, where to and how to show it.
     */
    public static class Request {
        private final Uri uri;
        private String destinationPath = "";
        private String title;
        private String description;
        private String downloadTag;
        /**
         * The default 3 allows both types; see download for how the value is checked.
         */
        private int allowedNetworkTypes = NETWORK_MOBILE | NETWORK_WIFI;
        private int notificationShowType;
        private Class<? extends DownloadNotification> notificationClass;

        /**
         * uri must not be null, because fileName and download read it without a check.
         */
        public Request(Uri uri) {
            this.uri = uri;
        }

        public Request setDestinationPath(String destinationPath) {
            this.destinationPath = destinationPath;
            return this;
        }

        public Request setTitle(String title) {
            this.title = title;
            return this;
        }

        public Request setDescription(String description) {
            this.description = description;
            return this;
        }

        public Request setDownloadTag(String downloadTag) {
            this.downloadTag = downloadTag;
            return this;
        }

        /**
         * Pass NETWORK_WIFI alone to require Wi-Fi; no other value is checked.
         */
        public Request setAllowedNetworkTypes(int allowedNetworkTypes) {
            this.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        /** showType 0 shows no notification; any other shows one made by notificationClass. */
        public Request setNotificationShowType(int showType, Class<? extends DownloadNotification> notificationClass) {
            this.notificationShowType = showType;
            this.notificationClass = notificationClass;
            return this;
        }

        String fileName() {
            String name = uri.getLastPathSegment();
            // A URL with no segment, such as a bare host, falls back to the current time in
            // milliseconds, so two such names match only when made in the same millisecond.
            return name == null || name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name;
        }

        DownloadNotification newNotification() {
            // Either a zero show type or a missing class turns the notification off.
            if (notificationShowType == 0 || notificationClass == null) {
                return null;
            }
            try {
                // The class needs a constructor with no arguments. An abstract class, a missing
                // constructor or one that throws ends in the catch and gives no notification.
                return notificationClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
