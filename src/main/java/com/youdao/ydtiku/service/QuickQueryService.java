/*
 * Shows a floating quick-lookup popup for a word tapped in a page and fills it with the lookup
 * result. The static show() packs the word, the tap position and flags into an intent and starts
 * the service; onStartCommand inflates the popup once, positions it and posts the word to a worker
 * thread. The worker first signals loading, then queries either KidQueryWordModel or
 * WebDictServer, depending on isKid. Each outcome is posted to a main-thread handler that updates
 * the popup. The popup closes on a close intent, on unbind, on destroy or when system dialogs are
 * dismissed; a home-key press also stops the service.
 */
package com.youdao.ydtiku.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.webkit.WebView;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.model.EnWordData;
import com.youdao.ydtiku.model.KidQueryWordModel;
import com.youdao.ydtiku.model.Word;
import com.youdao.ydtiku.quickquery.WebDictServer;
import com.youdao.ydtiku.view.BaseWordDetailView;
import com.youdao.ydtiku.view.QuickQueryView;

import java.lang.ref.WeakReference;

public class QuickQueryService extends Service {

    private static final String BELOW_WORD = "belowWord";
    private static final String WORD = "word";
    private static final String X_POSIT = "x";
    private static final String Y_POSIT = "y";
    private static final String IS_KID = "is_kid";
    private static final String CLOSE = "close";

    /**
     * Messages sent to mainHandler: loading goes out before every query, success carries the
     * result object in obj, and failure carries nothing.
     */
    private static final int MSG_LOADING = 109;
    private static final int MSG_LOAD_SECCEED = 110;
    private static final int MSG_LOAD_FAILED = 111;
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    /**
     * Static and weak: set by show() and read by removeWebViewHighLight, without keeping the
     * page's WebView reachable.
     */
    private static WeakReference<WebView> mWRWebView;

    private Looper mServiceLooper = null;
    private Handler handler;
    private Handler mainHandler;
    private HomeWatcherReceiver mHomeKeyReceiver;
    private BaseWordDetailView mQuickQueryView;
    /**
     * Written by onStartCommand before the word is posted, and read by the worker to choose the
     * lookup backend.
     */
    private boolean isKid;
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // A single worker thread handles lookups one at a time; onDestroy quits its looper.
        HandlerThread thread = new HandlerThread("QuickQuery");
        thread.start();
        mServiceLooper = thread.getLooper();
        handler = new Handler(mServiceLooper) {
            @Override
            public void handleMessage(Message msg) {
                // Loading is signalled before the query starts, so the popup shows its loading
                // state before any success or failure message arrives.
                mainHandler.obtainMessage(MSG_LOADING).sendToTarget();
                String word = (String) msg.obj;
                if (isKid) {
                    new KidQueryWordModel(new KidQueryWordModel.QueryKidWordListener() {
                                @Override
                                public void onSuccess(EnWordData data) {
                                    mainHandler.obtainMessage(MSG_LOAD_SECCEED, data).sendToTarget();
                                }

                                @Override
                                public void onFail() {
                                    mainHandler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();
                                }
                            }
                    ).buildUseCaseSingle(word);
                } else {
                    WebDictServer.getInstance().queryWord(word, new WebDictServer.OnQueryResultListener() {
                        @Override
                        public void onFail() {
                            mainHandler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();
                        }

                        @Override
                        public void onSuccess(Word w) {
                            mainHandler.obtainMessage(MSG_LOAD_SECCEED, w).sendToTarget();
                        }
                    });
                }
            }
        };
        // onCreate runs on the main thread, so the no-argument Handler constructor binds this
        // handler to the main looper. It exists before any lookup is posted, because lookups are
        // only posted from onStartCommand.
        mainHandler = new QucikQueryHandler(this);

        //Home键监听注册
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses home or opens recent
        // apps, among other cases.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * On O and later, a service started with startForegroundService must call startForeground soon
     * afterwards. This registers a quiet, low-importance channel and posts a minimal notification
     * with id 1. It is called from both onCreate and onStartCommand.
     */
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("course_channel", "示例课堂",
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("示例课堂");
        channel.enableLights(false);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this)
                .setChannelId("course_channel")
                .build();
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // The popup is inflated once and reused by later start commands; only the worker handler
        // is handed to it again.
        if (mQuickQueryView == null) {
            mQuickQueryView = (QuickQueryView) LayoutInflater.from(this).inflate(R.layout.view_quick_query, null);
        }
        mQuickQueryView.setHandler(handler);
        // A close request only closes a popup that is currently shown, and it sends no query.
        if (intent.getBooleanExtra(CLOSE, false)) {
            if (mQuickQueryView != null  && mQuickQueryView.isShown()) {
                mQuickQueryView.close();
            }
        } else {
            String word = intent.getStringExtra(WORD);
            int x = intent.getIntExtra(X_POSIT, 0);
            int y = intent.getIntExtra(Y_POSIT, 0);
            // When extras are missing, the defaults are x and y 0, belowWord true and isKid false.
            boolean belowWord = intent.getBooleanExtra(BELOW_WORD, true);
            isKid = intent.getBooleanExtra(IS_KID, false);
            mQuickQueryView.setTouchPosition(x, y, belowWord,word);
            // The worker ignores the what value and treats every message's obj as the word to look
            // up.
            handler.obtainMessage(0, word).sendToTarget();
        }
        // START_NOT_STICKY means the system will not restart the service with a null intent after
        // the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder whose getService lets the client reach this instance, for
        // example to call setOnVoiceStateListener.
        return new QuickQueryBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding closes a visible popup, but the started service keeps running until it is
        // stopped.
        if (mQuickQueryView != null  && mQuickQueryView.isShown()) {
            mQuickQueryView.close();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mServiceLooper != null) {
            mServiceLooper.quit();
        }
        if (mQuickQueryView != null  && mQuickQueryView.isShown()) {
            mQuickQueryView.close();
        }
        // This pairs with the single registration in onCreate.
        unregisterReceiver(mHomeKeyReceiver);
    }

    public class QuickQueryBinder extends Binder {
        public QuickQueryService getService() {
            return QuickQueryService.this;
        }
    }

    /**
     * This has an effect only after the first onStartCommand has inflated the popup; calls made
     * before that are dropped.
     */
    public void setOnVoiceStateListener(BaseWordDetailView.OnVoiceStateListener onVoiceStateListener) {
        if (mQuickQueryView != null) {
            mQuickQueryView.setOnVoiceStateListener(onVoiceStateListener);
        }
    }

    /**
     * The class is static and holds only a weak reference, so queued messages do not keep a
     * destroyed service reachable.
     */
    private static class QucikQueryHandler extends Handler {

        private WeakReference<QuickQueryService> mWRService = null;

        QucikQueryHandler(QuickQueryService service) {
            mWRService = new WeakReference<QuickQueryService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped if the service has been collected or the popup has not been
            // inflated yet.
            if (isServiceValid()) {
                switch (msg.what) {
                    case MSG_LOAD_SECCEED:
                        // obj is an EnWordData from the kid path or a Word from WebDictServer.
                        mWRService.get().getQuickQueryView().setContent(msg.obj);
                        break;
                    case MSG_LOADING:
                        mWRService.get().getQuickQueryView().loading();
                        break;
                    case MSG_LOAD_FAILED:
                        mWRService.get().getQuickQueryView().loadFailed();
                        break;
                    default:
                        break;
                }
            }
            
        }

        private boolean isServiceValid() {
            final QuickQueryService service = mWRService == null ? null : mWRService.get();
            final boolean alive = service != null && service.getQuickQueryView() != null;
            return alive;
        }
    }

    public BaseWordDetailView getQuickQueryView() {
        return mQuickQueryView;
    }

    class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The popup closes for any reason; only the home-key reason also stops the whole
            // service.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                if (mQuickQueryView != null  && mQuickQueryView.isShown()) {
                    mQuickQueryView.close();
                }
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    close(context);
                }

            }
        }
    }

    /**
     * The WebView is remembered so removeWebViewHighLight can reach it later. On O and later,
     * startForegroundService pairs with the startForeground call in createNotificationChannel.
     */
    public static void show(Context context, String word, int x, int y, boolean belowWord, boolean isKid, WebView webView) {
        mWRWebView = new WeakReference<>(webView);
        Intent serviceIntent = new Intent(context, QuickQueryService.class);
        serviceIntent.putExtra(BELOW_WORD, belowWord);
        serviceIntent.putExtra(WORD, word);
        serviceIntent.putExtra(X_POSIT, x);
        serviceIntent.putExtra(Y_POSIT, y);
        serviceIntent.putExtra(IS_KID, isKid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    public static void close(Context context) {
        Intent serviceIntent = new Intent(context, QuickQueryService.class);
        // Stopping leads to onDestroy, which quits the worker, closes the popup and unregisters
        // the receiver.
        context.stopService(serviceIntent);
    }

    public static void removeWebViewHighLight() {
        if (null != mWRWebView && null != mWRWebView.get()) {
            // This runs a script in the WebView last passed to show(); it does nothing if that
            // WebView has been collected or show() was never called.
            mWRWebView.get().loadUrl("javascript:window.catchWord.hideResult()");
        }
    }
}
