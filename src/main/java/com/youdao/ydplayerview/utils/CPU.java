package com.youdao.ydplayerview.utils;

import android.os.Build;

public class CPU {

    /**
     * True when the device's primary ABI is an x86 one (x86 or x86_64).
     */
    public static boolean isX86SeriesCPU() {
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
        return abi != null && abi.startsWith("x86");
    }
}
