package com.youdao.ydplayerview.utils;

import android.os.Build;

public class CPU {

	/**
	 * True when the device's preferred ABI is an x86 one (x86 or x86_64).
	 */
	public static boolean isX86SeriesCPU() {
		String[] abis = Build.SUPPORTED_ABIS;
		String abi = abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
		return abi != null && abi.startsWith("x86");
	}
}
