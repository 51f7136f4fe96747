/*
 * Collects analytics events and page logs from app code and moves them onto a background
 * HandlerThread by message. That thread stores them in SQLite-backed managers, batches stored rows
 * per server into JSON arrays and hands each batch to SERIAL_EXECUTOR for an HTTP upload. A failed
 * upload is saved to a failed-log table and retried on a 600000 ms (10 minute) timer. Connectivity
 * broadcasts keep the network fields current; those fields gate every upload, pick the Wi-Fi or
 * mobile upload interval, and limit media logs to Wi-Fi. A separate in-memory page-path list is
 * sent once it holds 5 entries, or 30 s after the app goes to the background. init must run on the
 * main thread before getInstance, initUnsafe then registers the network receiver, and release
 * flushes the logs and tears everything down.
 */
package com.youdao.logstats.manager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.text.TextUtils;

import com.youdao.logstats.db.DBFailedLogManager;
import com.youdao.logstats.db.DBHelper;
import com.youdao.logstats.db.DBLogManager;
import com.youdao.logstats.db.DBMediaLogManager;
import com.youdao.logstats.db.DBPageLogManager;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.logstats.internet.LogSerialExecutor;
import com.youdao.logstats.internet.Network;
import com.youdao.logstats.model.FailedLog;
import com.youdao.logstats.model.PageLog;
import com.youdao.logstats.model.Server;
import com.youdao.logstats.util.DateUtil;
import com.youdao.logstats.util.Foreground;
import com.youdao.logstats.util.LogStatsJson;
import com.youdao.logstats.util.Logcat;
import com.youdao.logstats.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class YDLogManager {
    private static final String TAG = YDLogManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance; clear()
     * resets it to null, so the next getInstance builds a new manager.
     */
    private static volatile YDLogManager mYDLogManager;

    /**
     * 线程名
     */
    private static final String THREAD_NAME = "logThread";

    /**
     * log线程的handler消息处理标志
     */
    private static final int MSG_UPLOAD_LOG = 1;
    private static final int MSG_ADD_LOG = 2;
    private static final int MSG_UPLOAD_FAILED_LOG = 3;
    /**
     * Queued by release(); the log thread then cancels its pending timers and schedules clear() on
     * the executor.
     */
    private static final int MSG_RELEASE = 5;
    private static final int MSG_ADD_PAGE_LOG = 6;
    private static final int MSG_TRACK_PAGE_EVENT = 7;
    private static final int MSG_UPLOAD_PAGE_PATH_LOG = 8;
    private static final int MSG_UPLOAD_PAGE_PATH_LOG_DELAY = 9;

    /**
     * 主线程的handler消息处理标志
     */
    private static final int MSG_UPLOAD_LOG_CALLBACK = 4;

    /**
     * log 和 server 的常量键
     */
    private static final String BUNDLE_LOG = "log";
    private static final String BUNDLE_SERVER = "server";
    /**
     * A boolean in the MSG_ADD_LOG bundle; when true the log goes to the media table, which is
     * uploaded only on Wi-Fi.
     */
    private static final String BUNDLE_MEDIA_LOG = "media_log";

    /**
     *  配置文件
     */
    public static LogConfig mConfig = null;

    /**
     * 保护数据的对象
     */
    private final Object lockObject = new Object();

    /**
     * 释放标志位，true 时不再记录日志
     */
    private boolean isRelease = false;

    /**
     * 网络是否可用
     */
    private boolean isNetworkAvailable;

    /**
     * Set by dealNetwork and written into each event as "network"; it stays null until dealNetwork
     * first runs.
     */
    private String mNetworkType;

    /**
     * Filled from NetworkUtil.getNetworkClass and written into each event under the key "ssid".
     */
    private String mSSID;

    /**
     * Updated only while the network is available, so after a disconnect it keeps its last value.
     * It selects the upload delay in addLog() and gates uploadMediaLogs.
     */
    private boolean isWiFi;

    /**
     * Bound to the main looper so the upload listener is always called on the main thread,
     * whichever thread starts the upload pass.
     */
    private Handler mMainThreadHandler;

    /**
     * Counts the logs added since the last upload pass. addLog() compares it with getUploadMinNum,
     * and uploadLogs() resets it to 0.
     */
    private AtomicInteger mLogCount;

    private DBLogManager mDBLogManager;
    private DBMediaLogManager mDBMediaLogManager;
    private DBFailedLogManager mDBFailedLogManager;
    private DBPageLogManager mDBPageLogManager;

    private Network mNetwork;

    private HandlerThread mLogThread;
    private LogHandler mLogHandler;

    /**
     * In-memory only and never stored. It is read and changed inside the synchronized methods that
     * lock this instance.
     */
    private List<PageLog> mPagePathLogList = null;
    /**
     * Once true, setPagePathLog ignores new pages. It becomes false again in
     * becameForegroundCheckPagePathParams or after the delayed upload runs.
     */
    private boolean isPagePathUploaded;
    /**
     * The servers-map key passed with the most recent setPagePathLog; the page-path upload is
     * looked up by it.
     */
    private String mPagePathServerKey = null;

    /**
     * Static, so it outlives an instance until clear() nulls it. It is called when an upload pass
     * starts, not when a request succeeds.
     */
    private static YDLogTracker.LogUploadListener mListener;

    /**
     * Returned by Foreground.addListener; clear() unbinds it so the released instance stops
     * getting foreground callbacks.
     */
    private Foreground.Binding listenerBinding;

    /**
     * Only HTTP 200 counts as delivered; any other status code, or an exception, stores the batch
     * for retry.
     */
    private static final int UPLOAD_SUCCESS = 200;

    /**
     * Static and shared by every instance; it runs the HTTP requests and the final clear() off the
     * log thread.
     */
    private static final Executor SERIAL_EXECUTOR = new LogSerialExecutor();

    private Foreground.Listener mForegroundListener = new Foreground.Listener() {
        @Override
        public void onBecameForeground() {
            //应用进入前台：若有待发送的延时上传消息则取消，否则清空页面路径日志列表
            becameForegroundCheckPagePathParams();
        }

        @Override
        public void onBecameBackground() {
            //发送延时消息,单次发送，如果30秒内切回前台则取消发送，否则在30秒后上传页面路径日志
            becaseBackgroundCheckPagePathParams();
        }
    };

    /**
     * Registered in dealNetworkAfter for CONNECTIVITY_ACTION and unregistered in clear(); each
     * broadcast refreshes the network fields and the retry timer.
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dealNetwork(context);
        }
    };

    /**
     * Throws unless init() has set mConfig. It builds the DB managers, starts the background
     * logThread, and only then creates LogHandler on that thread's looper.
     */
    private YDLogManager() {
        if (mConfig == null) {
            throw new IllegalStateException("YDLogTracker.init() must be called.");
        }
        isRelease = false;
        mNetwork = new Network();

        mDBLogManager = new DBLogManager(mConfig.getContext());
        mDBFailedLogManager = new DBFailedLogManager(mConfig.getContext());
        mDBPageLogManager = new DBPageLogManager(mConfig.getContext());
        mDBMediaLogManager = new DBMediaLogManager(mConfig.getContext());

        mLogCount = new AtomicInteger();
        mMainThreadHandler = new MainThreadHandler();

        mLogThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        mLogThread.start();
        mLogHandler = new LogHandler(mLogThread.getLooper());
        // MSG_TRACK_PAGE_EVENT is queued before MSG_UPLOAD_LOG so stored page logs become log rows
        // before the first upload pass. That pass returns early if dealNetwork has not yet set
        // isNetworkAvailable.
        mLogHandler.sendEmptyMessage(MSG_TRACK_PAGE_EVENT);
        mLogHandler.sendEmptyMessage(MSG_UPLOAD_LOG);

        // Runs last because the foreground callbacks it registers post to mLogHandler, which must
        // already exist.
        initPagePathLog();
    }

    /**
     * 处理网络的延后操作
     */
    private void dealNetworkAfter() {
        // Reads the current connectivity once before registering the receiver, so the network
        // fields are set even before the first broadcast arrives.
        dealNetwork(mConfig.getContext());
        mConfig.getContext().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Builds the singleton lazily under the class lock. If init() was never called, or clear() has
     * nulled mConfig, the constructor throws IllegalStateException.
     */
    protected static YDLogManager getInstance() {
        if (mYDLogManager == null) {
            synchronized (YDLogManager.class) {
                if (mYDLogManager == null) {
                    mYDLogManager = new YDLogManager();
                }
            }
        }
        return mYDLogManager;
    }

    protected static LogConfig getLogConfig() {
        return mConfig;
    }

    protected static void setLogUploadListener(YDLogTracker.LogUploadListener listener) {
        mListener = listener;
    }

    /**
     * 主线程调用
     * @param config 配置
     */
    protected static void init(LogConfig config) {
        // Stores the config at once but defers creating the instance until the calling thread's
        // message queue is first idle, keeping the database and thread setup out of the current
        // frame.
        mConfig = config;
        // 主线程空闲时执行
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // 初始化该类
                getInstance();
                // Returning false removes the idle handler, so it runs only once.
                return false;
            }
        });
    }

    /**
     * 主线程调用
     */
    protected static void initUnsafe() {
        // 主线程空闲时执行
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // 处理网络的延后操作
                getInstance().dealNetworkAfter();
                // A one-shot idle handler as well; it creates the instance if needed, then reads
                // connectivity and registers the receiver.
                return false;
            }
        });
    }

    /**
     * 主线程调用
     * 记录事件
     */
    protected void trackEvent(String appEvent, Map<String, String> info) {
        if (isRelease) {
            return;
        }
        // Adds network, ssid, date and abtest to the caller's map, replacing any values the caller
        // put under those keys.
        addExtraInfoToLog(info);
        String logJsonString = LogStatsJson.getString(info, Map.class);
        Logcat.d(TAG, logJsonString);
        trackEvent(appEvent, logJsonString, false);
    }

    /**
     * 主线程调用
     * 记录事件
     */
    protected void trackEvent(String appEvent, JSONObject info) {
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(info);
        // Serialised after addExtraInfoToLog, so the four extra fields are part of the stored
        // string; a JSONException there only skips the fields.
        String logJsonString = info.toString();
        Logcat.d(TAG, logJsonString);
        trackEvent(appEvent, logJsonString, false);
    }

    /**
     * 记录流量日志事件
     */
    @Deprecated
    protected void trackMediaEvent(String appEvent, Map<String, String> info) {
        // Adds the same extra fields as trackEvent, but routes the log to the media table.
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(info);
        String logJsonString = LogStatsJson.getString(info, Map.class);
        Logcat.d(TAG, logJsonString);
        trackEvent(appEvent, logJsonString, true);
    }

    /**
     * 记录流量日志事件，不附加额外信息
     */
    protected void trackMediaEventNew(String appEvent, Map<String, String> info) {
        if (isRelease) {
            return;
        }
        // Unlike trackMediaEvent, the map is stored as given, without network or date fields.
        String logJsonString = LogStatsJson.getString(info, Map.class);
        Logcat.d(TAG, logJsonString);
        trackEvent(appEvent, logJsonString, true);
    }

    /**
     * Only packs the event name, the JSON and the media flag into a Bundle. The database write and
     * the server lookup happen later on the log thread, in order with other messages.
     */
    private void trackEvent(String appEvent, String logJsonString, boolean isMediaLog) {
        Message message = Message.obtain();
        message.what = MSG_ADD_LOG;
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_MEDIA_LOG, isMediaLog);
        bundle.putString(BUNDLE_LOG, logJsonString);
        bundle.putString(BUNDLE_SERVER, appEvent);
        message.setData(bundle);
        mLogHandler.sendMessage(message);
    }

    /**
     * 主线程调用
     * 实时上传事件
     */
    protected void trackEventRealTime(String appEvent, Map<String, String> info) {
        // Skips the database and the log thread. The single object is wrapped as "[...]" and sent
        // with count 1 straight to the executor from the calling thread. If appEvent is not a key
        // in getServers(), server is null and the event is dropped. A failed send is still saved
        // for retry.
        if (isRelease) {
            return;
        }
        addExtraInfoToLog(info);
        Server server = (Server) getLogConfig().getServers().get(appEvent);
        String logContent = "[" + LogStatsJson.getString(info, Map.class) + "]";
        uploadLogs(server, logContent, 1);
    }

    /**
     * 主线程调用
     * 记录页面进入事件
     */
    protected void trackPageEvent() {
        if (isRelease) {
            return;
        }
        mLogHandler.sendEmptyMessage(MSG_TRACK_PAGE_EVENT);
    }

    protected void addPageLog(PageLog pageLog) {
        if (isRelease) {
            return;
        }
        // A map is created when it is missing so that the extra network and date fields can always
        // be attached.
        if (pageLog.getExtraParams() == null) {
            pageLog.setExtraParams(new HashMap<String, String>());
        }
        addExtraInfoToLog(pageLog.getExtraParams());
        Logcat.d(TAG, "pageName:" + pageLog.getPageName() + "  startTime:" + pageLog.getStartTime() + "  endTime:" + pageLog.getEndTime());
        Message message = Message.obtain();
        message.what = MSG_ADD_PAGE_LOG;
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_LOG, pageLog);
        message.setData(bundle);
        mLogHandler.sendMessage(message);
        // In debug mode each page log is also merged into log rows right away, rather than waiting
        // for trackPageEvent or the next start.
        if (mConfig.isDebugMode()) {
            mLogHandler.sendEmptyMessage(MSG_TRACK_PAGE_EVENT);
        }
    }

    /**
     * 强制单次上传本地log
     */
    protected void forceUpload() {
        // It has no effect while offline, because uploadLogs() returns early.
        mLogHandler.sendEmptyMessage(MSG_UPLOAD_LOG);
    }

    /**
     * The flag is set first so new tracking calls stop at once. The two messages run in order on
     * the log thread, so the final upload pass queues its requests before MSG_RELEASE queues
     * clear() behind them on the executor.
     */
    protected void release() {
        isRelease = true;
        mLogHandler.sendEmptyMessage(MSG_UPLOAD_LOG);
        mLogHandler.sendEmptyMessage(MSG_RELEASE);
    }

    private void dispatchListener() {
        if (mListener != null) {
            mListener.onUpload();
        }
    }

    /**
     * log 线程handler调用
     * 合并连续的同名页面日志，转换为JSON数据
     * 存入数据库并准备上传
     */
    private void trackPageLog() {
        // For each server key, it merges runs of same-named page logs whose gap is below
        // getPageSessionContinueMillis. Example with 30000 ms: A[0,10000], A[20000,25000],
        // B[26000,30000] gives A onStart 0, onEnd 25000, duration 15000 (gaps are not counted),
        // then B with duration 4000. The gap is measured from the merged end time, so chains keep
        // extending.
        synchronized (lockObject) {
            Map<String, List<PageLog>> pageLogMap = mDBPageLogManager.getPageLogs();
            for (String key : pageLogMap.keySet()) {
                List<PageLog> pageLogList = pageLogMap.get(key);
                int size = pageLogList.size();
                // There is no increment here; the while loop below moves i past each merged entry
                // and stops on the first entry that is not merged, which becomes the next current
                // log.
                for (int i = 0; i < size;) {
                    PageLog currentPageLog = pageLogList.get(i);
                    currentPageLog.setDuration(currentPageLog.getEndTime() - currentPageLog.getStartTime());
                    while (++i < size) {
                        PageLog nextPageLog = pageLogList.get(i);
                        if (nextPageLog.getPageName().equals(currentPageLog.getPageName())
                                && nextPageLog.getStartTime() - currentPageLog.getEndTime() < mConfig.getPageSessionContinueMillis()) {
                            currentPageLog.setDuration(currentPageLog.getDuration() + nextPageLog.getEndTime() - nextPageLog.getStartTime());
                            currentPageLog.setEndTime(pageLogList.get(i).getEndTime());
                        } else {
                            break;
                        }
                    }
                    Map<String, String> info = new HashMap<>();
                    info.put("page", currentPageLog.getPageName());
                    info.put("onStart", String.valueOf(currentPageLog.getStartTime()));
                    info.put("onEnd", String.valueOf(currentPageLog.getEndTime()));
                    info.put("duration", String.valueOf(currentPageLog.getDuration()));
                    if (currentPageLog.getExtraParams() != null) {
                        info.putAll(currentPageLog.getExtraParams());
                    }
                    // Each merged run becomes one row in the main log table under the same key,
                    // and it can trigger an upload through addLog().
                    addLog(LogStatsJson.getString(info, Map.class), key);
                }
            }
        }
    }

    /**
     * A log with empty content or an empty server key is silently dropped and not counted.
     */
    private void addLog(String logContent, String appEvent) {
        if (!TextUtils.isEmpty(logContent) && !TextUtils.isEmpty(appEvent)) {
            mDBLogManager.addLog(logContent, appEvent);
            addLog();
        }
    }

    private void addMediaLog(String logContent, String appEvent) {
        if (!TextUtils.isEmpty(logContent) && !TextUtils.isEmpty(appEvent)) {
            mDBMediaLogManager.addMediaLog(logContent, appEvent);
            addLog();
        }
    }

    /**
     * log线程handler调用
     * 向日志数据库增加一条数据，
     * 并判断是否达到上传大小或时间，
     * 如果达到，则发起上传动作
     */
    private void addLog() {
        // In debug mode every add starts an upload and the counter is not touched. Otherwise the
        // counter always increments, even offline. When online, reaching getUploadMinNum (for
        // example the 10th add with a minimum of 10) uploads at once. Below that minimum, a
        // delayed upload is scheduled only if none is pending, so the Wi-Fi or mobile interval
        // runs from the first unsent log.
        if (mConfig.isDebugMode()) {
            mLogHandler.sendEmptyMessage(MSG_UPLOAD_LOG);
        } else {
            if (mLogCount.incrementAndGet() >= mConfig.getUploadMinNum() && isNetworkAvailable) {
                mLogHandler.sendEmptyMessage(MSG_UPLOAD_LOG);
            } else if (!mLogHandler.hasMessages(MSG_UPLOAD_LOG) && isNetworkAvailable){
                if (isWiFi) {
                    mLogHandler.sendEmptyMessageDelayed(MSG_UPLOAD_LOG, mConfig.getWIFIUploadIntervalMillis());
                } else {
                    mLogHandler.sendEmptyMessageDelayed(MSG_UPLOAD_LOG, mConfig.getGPRSUploadIntervalMillis());
                }
            }
        }
    }

    /**
     * log 线程handler调用
     * 遍历日志数据库中的日志，并发起上传动作
     */
    private void uploadLogs() {
        // Offline, it returns before resetting the counter, so the stored rows and the count wait
        // for the next trigger.
        if (!isNetworkAvailable) {
            Logcat.d(TAG, "network is not available");
            return;
        }

        mLogCount.set(0);
        mMainThreadHandler.sendEmptyMessage(MSG_UPLOAD_LOG_CALLBACK);
        // Pending delayed upload messages are dropped because this pass already covers the stored
        // logs.
        mLogHandler.removeMessages(MSG_UPLOAD_LOG);

        Map<String, List<String>> mapLogs = mDBLogManager.getBatchLogs();
        Server server;
        int logSize;
        for (String key : mapLogs.keySet()) {
            logSize = mapLogs.get(key).size();
            if (logSize <= 0) {
                continue;
            }
            // The stored rows are already JSON objects; joining them as [a,b,c] gives the array
            // sent as the batchLog parameter.
            StringBuilder logContent = new StringBuilder("[");
            for (int j = 0; j < logSize; ++j) {
                logContent.append(mapLogs.get(key).get(j));
                if (j != logSize - 1) {
                    logContent.append(",");
                }
            }
            logContent.append("]");
            // The map key is the Server config serialised on the MSG_ADD_LOG path, and it is
            // parsed back here. A key that does not parse gives a null server, and that group is
            // skipped.
            server = LogStatsJson.getObj(key, Server.class);
            uploadLogs(server, logContent.toString(), logSize);
        }
        uploadMediaLogs();
    }

    /**
     * log 线程handler调用
     * 上传流量日志数据库的日志
     */
    private void uploadMediaLogs() {
        /**
         * WiFi 的情况下才上传流量日志
         */
        if (!isWiFi) {
            return;
        }
        Map<String, List<String>> mapMediaLogs = mDBMediaLogManager.getMediaLogs(10);
        Set<String> keySet = mapMediaLogs.keySet();
        for (String key : keySet) {
            /**
             * 获取每个服务器key下的日志列表
             */
            List<String> logList = mapMediaLogs.get(key);
            /**
             * 日志初始化集合大小
             */
            int listSize = logList.size();
            /**
             * 上传日志的list不为空
             */
            if (listSize > 0 ) {
                Server server = LogStatsJson.getObj(key, Server.class);
                if (server == null) {
                    continue;
                }
                // Example: 25 logs with a batch size of 10 give ceil(2.5) = 3 batches of 10, 10
                // and 5. Integer.MAX_VALUE sends everything as one batch.
                int batchSize =  server.getMaxItemsWhenUpload();
                /**
                 * batchSize 为 Integer.MAX_VALUE 时一次发完
                 */
                int times = batchSize == Integer.MAX_VALUE
                        ? 1
                        : (int) Math.ceil(listSize * 1.0 / batchSize);
                // 获取日志队列的实体内容
                Queue<String> cloneList = new LinkedList<>(logList);
                /**
                 *  每个服务器每次最多上传10批
                 */
                for (int j = 0; j < times && j < 10 && !cloneList.isEmpty(); j++) {
                    uploadMediaLogStat(batchSize, cloneList, server, listSize);
                }
            }
        }
    }

    /**
     * 从队列中取出一批流量日志并上传
     * @param batchSize 每批最大条数
     * @param cloneList 待上传的日志队列
     * @param server 上传的服务器
     * @param realSize 日志总条数
     */
    private void uploadMediaLogStat(int batchSize, Queue<String> cloneList,
            Server server, int realSize) {
        StringBuilder logContent;
        int uploadSize;
        logContent = new StringBuilder("[");
        // The count sent is the number of items this batch polls: the smaller of what is left in
        // the queue and batchSize.
        uploadSize = cloneList.size() < batchSize ? cloneList.size() : batchSize;
        // The loop polls at most batchSize items and stops adding once the queue is empty.
        // Example: 5 left with a batch size of 10 gives a batch of 5 and a count of 5, even though
        // realSize may be 25.
        for (int m=0; m < realSize; m++) {
            if (m == batchSize) {
                break;
            }
            /**
             * 队列为空时不再追加
             */
            if (!cloneList.isEmpty()) {
                String mediaLogContent = cloneList.poll();
                logContent.append(mediaLogContent);
                // A comma is skipped after the last slot of a batch or when the queue is empty.
                if (m != batchSize - 1 && !cloneList.isEmpty()) {
                    logContent.append(",");
                }
            }
        }
        logContent.append("]");
        uploadLogs(server, logContent.toString(), uploadSize);
    }

    /**
     * log线程handler调用
     */
    private void uploadLogs(Server server, String content, int size) {
        // The batch is wrapped in a FailedLog up front so that LogRunnable can save that same
        // object for retry if the send fails. This is called both from the log thread and from
        // trackEventRealTime on the caller's thread.
        if (server == null || TextUtils.isEmpty(content)) {
            return;
        }
        Logcat.d(TAG, "server: " + server.getUrl() + "  logContent: " + content + "  logSize: " + size);
        FailedLog failedLog = new FailedLog();
        failedLog.setLogServer(server);
        failedLog.setLogContent(content);
        failedLog.setLogCount(size);
        SERIAL_EXECUTOR.execute(new LogRunnable(failedLog));
    }

    /**
     * log线程handler调用
     * 获取最近网络访问失败的日志列表，并再次发起发送
     */
    private void uploadFailedLogs() {
        List<FailedLog> failedLogList;
        // Holding lockObject keeps the check and rescheduling of the retry timer atomic with
        // LogRunnable's save-and-schedule. An empty table cancels the timer; otherwise the next
        // retry runs in 600000 ms (10 minutes).
        synchronized (lockObject) {
            failedLogList = mDBFailedLogManager.getFailedLogs(5);
            if (failedLogList.size() == 0) {
                mLogHandler.removeMessages(MSG_UPLOAD_FAILED_LOG);
                return;
            } else {
                mLogHandler.sendEmptyMessageDelayed(MSG_UPLOAD_FAILED_LOG, 600000L);
            }
        }
        for (FailedLog failedLog : failedLogList) {
            SERIAL_EXECUTOR.execute(new LogRunnable(failedLog));
        }
    }

    /**
     * log线程handler调用
     * 清除所有相关对象，包括全局实例以及单例等
     */
    private void clear() {
        // 关闭线程
        mLogThread.quit();
        // 关闭数据库
        DBHelper.closeHelper();
        // 释放上下文句柄
        if (mConfig != null) {
            // This runs on the executor thread. After mConfig is nulled, getInstance throws until
            // init() is called again.
            mConfig.getContext().unregisterReceiver(mNetworkReceiver);
            mConfig = null;
        }
        mListener = null;
        // Dropping the singleton reference lets the next getInstance build a fresh manager, with a
        // new thread and new receivers.
        mYDLogManager = null;
        if (listenerBinding != null) {
            listenerBinding.unbind();
        }
    }

    /**
     * This runs on the main thread, from the receiver or from dealNetworkAfter. When online, it
     * starts the 10-minute retry timer only if none is pending, so repeated broadcasts do not push
     * it back. When offline, it cancels the upload and retry timers; new adds then only increment
     * the counter.
     */
    private void dealNetwork(Context context) {
        isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        mSSID = NetworkUtil.getNetworkClass(context);
        mNetworkType = NetworkUtil.getNetworkType(context);
        if (isNetworkAvailable) {
            synchronized (lockObject) {
                if (!mLogHandler.hasMessages(MSG_UPLOAD_FAILED_LOG)) {
                    mLogHandler.sendEmptyMessageDelayed(MSG_UPLOAD_FAILED_LOG, 600000L);
                }
            }
            isWiFi = NetworkUtil.isWiFi(context);
        } else {
            mLogHandler.removeMessages(MSG_UPLOAD_LOG);
            synchronized (lockObject) {
                mLogHandler.removeMessages(MSG_UPLOAD_FAILED_LOG);
            }
        }
    }

    /**
     * A null map is left alone. Otherwise the four keys are overwritten in place, and the date is
     * taken at tracking time, not at upload time.
     */
    private void addExtraInfoToLog(Map<String, String> info) {
        if (info == null) {
            return;
        }
        info.put("network", mNetworkType);
        info.put("ssid", mSSID);
        info.put("date", DateUtil.currentDateTime());
        info.put("abtest", mConfig.getABTest());
    }

    /**
     * With org.json, putting a null value removes the key, so network or ssid is left out until
     * dealNetwork has run.
     */
    private void addExtraInfoToLog(JSONObject info) {
        if (info == null) {
            return;
        }
        try {
            info.put("network", mNetworkType);
            info.put("ssid", mSSID);
            info.put("date", DateUtil.currentDateTime());
            info.put("abtest", mConfig.getABTest());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存放页面路径日志
     * @param server 需要上传的平台
     * @param pageLog 存放的页面路径日志
     */
    synchronized void setPagePathLog(String server ,PageLog pageLog) {
        // Duplicates are checked only against the last entry. Example: A, A, B, C, D, E stores
        // A(id 0), B(1), C(2), D(3), E(4), and the fifth entry sends the list at once. After that
        // upload, isPagePathUploaded blocks new entries.
        if (!isPagePathUploaded) {
            int size = mPagePathLogList.size();
            // 检测连续点击相同标签
            if (size > 0) {
                /**
                 * 避免加入连续点击相同日志
                 */
                PageLog log = mPagePathLogList.get(size - 1);
                if (log.getPageName().equals(pageLog.getPageName())){
                    return;
                }
            }
            pageLog.setId(mPagePathLogList.size());
            mPagePathLogList.add(pageLog);
            mPagePathServerKey = server;
            if (mPagePathLogList.size() == 5){
                sendPagePathLogMsg();
            }
        }
    }

    /**
     * 当应用回到前台：
     *          1.若有待发送的延时上传消息则取消
     *          2.否则清空页面路径日志列表
     */
    private synchronized void becameForegroundCheckPagePathParams() {
        // If the 30 s background timer is still pending, the user came back in time: the timer is
        // cancelled and the list is kept. Otherwise the list has been sent or discarded, so it is
        // cleared and collection starts over.
        if (mLogHandler.hasMessages(MSG_UPLOAD_PAGE_PATH_LOG_DELAY)) {
            mLogHandler.removeMessages(MSG_UPLOAD_PAGE_PATH_LOG_DELAY);
        }else {
            isPagePathUploaded = false;
            if (mPagePathLogList != null) {
                mPagePathLogList.clear();
            }
        }
    }

    /**
     * 当应用即将切回后台：
     *         1. 发送延时消息上传日志列表
     */
    private void becaseBackgroundCheckPagePathParams() {
        // The 30000 ms delay is counted from the first background callback, because a new message
        // is not queued while one is pending.
        sendPagePathLogDelayMsg(30000);
    }

    /**
     * loh 线程handler调用
     * 发送页面路径日志
     */
    private synchronized void uploadPagePathLog() {
        // Triggered by the fifth entry. After the send, the flag stops further collection until
        // the app returns to the foreground. An unknown server key makes uploadLogs drop the data,
        // but the list is still cleared.
        if (isCanUploadPagePath()){
            String data = pagePathToString(mPagePathLogList);
            uploadLogs((Server) mConfig.getServers().get(mPagePathServerKey), data,mPagePathLogList.size());
            mPagePathLogList.clear();
            isPagePathUploaded = true;
        }
    }

    /**
     * loh 线程handler调用
     * 延时 30 秒发送页面路径日志
     */
    private synchronized void uploadPagePathLogDelay() {
        // The list is cleared and the flag reset whether or not anything was sent, so a background
        // session always ends with an empty list.
        if (isCanUploadPagePath()){
            uploadLogs((Server) mConfig.getServers().get(mPagePathServerKey), pagePathToString(mPagePathLogList), mPagePathLogList.size());
        }
        mPagePathLogList.clear();
        isPagePathUploaded =false;
    }

    /**
     * 发送uploadPagePathLog消息
     */
    public void sendPagePathLogMsg() {
        // An immediate send replaces any pending background-delay send, so the same list is not
        // uploaded twice.
        synchronized (lockObject){
            if (mLogHandler.hasMessages(MSG_UPLOAD_PAGE_PATH_LOG_DELAY)) {
                mLogHandler.removeMessages(MSG_UPLOAD_PAGE_PATH_LOG_DELAY);
            }
            mLogHandler.sendEmptyMessage(MSG_UPLOAD_PAGE_PATH_LOG);
        }
    }

    /**
     * 发送uploadPagePathLogDelay消息
     */
    public void sendPagePathLogDelayMsg(long delay) {
        synchronized (lockObject){
            if (!mLogHandler.hasMessages(MSG_UPLOAD_PAGE_PATH_LOG_DELAY)) {
                mLogHandler.sendEmptyMessageDelayed(MSG_UPLOAD_PAGE_PATH_LOG_DELAY, delay);
            }
        }
    }

    /**
     * 判定是否符合上传条件
     */
    private boolean isCanUploadPagePath() {
        // Requires that the list has not been sent yet, that it is not empty, and that
        // setPagePathLog has recorded a server key.
        return !isPagePathUploaded && mPagePathLogList.size() > 0 && !TextUtils.isEmpty(mPagePathServerKey);
    }

    /**
     * Changes the entries themselves, nulling extra params and server so only path fields are
     * serialised. It returns a single-element array of the form [{"pagePath":[...]}].
     */
    private String pagePathToString(List<PageLog> list){
        for(PageLog pageLog : list){
            pageLog.setExtraParams(null);
            pageLog.setLogServer(null);
        }
        return "[{\"pagePath\":" + LogStatsJson.getString(list,PageLog.class) +"}]";
    }

    /**
     * 初始化页面路径参数
     * 设置应用前后台监听器
     */
    private void initPagePathLog() {
        // Foreground is given the Application object from the config context, and the binding is
        // kept so clear() can detach the listener.
        mPagePathLogList = new ArrayList<>();
        isPagePathUploaded = false;
        Foreground.init((Application) mConfig.getContext().getApplicationContext());
        listenerBinding = Foreground.get().addListener(mForegroundListener);
    }

    /**
     * A single upload attempt for one batch. It serves both new batches and retries from the
     * failed table, and on failure it writes the batch back with its retry count increased.
     */
    private class LogRunnable implements Runnable {
        final FailedLog failedLog;

        LogRunnable(final FailedLog failedLog) {
            this.failedLog = failedLog;
        }

        @Override
        public void run() {
            BaseRequest request = new BaseRequest() {
                @Override
                public String getURL() {
                    return failedLog.getLogServer().getUrl();
                }

                @Override
                public Map<String, String> getHeaders() {
                    return failedLog.getLogServer().getHeaders();
                }

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<>();
                    // Server params are copied into a new map first; method, batchLog and count
                    // are put last, so they replace any server param with the same name.
                    map.putAll(failedLog.getLogServer().getParams());
                    map.put("method", "batchLog");
                    map.put("batchLog", failedLog.getLogContent());
                    map.put("count", String.valueOf(failedLog.getLogCount()));
                    return map;
                }

                @Override
                public int getTimeoutMs() {
                    return mConfig.getUploadTimeoutMillis();
                }
            };

            try {
                HttpResponse httpResponse = mNetwork.performRequest(request);
                if (httpResponse.getStatusLine().getStatusCode() == UPLOAD_SUCCESS) {
                    Logcat.d(TAG, "upload success");
                    return;
                } else {
                    //error
                    mConfig.getReporter().report("LogRunnable  upload error code = " + httpResponse.getStatusLine().getStatusCode());
                    Logcat.d(TAG, "upload failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-200 status and an exception both reach this point. The retry count and date
            // are updated before saving, and the retry timer is scheduled under lockObject unless
            // one is already pending.
            failedLog.setLogRetryTimes(failedLog.getLogRetryTimes() + 1);
            failedLog.setLogRetryDate(DateUtil.currentDate());
            synchronized (lockObject) {
                mDBFailedLogManager.addFailedLog(failedLog);
                if (!mLogHandler.hasMessages(MSG_UPLOAD_FAILED_LOG)) {
                    mLogHandler.sendEmptyMessageDelayed(MSG_UPLOAD_FAILED_LOG, 600000L);
                }
            }
        }
    }

    /**
     * Every message is handled in order on the single logThread, so database writes and upload
     * passes queued here never overlap one another.
     */
    class LogHandler extends Handler {
        public LogHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADD_PAGE_LOG:
                    Message pageMsg = msg;
                    Bundle pageBundle = pageMsg.getData();
                    PageLog pageLog = pageBundle.getParcelable(BUNDLE_LOG);
                    if (pageLog != null) {
                        mDBPageLogManager.addPageLog(pageLog);
                    }
                    break;
                case MSG_TRACK_PAGE_EVENT:
                    trackPageLog();
                    break;
                case MSG_ADD_LOG:
                    Message message = msg;
                    Bundle bundle = message.getData();
                    String logContent = bundle.getString(BUNDLE_LOG);
                    String server = bundle.getString(BUNDLE_SERVER);
                    // The event name is resolved to its Server config, and that config serialised
                    // as JSON is the key under which rows are stored and later grouped for upload.
                    String serverStr = LogStatsJson.getString(mConfig.getServers().get(server), Server.class);
                    boolean isMediaLog = bundle.getBoolean(BUNDLE_MEDIA_LOG, false);
                    if (isMediaLog) {
                        addMediaLog(logContent, serverStr);
                    } else {
                        addLog(logContent, serverStr);
                    }
                    break;
                case MSG_UPLOAD_LOG:
                    uploadLogs();
                    break;
                case MSG_UPLOAD_FAILED_LOG:
                    uploadFailedLogs();
                    break;
                // Pending timers are removed first so that no upload pass starts after teardown.
                // clear() goes to the executor behind any upload requests already queued there.
                case MSG_RELEASE:
                    mLogHandler.removeMessages(MSG_UPLOAD_LOG);
                    mLogHandler.removeMessages(MSG_UPLOAD_FAILED_LOG);
                    mLogHandler.removeMessages(MSG_UPLOAD_PAGE_PATH_LOG);
                    SERIAL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            clear();
                        }
                    });
                    break;
                case MSG_UPLOAD_PAGE_PATH_LOG:
                    uploadPagePathLog();
                    break;
                case MSG_UPLOAD_PAGE_PATH_LOG_DELAY:
                    uploadPagePathLogDelay();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Always bound to the main looper, whatever thread constructs it, so dispatchListener runs on
     * the UI thread.
     */
    class MainThreadHandler extends Handler {
        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_LOG_CALLBACK:
                    dispatchListener();
                    break;
                default:
                    break;
            }
        }
    }

}
