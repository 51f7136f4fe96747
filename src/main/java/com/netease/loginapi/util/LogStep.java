/*
 * Builds a multi-line trace of a method's steps in a StringBuilder. The constructor writes a
 * header naming the method and, when given, its class; start and finish add markers; and append
 * adds one formatted line per step, numbered from 1 unless numbering is disabled. obtain and
 * toString return the text so far.
 */
package com.netease.loginapi.util;

public class LogStep {
    StringBuilder mLog;
    private int mStep = 1;
    private boolean mStepRecordEnabled = true;

    public LogStep(Class<?> clazz, String methodName) {
        mLog = new StringBuilder();

        mLog.append("Method \"").append(methodName).append("\"");
        if (clazz != null) {
            mLog.append(" in ").append("\"").append(clazz.getSimpleName()).append("\"");
        }
        mLog.append("\n");
    }

    public LogStep(String methodName) {
        this(null, methodName);
    }

    public LogStep(Class<?> clazz) {
        this(clazz, getMethodName(clazz));
    }

    /**
     * Returns the method of the first stack frame whose class name equals clazz's name, which is
     * the constructing method when LogStep is built inside clazz. Returns "MNF" if no frame
     * matches or the stack can't be read.
     */
    private static String getMethodName(Class<?> clazz) {
        try {
            for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
                if (clazz.getName().equals(element.getClassName())) {
                    return element.getMethodName();
                }
            }
        } catch (Exception ignore) {
        }
        return "MNF";
    }

    public LogStep disableStepNumberRecord() {
        mStepRecordEnabled = false;
        return this;
    }

    public LogStep start() {
        mLog.append("->Start<-").append("\n");
        return this;
    }

    /**
     * Calls String.format only when args are given, so a log containing "%" with no args is
     * written as is. A bad format appends the raw text with the exception message in brackets.
     * After two appends, the next line starts with "3->".
     */
    public LogStep append(String log, Object... args) {
        if (mStepRecordEnabled) mLog.append(mStep++).append("->");
        try {
            if (null != args && args.length != 0)
                mLog.append(String.format(log, args));
            else mLog.append(log);
        } catch (Exception e) {
            mLog.append(log + "[" + e.getMessage() + "]");
        }
        mLog.append("\n");
        return this;
    }

    public LogStep finish(String log, Object... args) {
        append(log, args).finish();
        return this;
    }

    public LogStep finish() {
        mLog.append("->DONE-<").append("\n");
        return this;
    }

    /**
     * Clears the text, header included, but keeps the step counter, so numbering continues.
     * isEmpty is true only after this call, until something is added again.
     */
    public LogStep empty() {
        mLog = new StringBuilder();
        return this;
    }

    public boolean isEmpty() {
        return mLog.length() == 0;
    }

    public String obtain() {
        return mLog.toString();
    }

    @Override
    public String toString() {
        return mLog.toString();
    }

}
