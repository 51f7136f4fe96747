/*
 * A plain holder for a failed upload batch: its row id, target server, content, a count, retry
 * times and a retry date as text. DBFailedLogManager fills every field when it reads a row, and
 * writes every field except the id, which the database assigns.
 */
package com.youdao.logstats.model;

/**
 * A batch whose upload failed, kept in the database for the next retry pass.
 */
public class FailedLog {
    /**
     * The failed_log row's _id; it is set only when the row is read back and is zero on a new
     * object.
     */
    private long id;
    private Server logServer;
    private String logContent;
    private int logCount;
    private int logRetryTimes;
    private String logRetryDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Server getLogServer() {
        return logServer;
    }

    public void setLogServer(Server logServer) {
        this.logServer = logServer;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }

    public int getLogRetryTimes() {
        return logRetryTimes;
    }

    public void setLogRetryTimes(int logRetryTimes) {
        this.logRetryTimes = logRetryTimes;
    }

    public String getLogRetryDate() {
        return logRetryDate;
    }

    public void setLogRetryDate(String logRetryDate) {
        this.logRetryDate = logRetryDate;
    }
}
