package com.youdao.ydplayerview.utils;

import android.content.res.Resources;

public class DpSpUtil {

	/**
	 * dp to px with the system density, rounded to the nearest pixel.
	 */
	public static int dpToPx(float dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
