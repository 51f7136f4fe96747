/*
 * Works out today's file on every write, so the first line after midnight opens a new file. When a
 * file is full the next suffix is tried; for example, a full .log and a full _1 lead to _2.
 */
package com.youdao.ydimtask.common.log.sdk;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One file a day: baseFilename_yyyyMMdd.log; past maxFileSize the day goes on in _1, _2 ….
 */
public class NDateLogImpl extends LogBase {

    @Override
    protected File fileToWrite() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(logDirectory, baseFilename + "_" + day + ".log");
        for (int i = 1; maxFileSize > 0 && file.length() >= maxFileSize; i++) {
            file = new File(logDirectory, baseFilename + "_" + day + "_" + i + ".log");
        }
        return file;
    }
}
