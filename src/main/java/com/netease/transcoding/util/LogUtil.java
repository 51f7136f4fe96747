/*
 * Writes log messages to a timestamped file on external storage and to Android logcat, as a lazily
 * created singleton implementing VcloudLog. initLogFile sets the level and opens the shared
 * writer, writing a device and network header into a newly created file. Each log method compares
 * the configured level's ordinal with its own and hands the line to printLog, which formats it and
 * flushes it through that writer. File output is skipped until a writer exists, and logcat output
 * depends on the static debug flag or a showUI argument, except for e(tag,msg) and both w
 * overloads, which always reach logcat.
 */
package com.netease.transcoding.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.netease.transcoding.DeviceInfo;
import com.netease.vcloud.video.AbstractLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil implements AbstractLog.VcloudLog {

    private static final String TAG = "Transcode";
    /**
     * Levels are compared by ordinal, so a configured level enables every level declared at or
     * before it: with DEBUG (ordinal 2), error, warning and debug lines reach the file but detail
     * and info do not, and INFO, declared last, enables all five.
     */
    public static enum LogLevel {
        ERROR,
        WARN,
        DEBUG,
        DETAIL,
        INFO,
    }
    /**
     * Gates logcat output for d, v, i and the Throwable overload of e; file output does not depend
     * on it.
     */
    public static boolean debug = false;

    private DateFormat formatter_file_name = new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    private DateFormat formatter_log = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
    /**
     * Shared by initLogFile and printLog; stays null until initLogFile opens a file, and while it
     * is null every log call skips the file.
     */
    private FileWriter mWriter;
    /**
     * With this default only error and warning lines reach the file unless initLogFile passes
     * another level.
     */
    private LogLevel mLogLevel = LogLevel.WARN;

    private LogUtil() {
    }

    /**
     * Builds the header written once into a new log file: time, build fields, device id, network
     * label, carrier and SDK version as "key = value" lines, then a blank CRLF line. An exception
     * stops collection and returns whatever was appended so far, possibly an empty string.
     */
    private String collectDeviceInfo(Context context) {
        StringBuilder content = new StringBuilder();
        try {
            DeviceInfo deviceInfo = new DeviceInfo(context);
            content.append("create_time = " + formatter_log.format(new Date())
                    + "\n");
            content.append("vendor = " + android.os.Build.MANUFACTURER + "\n");
            content.append("model = " + android.os.Build.MODEL + "\n");
            content.append("cpuABI = " + android.os.Build.CPU_ABI + "\n");
            content.append("osVersion = " + android.os.Build.VERSION.RELEASE + "\n");
            content.append("device_id = " + deviceInfo.getDeviceId() + "\n");
            // Fills the connectivity manager from the DeviceInfo's own context when it has none.
            if (deviceInfo.connectivityManager == null) {
                deviceInfo.connectivityManager = (ConnectivityManager) deviceInfo.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            NetworkInfo networkInfo = deviceInfo.connectivityManager.getActiveNetworkInfo();
            String network;
            // No active or available network gives "no"; type 1 keeps "WIFI"; type 0 is classified
            // by subtype below; any other type gives "unknown".
            if (networkInfo != null && networkInfo.isAvailable()) {
                int type = networkInfo.getType();
                network = "WIFI";
                if (type != 1) {
                    if (networkInfo.getType() == 0) {
                        // mobile network: map the subtype to its generation
                        switch (networkInfo.getSubtype()) {
                            // Subtype 0 falls back to the type name: WIFI keeps its label, MOBILE
                            // becomes "wap" when a default proxy host is set and otherwise 3G or
                            // 2G by isCellularNetwork, and any other name leaves null, printed as
                            // "null".
                            case 0: {
                                String typeName = networkInfo.getTypeName();
                                if (typeName.equalsIgnoreCase("WIFI")) {
                                    break;
                                }
                                if (typeName.equalsIgnoreCase("MOBILE")) {
                                    if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
                                        if (deviceInfo.isCellularNetwork()) {
                                            network = "3G";
                                            break;
                                        }
                                        network = "2G";
                                        break;
                                    }
                                    network = "wap";
                                    break;
                                }
                                network = null;
                                break;
                            }
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                network = "2G";
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                network = "3G";
                                break;
                            case 13:
                                network = "4G";
                                break;
                            // Unlisted subtypes use the subtype name, turned into "3G" for
                            // TD-SCDMA, WCDMA or CDMA2000 in any case; the null check matters only
                            // for the first test, which calls equalsIgnoreCase on network itself.
                            default:
                                network = networkInfo.getSubtypeName();
                                if (network != null && network.equalsIgnoreCase("TD-SCDMA")
                                        || "WCDMA".equalsIgnoreCase(network)
                                        || "CDMA2000".equalsIgnoreCase(network)) {
                                    network = "3G";
                                }
                                break;
                        }
                    } else {
                        network = "unknown";
                    }
                }
            } else {
                network = "no";
            }
            content.append("network = " + network + "\n");
            content.append("isp = " + deviceInfo.getCarrierName() + "\n");
            content.append("sdk_version = v2.5.7\n");
            content.append("\r\n");
        } catch (Exception e) {
        }

        return content.toString();
    }

    /**
     * The holder class is initialized on first call, so the single instance is built lazily and
     * class initialization makes it one instance across threads.
     */
    public static LogUtil instance() {
        return InstanceHolder.instance;
    }

    /**
     * Synchronized so lines from concurrent threads don't interleave in the file. A normal line
     * reads like "[debug] <time> 12/Net: msg", where 12 is the calling thread's id.
     */
    private synchronized void printLog(String msg, String level, Throwable e, String tag) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            System.out.println("writeLogToFile not ready");
            return;
        }
        String strUTC = formatter_log.format(new Date());
        String log = "[" + level + "] " + strUTC + " " + Thread.currentThread().getId() + "/" +
                tag + ": " + msg + "\n";
        // With a throwable, the message and its stack trace replace the whole line, so level,
        // time, thread and tag are not written for that entry.
        if (e != null) {
            log = msg + "\n" + Log.getStackTraceString(e) + "\n";
        }
        if (null != mWriter) {
            try {
                mWriter.write(log);
                // Flushing after each line keeps the file complete up to the last call if the
                // process ends.
                mWriter.flush();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void d(String tag, String msg) {
        if (mLogLevel.ordinal() >= LogLevel.DEBUG.ordinal()) {
            printLog(msg, "debug", null, tag);
        }
        if (debug) {
            Log.d(TAG + "_" + tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        // ERROR has ordinal 0, so every configured level passes this test; the line reaches the
        // file whenever a writer is open.
        if (mLogLevel.ordinal() >= LogLevel.ERROR.ordinal()) {
            printLog(msg, "error", null, tag);
        }
        Log.e(TAG + "_" + tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        if (mLogLevel.ordinal() >= LogLevel.ERROR.ordinal()) {
            printLog(msg, "error", e, tag);
        }
        if (debug) {
            Log.e(TAG + "_" + tag, msg, e);
        }
    }

    /**
     * The caller chooses through showUI whether logcat gets the line, independently of debug.
     */
    public void e(String tag, String msg, boolean showUI) {
        if (mLogLevel.ordinal() >= LogLevel.ERROR.ordinal()) {
            printLog(msg, "error", null, tag);
        }
        if (showUI) {
            Log.e(TAG + "_" + tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (mLogLevel.ordinal() >= LogLevel.INFO.ordinal()) {
            printLog(msg, "info", null, tag);
        }
        if (debug) {
            Log.i(TAG + "_" + tag, msg);
        }
    }

    /**
     * Dashes frame the message as a visible marker in both file and logcat; logcat output follows
     * showUI.
     */
    public void i(String tag, String msg, boolean showUI) {
        if (mLogLevel.ordinal() >= LogLevel.INFO.ordinal()) {
            printLog("------------ " + msg + " ------------", "info", null, tag);
        }
        if (showUI) {
            Log.i(TAG + "_" + tag, "------------ " + msg + " ------------");
        }
    }

    /**
     * After a writer is open, later calls return at once and their level is ignored. The level is
     * set before opening, so it holds even if opening fails. The directory mirrors the package
     * name, e.g. com.example.app becomes .../Netease/Transcode/com/example/app/.
     */
    public void initLogFile(Context context, LogLevel logLevel) {
        if (mWriter != null) return;
        if (logLevel != null) {
            mLogLevel = logLevel;
        }
        String strCurDateTime = formatter_file_name.format(new Date());

        String path = Environment.getExternalStorageDirectory().getPath()
                + "/Netease/Transcode/" + context.getPackageName().replace(".", "/") + "/";

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fName = "log_android_transcode_" + strCurDateTime + ".log";
        String full = path + fName;
        try {
            File file = new File(full);
            // A writer is opened only when the file doesn't yet exist, and the header goes in only
            // when createNewFile reports it made the file.
            if (!file.exists()) {
                boolean hasCreated = file.createNewFile();
                mWriter = new FileWriter(full, true);
                if (hasCreated) {
                    try {
                        mWriter.write(collectDeviceInfo(context));
                        mWriter.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Throwable e) {
            // Any failure leaves mWriter null, so logging continues to logcat only.
            e.printStackTrace();
        }
    }

    @Override
    public void v(String tag, String msg) {
        // DETAIL has ordinal 3, so only a configured DETAIL or INFO writes these lines.
        if (mLogLevel.ordinal() >=  LogLevel.DETAIL.ordinal()) {
            printLog(msg, "detail", null, tag);
        }
        if (debug) {
            Log.v(TAG + "_" + tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg) {
        if (mLogLevel.ordinal() >= LogLevel.WARN.ordinal()) {
            printLog(msg, "warning", null, tag);
        }
        // Warnings reach logcat whatever debug is set to.
        Log.w(TAG + "_" + tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        if (mLogLevel.ordinal() >= LogLevel.WARN.ordinal()) {
            printLog(msg, "warning", throwable, tag);
        }
        // This overload writes to logcat at error priority, with the throwable, regardless of
        // debug.
        Log.e(TAG + "_" + tag, msg, throwable);
    }

    /**
     * Holder class whose static field is created when the class is first initialized, through
     * instance().
     */
    static final class InstanceHolder {
        public static LogUtil instance = new LogUtil();
    }
}
