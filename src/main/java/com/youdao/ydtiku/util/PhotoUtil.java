/*
 * Launches system screens for taking a photo, picking an image or picking a video. Each is started
 * for a result, so the calling activity receives the content in its result callback under the
 * given request code.
 */
package com.youdao.ydtiku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

public class PhotoUtil {
    /**
     * The context must be an Activity or the cast fails. No output location is set on the capture
     * intent.
     */
    public static void goToCamera(Context context, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 去手机相册选图片
     */
    public static void goToPhoto(Context context, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
    }

    /**
     * 去手机视频选视频
     */
    public static void goToVideo(Context context, int requestCode) {
        // Only this one device brand takes the document-picker path. Every other brand picks from
        // the video media store through a chooser.
        if ("EEBBK".equals(Build.BRAND)) {//步步高设备使用系统文件选择器
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("video/*"); // Or use "image/*" for an Image
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), requestCode);
        }
    }
}
