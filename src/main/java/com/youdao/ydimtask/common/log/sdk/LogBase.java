/*
 * Formats log lines and sends them to logcat and to a rolling set of files. Each level method goes
 * through log, which prints to logcat unless isRelease is set. Then, if the level reaches logLevel
 * and a directory was given, it builds a timestamped line, lets the interceptor veto it and hands
 * it to write. write asks the subclass for the target file every time, reopens the writer when
 * that file changes and prunes old files at each switch. init must run first; until then
 * logDirectory is null and nothing reaches a file.
 */
package com.youdao.ydimtask.common.log.sdk;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * A file log: each line goes to logcat and, at or above the set level, to the current log file in
 * the log directory. The subclasses say how the files are named; the oldest are deleted once there
 * are more than maxLogFiles.
 */
public abstract class LogBase {

    /** Sees each line before it is written; returning false drops it. */
    public interface LogInterceptor {
        boolean checkValidBeforeWrite(String log);
    }

    protected String logDirectory;
    protected String baseFilename;
    protected int maxFileSize;
    protected int maxLogFiles;
    protected int logLevel;
    protected boolean isRelease;
    protected LogInterceptor interceptor;
    private Writer writer;
    private File currentFile;

    public void init(String logDirectory, String baseFilename, int maxFileSize, int maxLogFiles, int logLevel,
                     boolean isRelease, LogInterceptor interceptor) {
        this.logDirectory = logDirectory;
        this.baseFilename = baseFilename;
        this.maxFileSize = maxFileSize;
        this.maxLogFiles = maxLogFiles;
        this.logLevel = logLevel;
        this.isRelease = isRelease;
        this.interceptor = interceptor;
        if (logDirectory != null) {
            new File(logDirectory).mkdirs();
        }
    }

    /** The file the next line goes to. */
    protected abstract File fileToWrite();

    public synchronized void tryFlush() {
        if (writer != null) {
            try {
                // Lines can sit in the writer's buffer until this runs or a file switch closes the
                // writer.
                writer.flush();
            } catch (IOException e) {
                Log.w("LogBase", "flush failed " + e);
            }
        }
    }

    public void v(String tag, String msg) { log(Log.VERBOSE, tag, msg, null); }

    public void v(String tag, String msg, Throwable t) { log(Log.VERBOSE, tag, msg, t); }

    public void d(String tag, String msg) { log(Log.DEBUG, tag, msg, null); }

    public void d(String tag, String msg, Throwable t) { log(Log.DEBUG, tag, msg, t); }

    public void i(String tag, String msg) { log(Log.INFO, tag, msg, null); }

    public void i(String tag, String msg, Throwable t) { log(Log.INFO, tag, msg, t); }

    public void w(String tag, String msg) { log(Log.WARN, tag, msg, null); }

    public void w(String tag, String msg, Throwable t) { log(Log.WARN, tag, msg, t); }

    public void e(String tag, String msg) { log(Log.ERROR, tag, msg, null); }

    public void e(String tag, String msg, Throwable t) { log(Log.ERROR, tag, msg, t); }

    private void log(int level, String tag, String msg, Throwable t) {
        String text = msg == null ? "" : msg;
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        if (!isRelease) {
            Log.println(level, tag, text);
        }
        // Outside release, logcat gets every level; the file gets only levels at or above
        // logLevel, and a null logDirectory turns file output off.
        if (level < logLevel || logDirectory == null) {
            return;
        }
        // Level letter: Log.DEBUG is 3, so index 2 gives 'D'; Log.ASSERT is 7, is capped to 6 and
        // shows as 'E'.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " "
                + "VVDIWE".charAt(Math.min(level, 6) - 1) + "/" + tag + ": " + text + "\n";
        if (interceptor != null && !interceptor.checkValidBeforeWrite(line)) {
            return;
        }
        write(line);
    }

    private synchronized void write(String line) {
        try {
            File file = fileToWrite();
            // Also opens the first writer, while writer is still null.
            if (!file.equals(currentFile) || writer == null) {
                if (writer != null) {
                    writer.close();
                }
                currentFile = file;
                writer = new FileWriter(file, true);
                // Pruning runs only when a new file is opened, not on every line.
                deleteOldFiles();
            }
            writer.write(line);
        } catch (IOException e) {
            Log.w("LogBase", "write failed " + e);
        }
    }

    /** Keeps the newest maxLogFiles files of this log. */
    private void deleteOldFiles() {
        File[] files = new File(logDirectory).listFiles((dir, name) -> name.startsWith(baseFilename));
        // A maxLogFiles of zero or less keeps every file.
        if (files == null || maxLogFiles <= 0 || files.length <= maxLogFiles) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        // With 7 matching files and maxLogFiles 5, the two oldest by modification time are
        // deleted. The file being written is skipped, so the count may stay above the limit.
        for (int i = 0; i < files.length - maxLogFiles; i++) {
            if (!files[i].equals(currentFile)) {
                files[i].delete();
            }
        }
    }
}
