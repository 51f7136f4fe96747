package com.youdao.photo.base.imageenhance;

import android.graphics.Bitmap;

/**
 * Result of one enhancement; called on the main thread.
 */
public interface EnhanceListener {
    void onSuccess(Bitmap bitmap);

    void onError(Throwable e);
}
