/*
 * Pluggable crop hook, one overload per source type; returning false makes PublishContext fall
 * back to its bundled cropper.
 */
package com.youdao.ydpublish.context;

import android.app.Activity;
import android.net.Uri;

public abstract class PublishAdapter {

    public abstract boolean cropImage(Activity activity, String sourceImgPath, String outputPath, int requestCode);

    public abstract boolean cropImage(Activity activity, Uri sourceImgUri, String outputPath, int requestCode);
}
