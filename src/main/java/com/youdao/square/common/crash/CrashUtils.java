/*
 * Helpers that label crashes by process and remove the crash library's frames from a throwable and
 * its causes, changing their stack traces in place.
 */
package com.youdao.square.common.crash;

import android.content.Context;

import com.youdao.square.common.util.ProcessUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class CrashUtils {

    public static String getProcessName(Context context) {
        return ProcessUtil.getCurrentProcessName(context);
    }

    /**
     * Returns main for the main process, otherwise the process name with the package name and
     * colons removed. Example: package p.app with process p.app:push gives push.
     */
    public static String getShortProcessName(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);

        if(packageName.equalsIgnoreCase(processName)){
            processName = "main";
        }else{
            if(processName.contains(packageName)){
                processName = processName.replace(packageName, "");
            }
            if(processName.contains(":")){
                processName = processName.replace(":","");
            }
        }

        return processName;
    }

    /**
     * Drops every frame whose class name contains name; if that would leave no frames, the trace
     * is left unchanged. Returns the same throwable it was given.
     */
    private static Throwable delThrowableStack(Throwable throwable, String name) {
        // 遍历堆栈行，去掉类名包含name的堆栈行
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if(stackTraceElements == null || stackTraceElements.length == 0){
            return throwable;
        }
        ArrayList<StackTraceElement> stackTraceElementArrayList = new ArrayList<>(Arrays.asList(stackTraceElements));
        Iterator<StackTraceElement> iterator = stackTraceElementArrayList.iterator();
        while(iterator.hasNext()){
            StackTraceElement stackTraceElement = iterator.next();
            if(stackTraceElement.getClassName().contains(name)){
                iterator.remove();
            }
        }

        if(stackTraceElementArrayList.size() > 0){
            StackTraceElement[] elements = stackTraceElementArrayList.toArray(new StackTraceElement[stackTraceElementArrayList.size()]);
            throwable.setStackTrace(elements);
        }
        return throwable;
    }

    /**
     * Cleans the throwable and then each cause down the chain, so wrapped exceptions lose those
     * frames too.
     */
    public static Throwable delCatcherStack(Throwable throwable) {
        String name = "com.netease.cloudmusic.crashcatcherlib";
        delThrowableStack(throwable,name);

        Throwable cause = throwable.getCause();
        while(cause != null){
            delThrowableStack(cause,name);
            cause = cause.getCause();
        }
        return throwable;

    }
}
