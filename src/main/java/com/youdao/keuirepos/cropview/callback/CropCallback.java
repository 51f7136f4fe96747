package com.youdao.keuirepos.cropview.callback;

import android.graphics.Bitmap;

/**
 * Result of a crop; called on the main thread.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
