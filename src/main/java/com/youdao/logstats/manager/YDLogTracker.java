/*
 * Static facade that checks arguments and forwards events, each under a server name, to the
 * YDLogManager singleton. Page tracking keeps open PageLog entries in a shared static map keyed by
 * page name plus server. onPageStart opens an entry, and onPageEnd closes it and emits one event
 * carrying the start, end, duration and extra fields. The crash handler emits any pages still open
 * before the process dies. The media methods copy a file into a cache on a thread pool, apply size
 * limits, Base64-encode it and track it on a media server. init configures YDLogManager with the
 * LogConfig that the page and media methods later read through getLogConfig.
 */
package com.youdao.logstats.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Pair;

import com.youdao.logstats.model.PageLog;
import com.youdao.logstats.model.Server;
import com.youdao.logstats.util.DateUtil;
import com.youdao.logstats.util.LogStatsJson;
import com.youdao.logstats.util.Logcat;
import com.youdao.logstats.util.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 与用户交互的日志追踪类，支持onResume-onPause方式跟踪页面日志，
 * 其中onResume引用的Activity会被作为PageName，也等同于这样
 * onPageStart(XXX.class.getName(), "com.youdao.logstats.default_server", new HashMap<String, String>());
 * 跟踪一个事件采用doEvent方式，key-value方式是默认的数据结构，也可以传递{@link JSONObject}，
 * 达到灵活多变的数据储存要求
 *
 * 所有函数没指定日志服务器，则为默认的"com.youdao.logstats.default_server"
 *
 */
public class YDLogTracker {
    private static final String TAG = "YDLogTracker";
    private static String mPrePageKey;
    /**
     * Open pages, keyed by pageName + server, e.g. "com.example.MainActivity" +
     * "com.youdao.logstats.default_server". The synchronized static methods and the crash handler
     * all lock YDLogTracker.class while touching it.
     */
    private static Map<String, PageLog> mPagePair = new HashMap<String, PageLog>();
    /**
     * Default handler captured when the crash handler was installed; mCrashHandler hands crashes
     * on to it.
     */
    private static Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    /**
     * Installed as the default handler from the idle callback registered in init, not directly
     * inside init.
     */
    private static Thread.UncaughtExceptionHandler mCrashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // ensure no loss of page tracking data
            synchronized (YDLogTracker.class) {
                // The server name is recovered by cutting the page name off the front of the key:
                // "MainActivity" + "srvA" with a page length of 12 leaves "srvA". Each open page
                // is stamped with the crash time and emitted; the nested doEvent call takes the
                // same class lock again, which Java permits because the lock is reentrant.
                for (String pageKey : mPagePair.keySet()) {
                    mPagePair.get(pageKey).setEndTime(DateUtil.currentTimeMillis());
                    doPageEvent(pageKey.substring(mPagePair.get(pageKey).getPageName().length()),
                            mPagePair.get(pageKey));
                }
                // Emptied so the same pages are not emitted a second time.
                mPagePair.clear();
            }
            // With no earlier handler the process exits with status 2; otherwise the earlier
            // handler still gets the crash, so its normal behaviour is kept.
            if (mDefaultUncaughtExceptionHandler == null) {
                System.exit(2);
            } else {
                mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
            }
        }
    };

    /**
     * 初始化配置参数。必须在{@link android.app.Application#onCreate()}中调用，建议在Application中方法的第一行设定
     * @param config 日志相关配置参数
     */
    public static void init(LogConfig config) {
        YDLogManager.init(config);
        // Clears any page state left from an earlier init, so pages open at that time are dropped
        // without emitting events.
        mPrePageKey = "";
        mPagePair.clear();
        // Looper.myQueue() belongs to the calling thread, so this runs on the thread that called
        // init. It then waits until that queue first goes idle. The handler captured is whatever
        // default is set at that moment.
        Looper.myQueue().addIdleHandler(
                new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        // Skipped once a previous handler is stored, so a later init cannot
                        // capture mCrashHandler as its own predecessor and make it call itself.
                        if (mDefaultUncaughtExceptionHandler == null) {
                            mDefaultUncaughtExceptionHandler = Thread
                                    .getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);
                        }
                        // Returning false removes this IdleHandler after its first run.
                        return false;
                    }
                }
        );
    }

    /**
     * 多进程下的初始化配置。当有多个进程都需要使用日志打点功能时使用，建议在ContentProvider里面调用
     */
    public static void initUnsafe() {
        YDLogManager.initUnsafe();
    }

    ////////////////////// 用户行为打点 ///////////////////////

    /**
     * 跟踪一个事件，默认服务器
     * @param event 事件描述
     */
    public static void doEvent(Map<String, String> event) {
        doEvent("com.youdao.logstats.default_server", event);
    }

    /**
     * 跟踪一个事件，默认服务器
     * @param event JSON结构的事件描述
     */
    public static void doEvent(JSONObject event) {
        doEvent("com.youdao.logstats.default_server", event);
    }

    /**
     * 跟踪一个事件
     * @param server 服务器名称
     * @param event  事件描述
     */
    public static synchronized void doEvent(String server, Map<String, String> event) {
        // A null event or an empty server is logged and ignored; nothing is thrown.
        if (event == null || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in doEvent");
            return;
        }

        // Runs under the class lock, so events are serialized with page bookkeeping and crash
        // flushing.
        YDLogManager.getInstance().trackEvent(server, event);
    }

    /**
     * 跟踪一个事件
     * @param server 服务器名称
     * @param event  事件描述，JSON结构
     */
    public static synchronized void doEvent(String server, JSONObject event) {
        if (event == null || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in doEvent");
            return;
        }

        YDLogManager.getInstance().trackEvent(server, event);
    }

    /**
     * 实时打点，默认服务器
     * @param event {@link #doEvent(Map)}
     */
    public static void doEventRealTime(Map<String, String> event) {
        doEventRealTime("com.youdao.logstats.default_server", event);
    }

    /**
     * 实时打点{@link #doEvent(String, Map)}
     * @param server {@link #doEvent(Map)}
     * @param event {@link #doEvent(String, Map)}
     */
    public static synchronized void doEventRealTime(String server, Map<String, String> event) {
        if (event == null || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in doEventRealTime");
            return;
        }

        // Same checks as doEvent, but routed to the manager's real-time path.
        YDLogManager.getInstance().trackEventRealTime(server, event);
    }

    ///////////////// 页面路径打点 ///////////////////////

    /**
     * 页面路径打点，onResume方法中调用，默认服务器
     * @param activity 一般传入this
     */
    public static void onResume(Context activity) {
        onResume(activity, "com.youdao.logstats.default_server", null);
    }

    /**
     * 页面路径打点，onResume方法中调用，默认服务器
     * @param activity 一般传入this
     * @param extraParams 重要字段，额外字段Map
     */
    public static void onResume(Context activity, Map<String, String> extraParams) {
        onResume(activity, "com.youdao.logstats.default_server", extraParams);
    }

    /**
     * 页面路径打点
     * @param activity 一般传入this
     * @param server {@link #doEvent(String, Map)}
     */
    public static void onResume(Context activity, String server) {
        onResume(activity, server, null);
    }

    /**
     * 页面路径打点
     * @param activity 一般传入this
     * @param server {@link #doEvent(String, Map)}
     * @param extraParams 重要字段，额外字段Map
     */
    public static void onResume(Context activity, String server,
                                Map<String, String> extraParams) {
        if (activity == null || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in onResume");
            return;
        }

        // The page name is the runtime class name, so an onPause on the same object and server
        // builds the same key and closes this entry.
        onPageStart(activity.getClass().getName(), server, extraParams);
    }

    /**
     * 页面路径打点，onPause方法中调用，默认服务器
     * @param activity 一般传入this
     */
    public static void onPause(Context activity) {
        onPause(activity, "com.youdao.logstats.default_server", null);
    }

    /**
     * 页面路径打点，onPause方法中调用，默认服务器
     * @param activity 一般传入this
     * @param extraParams 重要字段，额外字段Map
     */
    public static void onPause(Context activity, Map<String, String> extraParams) {
        onPause(activity, "com.youdao.logstats.default_server", extraParams);
    }

    /**
     * 页面路径打点
     * @param activity 一般传入this
     * @param server {@link #doEvent(String, Map)}
     */
    public static void onPause(Context activity, String server) {
        onPause(activity, server, null);
    }

    /**
     * {@link #onPause(Context, Map)}
     * @param activity {@link #onPause(Context, Map)}
     * @param server {@link #doEvent(String, Map)}
     * @param extraParams {@link #onPause(Context, Map)}
     */
    public static void onPause(Context activity, String server, Map<String, String> extraParams) {
        if (activity == null || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in onPause");
            return;
        }

        // Ends the page keyed by the activity's class name; with no matching onResume, nothing is
        // emitted.
        onPageEnd(activity.getClass().getName(), server, extraParams);
    }

    /**
     * 页面浏览打点，适合没有Activity的界面，默认服务器
     * @param pageName 类名或者界面名称
     */
    public static void onPageStart(String pageName) {
        onPageStart(pageName, "com.youdao.logstats.default_server", null);
    }

    /**
     * 页面浏览打点，默认服务器
     * {@link #onPageStart(String)}
     * @param pageName {@link #onPageStart(String)}
     * @param extraParams 重要字段，额外字段Map
     */
    public static void onPageStart(String pageName, Map<String, String> extraParams) {
        onPageStart(pageName, "com.youdao.logstats.default_server", extraParams);
    }

    /**
     * 页面浏览打点
     * {@link #onPageStart(String)}
     * @param pageName {@link #onPageStart(String)}
     * @param server {@link #doEvent(String, Map)}
     */
    public static void onPageStart(String pageName, String server) {
        onPageStart(pageName, server, null);
    }

    /**
     * 页面浏览打点{@link #onPageStart(String)}
     * @param pageName {@link #onPageStart(String)}
     * @param server {@link #doEvent(String, Map)}
     * @param extraParams {@link #onPageStart(String, Map)}
     */
    public static synchronized void onPageStart(String pageName, String server, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in onPageStart");
            return;
        }

        String thisPageKey;
        // Example: pageName "Home" with server "srv" gives key "Homesrv". The same page under two
        // servers is tracked separately.
        thisPageKey = pageName + server;

        PageLog pageLog = new PageLog();
        pageLog.setPageName(pageName);
        pageLog.setStartTime(DateUtil.currentTimeMillis());
        // Looks up the server's config by name and stores it on the PageLog as a JSON string.
        pageLog.setLogServer(LogStatsJson.getString(getLogConfig().getServers().get(server), Server.class));
        pageLog.setExtraParams(extraParams);
        // A second start for the same key replaces the earlier entry; the earlier start time is
        // lost and no event is emitted for it.
        mPagePair.put(thisPageKey, pageLog);
    }

    /**
     * 页面浏览打点，默认服务器
     * {@link #onPageStart(String)}
     * onPageStart不建议跟这个函数对应，目前的设计是未配对的onPageStart当作退出处理
     * @param pageName {@link #onPageStart(String)}
     */
    public static void onPageEnd(String pageName) {
        onPageEnd(pageName, "com.youdao.logstats.default_server", null);
    }

    /**
     * 页面浏览打点，默认服务器
     * {@link #onPageStart(String)}
     * onPageStart不建议跟这个函数对应，目前的设计是未配对的onPageStart当作退出处理
     * @param pageName {@link #onPageStart(String)}
     * @param extraParams 重要字段，额外字段Map
     */
    public static void onPageEnd(String pageName, Map<String, String> extraParams) {
        onPageEnd(pageName, "com.youdao.logstats.default_server", extraParams);
    }

    /**
     * 页面浏览打点
     * {@link #onPageStart(String)}
     * onPageStart不建议跟这个函数对应，目前的设计是未配对的onPageStart当作退出处理
     * @param pageName {@link #onPageStart(String)}
     * @param server {@link #doEvent(String, Map)}
     */
    public static void onPageEnd(String pageName, String server) {
        onPageEnd(pageName, server, null);
    }

    /**
     * 页面浏览打点{@link #onPageStart(String, Map)}
     * @param pageName {@link #onPageStart(String, Map)}
     * @param server {@link #doEvent(String, Map)}
     * @param extraParams {@link #onPageStart(String, Map)}
     */
    public static synchronized void onPageEnd(String pageName, String server, Map<String, String> extraParams) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(server)) {
            Logcat.d(TAG, "unexpected null parameter in onPageEnd");
            return;
        }

        String thisPageKey;
        thisPageKey = pageName + server;
        // An end with no matching start is silently ignored.
        if (mPagePair.containsKey(thisPageKey)) {
            // An end time of 0 marks an entry not yet ended; only such entries are emitted.
            if (mPagePair.get(thisPageKey).getEndTime() == 0) {
                mPagePair.get(thisPageKey).setEndTime(DateUtil.currentTimeMillis());
                if (extraParams != null) {
                    if (mPagePair.get(thisPageKey).getExtraParams() != null) {
                        // Merges into the map the PageLog already holds, so a key given at end
                        // overrides the same key given at start.
                        mPagePair.get(thisPageKey).getExtraParams().putAll(extraParams);
                    } else {
                        mPagePair.get(thisPageKey).setExtraParams(extraParams);
                    }
                }
                // Emitted under the server passed here; the server JSON stored on the PageLog is
                // not used for routing.
                doPageEvent(server, mPagePair.get(thisPageKey));
            }

            // Removed whether or not it was emitted, so the next start for this key begins fresh.
            mPagePair.remove(thisPageKey);
        }
    }

    /**
     * 强制上传日志，仿照APP启动时上传日志的流程实现
     */
    public static void forceUpload() {
        YDLogManager.getInstance().forceUpload();
    }

    /**
     * 释放LogTracker占用的资源，一般情况下程序退出之前调用
     */
    public static void release() {
        YDLogManager.getInstance().release();
    }

    /**
     * 发送页面路径日志
     */
    public static void releasePagePath() {
        YDLogManager.getInstance().sendPagePathLogMsg();
    }

    /**
     * Flattens a closed PageLog into string fields. Example: start 1000 and end 4500 give onStart
     * "1000", onEnd "4500" and duration "3500".
     */
    private static void doPageEvent(String server, PageLog pageLog) {
        Map<String, String> logItem = new HashMap<String, String>();
        logItem.put("page", pageLog.getPageName());
        logItem.put("onStart", String.valueOf(pageLog.getStartTime()));
        logItem.put("onEnd", String.valueOf(pageLog.getEndTime()));
        logItem.put("duration", String.valueOf(pageLog.getEndTime() - pageLog.getStartTime()));
        if (pageLog.getExtraParams() != null) {
            // Extra fields are added last, so an extra named "page" or "duration" overwrites the
            // built-in value.
            logItem.putAll(pageLog.getExtraParams());
        }

        // Goes through the synchronized doEvent, so an empty server is dropped there.
        doEvent(server, logItem);
    }

    private static void doPagePathEvent(String fromPage, PageLog pageLog) {
        // Stores end minus start as the duration, then hands the log and the previous page name to
        // the manager's page-path record.
        pageLog.setDuration(pageLog.getEndTime() - pageLog.getStartTime());
        YDLogManager.getInstance().setPagePathLog(fromPage, pageLog);
    }

    ///////////////////////////// 多媒体数据采集 ///////////////////////////

    /**
     * 图像收集
     *
     * @param src 图片原始文件
     * @param result_json 图像识别后返回的JSON字符串
     * @param language 当前软件的语种信息
     * @param delOrigin 是否删除原始文件
     */
    @Deprecated
    public static void doImageEvent(File src, String result_json, String language, boolean delOrigin) {
        // Deprecated image entry: fixed type "pic" and no sdk value, so the side file holds only
        // language and result.
        doMediaEvent(src, "pic", result_json, language, null, delOrigin);
    }

    /**
     * 音频收集
     *
     * @param src 音频原始文件
     * @param result_json 音频识别后返回的JSON字符串
     * @param language 当前软件的语种信息
     * @param sdk 数据来源标识符
     * @param delOrigin 是否删除原始文件
     */
    @Deprecated
    public static void doAudioEvent(File src, String result_json, String language, String sdk, boolean delOrigin) {
        // Deprecated audio entry: fixed type "audio", with sdk written as the first line of the
        // side file when it is not empty.
        doMediaEvent(src, "audio", result_json, language, sdk, delOrigin);
    }

    @Deprecated
    private static void doMediaEvent(final File src, final String type, final String result, final String language, final String sdk, final boolean delOrigin) {
        // A null or missing file is ignored without an error.
        if (src == null || !src.exists()) {
            return;
        }

        // Configuration errors throw on the caller's thread; everything after that runs in the
        // background.
        if (getLogConfig() == null ||
                getLogConfig().getServers().get("com.youdao.logstats.media_server") == null) {
            throw new RuntimeException("必须调用LogConfig.Builder.setMediaServer初始化媒体日志服务器");
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Each call sets the media server to upload one item at a time and only over
                // Wi-Fi, changing the shared Server object.
                try {
                    ((Server) getLogConfig().getServers().get("com.youdao.logstats.media_server"))
                            .setMaxItemsWhenUpload(1);
                    ((Server) getLogConfig().getServers().get("com.youdao.logstats.media_server"))
                            .setWifiOnly(true);
                    // Trims the cache for this type with a limit of 100 before adding a new file.
                    Utils.trimToMaxFileItems(type, 100);
                    // first receives a copy of the media; second receives the text metadata.
                    Pair<File, File> dst = Utils.createCacheFile(type, sdk);
                    Utils.copyFile(src, dst.first);
                    // Side-file lines are sdk, language, result; without an sdk they are language,
                    // result.
                    if (!TextUtils.isEmpty(sdk)) {
                        Utils.writeStringToFile(sdk + System.getProperty("line.separator")
                                + language + System.getProperty("line.separator")
                                + result, dst.second);
                    } else {
                        Utils.writeStringToFile(language + System.getProperty("line.separator")
                                + result, dst.second);
                    }

                    // The original is deleted right after copying, before the size checks, so it
                    // is gone even when the event is skipped later.
                    if (delOrigin) src.delete();

                    // 2MB
                    if (dst.first.length() >= 2097152L) {
                        return;
                    }

                    // reduce the possibilities of db growing bigger overload
                    if (getLogConfig().getContext()
                            .getDatabasePath(getLogConfig().getLogDBName()).length()
                            >= getLogConfig().getMaxDbBytes()) {
                        return;
                    }

                    // Base64 grows data by about 4/3, so a 1.6 MB file becomes about 2.13 MB of
                    // text and is stopped by the next check.
                    String baseStr = Utils.fileToBase64String(dst.first);
                    // reduce the possibilities of db growing bigger overload
                    if (baseStr.getBytes().length >= 2097152L) {
                        return;
                    }

                    Map<String, String> event = new HashMap<String, String>();
                    event.put("binaryFile", baseStr);
                    event.put("type", type);
                    event.put("result", result);
                    event.put("language", language);
                    if (!TextUtils.isEmpty(sdk))
                        event.put("sdk", sdk);

                    // Any exception from copying, encoding or tracking is swallowed, so failures
                    // leave no trace.
                    YDLogManager.getInstance().trackMediaEvent("com.youdao.logstats.media_server", event);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 采集多媒体数据
     * @param src 传来的文件必须是原始文件的复制品
     * @param fileType 目前支持两种类型 audio（音频）和 pic（图片）
     * @param fileFormat 不同的文件格式 如音频 webm,PCM,mp3,lame_mp3等，图片：png,jpg等
     * @see #doMediaEvent(File, String, String, Map)
     */
    public static void doMediaEvent(File src, String fileType, String fileFormat) {
        // Shorthand with no extra fields.
        doMediaEvent(src, fileType, fileFormat, null);
    }

    /**
     * 采集多媒体数据
     *
     * @param src 传来的文件必须是原始文件的复制品
     * @param fileType 目前支持两种类型 audio（音频）和 pic（图片）
     * @param fileFormat 不同的文件格式 如音频 webm,PCM,mp3,lame_mp3等，图片：png,jpg等
     * @param extras 额外字段Map，fileType、fileFormat字段会被覆盖
     */
    public static void doMediaEvent(final File src, final String fileType, final String fileFormat, final Map<String, String> extras) {
        // A null or missing file is ignored without an error.
        if (src == null || !src.exists()) {
            return;
        }

        // Requires the newer media server entry; a missing config throws on the caller's thread.
        if (getLogConfig() == null ||
                getLogConfig().getServers().get("com.youdao.logstats.media_server_new") == null) {
            throw new RuntimeException("必须调用LogConfig.Builder.setMediaServerNew初始化媒体日志服务器");
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ((Server) getLogConfig().getServers().get("com.youdao.logstats.media_server_new"))
                            .setMaxItemsWhenUpload(1);
                    ((Server) getLogConfig().getServers().get("com.youdao.logstats.media_server_new"))
                            .setWifiOnly(true);
                    // Same cache limit of 100 per fileType and the same shared server settings as
                    // the deprecated path, but on the newer media server.
                    Utils.trimToMaxFileItems(fileType, 100);
                    Pair<File, File> dst = Utils.createCacheFile(fileType, fileFormat);
                    Utils.copyFile(src, dst.first);
                    Map<String, String> extrasTmp;
                    if (extras == null) {
                        extrasTmp = new HashMap<>();
                    } else {
                        // A map supplied by the caller is used directly, so it gains fileType,
                        // fileFormat and fileContent on the background thread.
                        extrasTmp = extras;
                    }

                    // 不允许外部扩充用户提供的fileFormat,fileType字段
                    extrasTmp.put("fileType", fileType);
                    extrasTmp.put("fileFormat", fileFormat);

                    // 将扩充属性写入文件中
                    Utils.writeStringToFile(LogStatsJson.getString(extrasTmp, Map.class), dst.second);

                    // 2MB
                    if (dst.first.length() >= 2097152L) {
                        return;
                    }

                    // reduce the possibilities of db growing bigger overload
                    if (getLogConfig().getContext()
                            .getDatabasePath(getLogConfig().getLogDBName()).length()
                            >= getLogConfig().getMaxDbBytes()) {
                        return;
                    }

                    // Encoded only after the database check passes; the encoded text must also
                    // stay under 2 MB.
                    String baseStr = Utils.fileToBase64String(dst.first);
                    // reduce the possibilities of db growing bigger overload
                    if (baseStr.getBytes().length >= 2097152L) {
                        return;
                    }

                    // 将文件内容写入
                    extrasTmp.put("fileContent", baseStr);

                    // The event sent carries the metadata plus the Base64 content; exceptions are
                    // swallowed as in the deprecated path.
                    YDLogManager.getInstance().trackMediaEventNew("com.youdao.logstats.media_server_new", extrasTmp);
                } catch (Exception e) {
                }
            }
        });
    }

    public static void setDebugMode(boolean debugMode) {
        // Changes the flag on the shared LogConfig returned by getLogConfig.
        getLogConfig().setDebugMode(debugMode);
    }

    public static LogConfig getLogConfig() {
        // Returns whatever config YDLogManager holds; the page and media methods read server
        // settings from it.
        return YDLogManager.getLogConfig();
    }

    public static void setLogUploadListener(LogUploadListener listener) {
        // Registration is passed straight to YDLogManager.
        YDLogManager.setLogUploadListener(listener);
    }

    public static interface LogUploadListener {
        public void onUpload();
    }
}
