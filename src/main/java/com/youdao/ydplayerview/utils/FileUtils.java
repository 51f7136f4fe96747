package com.youdao.ydplayerview.utils;

import java.io.File;

public class FileUtils {

	/**
	 * Deletes the file, or the folder with everything in it. Returns false when something could
	 * not be deleted; a missing file counts as deleted.
	 */
	public static boolean deleteDir(File dir) {
		if (dir == null || !dir.exists()) {
			return true;
		}
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			if (children != null) {
				for (File child : children) {
					if (!deleteDir(child)) {
						return false;
					}
				}
			}
		}
		return dir.delete();
	}
}
