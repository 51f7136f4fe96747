/*
 * Process-wide singleton that routes crop requests. It first offers each request to the attached
 * PublishAdapter. If no adapter is attached, or the adapter returns false, it starts the bundled
 * cropper activity with guidelines on and output written to outputPath. PublishUtils.cropImage
 * reaches it through getInstance.
 */
package com.youdao.ydpublish.context;

import android.app.Activity;
import android.net.Uri;

import com.youdao.ydcropper.CropImage;
import com.youdao.ydcropper.CropImageView;

import java.io.File;

public class PublishContext extends PublishAdapter {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PublishContext mContext = new PublishContext();

    private PublishAdapter mAdapter;

    private PublishContext() {
    }

    public static PublishContext getInstance() {
        return mContext;
    }

    public void attach(PublishAdapter adapter) {
        // Replaces any earlier adapter; passing null restores the default cropper for every later
        // request.
        this.mAdapter = adapter;
    }

    @Override
    public boolean cropImage(Activity activity, Uri sourceImgUri, String outputPath, int requestCode) {
        if (mAdapter == null || !mAdapter.cropImage(activity, sourceImgUri, outputPath, requestCode)) {
            // requestCode is not passed to the fallback cropper, so its result arrives under the
            // cropper library's own request code.
            CropImage.activity(sourceImgUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputUri(Uri.fromFile(new File(outputPath)))
                    .start(activity);
        }

        // Returns true whether the adapter or the fallback handled the crop.
        return true;
    }

    @Override
    public boolean cropImage(Activity activity, String sourceImgPath, String outputPath, int requestCode) {
        if (mAdapter == null || !mAdapter.cropImage(activity, sourceImgPath, outputPath, requestCode)) {
            CropImage.activity(Uri.fromFile(new File(sourceImgPath)))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputUri(Uri.fromFile(new File(outputPath)))
                    .start(activity);
        }

        return true;
    }
}
