/*
 * The index lives in memory and only grows. A new instance starts at baseFilename.log and steps
 * past each file already at maxFileSize, so a full file is never written again.
 */
package com.youdao.ydimtask.common.log.sdk;

import java.io.File;

/**
 * Numbered files: baseFilename.log until it reaches maxFileSize, then baseFilename.1.log, .2.log ….
 */
public class NLogImpl extends LogBase {

    private int index = 0;

    @Override
    protected File fileToWrite() {
        File file = new File(logDirectory, name(index));
        while (maxFileSize > 0 && file.length() >= maxFileSize) {
            file = new File(logDirectory, name(++index));
        }
        return file;
    }

    private String name(int i) {
        return i == 0 ? baseFilename + ".log" : baseFilename + "." + i + ".log";
    }
}
