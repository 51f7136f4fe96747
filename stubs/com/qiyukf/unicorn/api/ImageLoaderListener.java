// Stand-in for the Qiyu customer-service SDK (com.qiyukf, the maker's, not fetched): told when an image
// the chat screen asked for is loaded or failed.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
