/*
 * Tells whether the device's Android API level is at least the given one.
 */
package com.netease.transcoding;

import android.os.Build;

public final class SdkVersion
{	
	/** 
	 * 当前系统SDK版本是否不低于给定版本
	 */
	public static boolean isAtLeastSdk(int selectVersion) {
		return Build.VERSION.SDK_INT >= selectVersion;
	}
}
