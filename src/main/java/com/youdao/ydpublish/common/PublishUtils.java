/*
 * Gathers helpers for a publish screen: showing and hiding the soft keyboard, finding a "publish"
 * folder in app storage, making unique photo file names, choosing a power-of-two sample size for
 * scaling images down, and starting camera, gallery and crop activities. Results of the started
 * activities come back to the caller's onActivityResult under the given requestCode. Cropping is
 * passed on to the PublishContext singleton. findBestSampleSize depends on getResizedDimension to
 * fit the image into the target box before it measures the scale.
 */
package com.youdao.ydpublish.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.youdao.ydpublish.context.PublishContext;

import java.io.File;
import java.util.UUID;

public class PublishUtils {

    public static final int OUTPUT_PIXEL = 600;

    public static final String TEMP_PHOTO_FILE_NAME = "publish_%s_%s.jpg";

    private static final String PUBLISH_DIR = "publish";

    /**
     * Does nothing when context is null, and it forces the keyboard up for the given view.
     */
    public static void showSoftInputMethod(Context context, View view){
        if (null != context) {
            InputMethodManager im = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Hiding works through the view's window token, so the view should be attached to a window.
     */
    public static void hideSoftInputMethod(Context context, View view){
        if (null != context) {
            InputMethodManager im = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Unlike getSavePath, this creates the folder under the app's external files directory when it
     * is missing.
     */
    public static File getExternalTempPath(Context context) {
        File dir = new File(context.getExternalFilesDir(null), PUBLISH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static boolean isExternalStorageWriteable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Points at internal app storage and does not create the folder.
     */
    public static File getSavePath(Context context) {
        return new File(context.getFilesDir(), PUBLISH_DIR);
    }

    /**
     * Fills the pattern with a random UUID and then the current millis, giving
     * publish_<uuid>_<millis>.jpg.
     */
    public static String getRandomFileName() {
        return String.format(TEMP_PHOTO_FILE_NAME, UUID.randomUUID(), System.currentTimeMillis());
    }

    /**
     * Returns the largest power of two not above the smaller shrink ratio. For a 600x600 box and a
     * 2400x1200 image the desired size is 600x300, both ratios are 4, and n doubles 1, 2, 4, so 4
     * is returned.
     */
    public static int findBestSampleSize(int maxWidth, int maxHeight, int actualWidth, int actualHeight) {
        int desiredWidth = getResizedDimension(maxWidth, maxHeight, actualWidth, actualHeight);
        // Height is sized against the actual width so the aspect ratio is kept.
        int desiredHeight = getResizedDimension(maxHeight, maxWidth, actualHeight, actualWidth);
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0F;
        while ((n * 2.0F) <= ratio) {
            n *= 2.0F;
        }

        return (int) n;
    }

    public static void takePhoto(Activity activity, Uri outputFileUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to outputFileUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(Activity activity, String srcPath, String outPath, int requestCode) {
        PublishContext.getInstance().cropImage(activity, srcPath, outPath, requestCode);
    }

    public static void cropImage(Activity activity, Uri srcUri, String outPath, int requestCode) {
        PublishContext.getInstance().cropImage(activity, srcUri, outPath, requestCode);
    }

    /**
     * Returns the primary side that keeps the aspect ratio within the box, where 0 means no limit.
     * For primary 1200, secondary 2400 and a 600x600 box, the ratio is 2, 600*2 exceeds 600, and
     * the result is 600/2 = 300.
     */
    private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }

        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0) {
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        // With only the primary bounded, the cap is returned even if the actual side is smaller.
        if (maxSecondary == 0) {
            return maxPrimary;
        }

        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;

        // If the resized secondary is bigger than the max, then scale down the primary to fit
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }
}
