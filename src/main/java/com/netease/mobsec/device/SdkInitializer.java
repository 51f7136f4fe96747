package com.netease.mobsec.device;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Loads the SDK's native library: from the system first, else copied out of the APK into the
 * app's files and loaded from there. Throws when neither works.
 */
public class SdkInitializer {

    private static final String LIB_DIR = "lib";

    private final SystemInfoProvider systemInfoProvider;
    private final ResourceSource resourceSource;

    public SdkInitializer(SystemInfoProvider systemInfoProvider, ResourceSource resourceSource) {
        this.systemInfoProvider = systemInfoProvider;
        this.resourceSource = resourceSource;
    }

    /**
     * @param version  kept in the copied file's name when given
     * @param listener unused hook for asynchronous loading; null loads on this thread
     */
    public void start(Context context, String library, String version, Object listener) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        if (TextUtils.isEmpty(library)) {
            throw new IllegalArgumentException("Given library is either null or empty");
        }
        try {
            systemInfoProvider.loadLibrary(library);
            return;
        } catch (UnsatisfiedLinkError ignored) {
            // Not installed by the system: fall back to the copy in the APK.
        }
        String mapped = systemInfoProvider.mapLibraryName(library);
        File dir = context.getDir(LIB_DIR, Context.MODE_PRIVATE);
        File output = new File(dir, TextUtils.isEmpty(version) ? mapped : mapped + "." + version);
        if (!output.exists()) {
            resourceSource.extractEntry(context, systemInfoProvider.supportedAbis(), mapped, output, this);
        }
        systemInfoProvider.loadPath(output.getAbsolutePath());
    }
}
