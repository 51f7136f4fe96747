package com.netease.mobsec.device;

import java.io.File;

/**
 * Copies a native library out of the app's APKs.
 */
public interface ResourceSource {
    void extractEntry(android.content.Context context, String[] abis, String entryName, File output,
                      SdkInitializer initializer);
}
