package com.netease.mobsec.device;

import android.os.Build;

/**
 * Loads native libraries through the system and tells the device's ABIs.
 */
public class SystemInfoProvider {

    public void loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
    }

    public void loadPath(String libraryPath) {
        System.load(libraryPath);
    }

    public String mapLibraryName(String libraryName) {
        return System.mapLibraryName(libraryName);
    }

    public String[] supportedAbis() {
        return Build.SUPPORTED_ABIS;
    }
}
