// Stand-in for the Qiyu customer-service SDK (com.qiyukf, the maker's, not fetched): the image loader
// the app hands its chat screen.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
