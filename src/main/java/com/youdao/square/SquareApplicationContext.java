package com.youdao.square;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Static holders for a context and a nullable application, shared process-wide.
 */
public class SquareApplicationContext {
    @SuppressLint("StaticFieldLeak")
    public static  Context context;

    public static @Nullable
    Application application;
}
