/*
 * Static helpers for screen metrics, rendering a view into a bitmap and saving it to the gallery,
 * decoding base64 images, reading calendar fields from millisecond timestamps, adding a video to
 * the gallery, and checking whether a service is running. The timestamped viewSaveToImage first
 * renders through the one-argument overload, then passes that bitmap to PicUtils. The date helpers
 * share calendarOf, so they use the device's default time zone.
 */
package com.youdao.ydtiku.util;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class Utils {
    /**
     * Indexed by Calendar.MONTH, which counts from 0 for January, so these twelve entries map 0 to
     * "Jan" and 11 to "Dec".
     */
    private static final String[] ENGLISH_MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: for
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Draws the view, as it is laid out now, into a new bitmap of its size.
     */
    public static Bitmap viewSaveToImage(View view) {
        // Clamped to at least 1 because createBitmap rejects a zero width or height; a view that
        // has not been laid out yet yields a blank 1x1 bitmap.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the view (the clock-in card of the day timestamp) and saves it to the gallery, named
     * after the timestamp; false when nothing was saved.
     */
    public static boolean viewSaveToImage(View view, long timestamp) {
        // The target is Pictures/Square/clock_<timestamp>.jpg under external storage, so two saves
        // with the same timestamp share one file name; the result is whatever saveImageToStorage
        // reports.
        return com.youdao.square.base.utils.PicUtils.saveImageToStorage(view.getContext(), viewSaveToImage(view),
                android.os.Environment.getExternalStorageDirectory() + "/Pictures/Square/clock_" + timestamp + ".jpg");
    }

    /**
     * Decodes an image given as base64, with or without a "data:image/...;base64," prefix; null
     * when it is no image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        // Everything up to and including "base64," is dropped, so "data:image/png;base64,abc" is
        // decoded as "abc", and plain base64 passes unchanged.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are no image; invalid base64 makes
            // decode throw, which is caught below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Calendar calendarOf(long timestamp) {
        // getInstance uses the default time zone and locale, so the year, month and day follow the
        // device's local date for the timestamp.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    public static String getEnglishMonth(long timestamp) {
        return ENGLISH_MONTHS[calendarOf(timestamp).get(Calendar.MONTH)];
    }

    public static int getYearByTimeStamp(long timestamp) {
        return calendarOf(timestamp).get(Calendar.YEAR);
    }

    public static int getDayByTimeStamp(long timestamp) {
        return calendarOf(timestamp).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds a saved video file to the system gallery.
     */
    public static void insertVideoToMediaStore(Context context, String filePath, long duration) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        // Before Android 10, the gallery entry points at the file by its absolute path and the
        // file stays where it is; the insert result is not checked.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            return;
        }
        // from Android 10 the gallery takes no file path: the video is copied into its Movies folder
        values.put(MediaStore.Video.Media.RELATIVE_PATH, android.os.Environment.DIRECTORY_MOVIES);
        android.net.Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means the gallery refused the entry, so nothing is copied.
        if (uri == null) {
            return;
        }
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            java.nio.file.Files.copy(file.toPath(), out);
        } catch (java.io.IOException e) {
            // Deleting the entry after a failed copy keeps a partly written video out of the
            // gallery.
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Whether a service of this class name is running in the app.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry without a limit; from Android 8 this call lists
        // only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The comparison is with the fully qualified class name, so a simple class name never
            // matches.
            if (info.service != null && serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
