// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): the picture of a message shared to Weibo.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap imageData;

    public void setImageData(Bitmap bitmap) {
        imageData = bitmap;
    }
}
