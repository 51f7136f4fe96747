package com.netease.loginapi.util;

import android.content.Context;

import java.io.File;

/**
 * Loads a native library: through the system first, then from the app's native library folder.
 * Throws UnsatisfiedLinkError when it is in neither.
 */
public final class ReLinker {

    private ReLinker() {
    }

    public static void loadLibrary(String product, Context context, String library) {
        try {
            System.loadLibrary(library);
            return;
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(library));
            if (!file.isFile()) {
                Trace.p(ReLinker.class, "[%s] library %s not found", product, library);
                throw e;
            }
        }
        System.load(new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(library)).getAbsolutePath());
    }
}
