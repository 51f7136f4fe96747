/*
 * Checks by package name whether an app is installed, reads text from streams, and downloads a
 * package file, then opens the system installer for it. checkAppInstalled reports the installed
 * version code. isInstalled reports only true or false, and the three has…Installed methods call
 * it with the package-name constants. startDownload registers the DownloadManager instance and
 * enqueues a request together with a listener. When the download finishes, the listener starts an
 * ACTION_VIEW intent on the downloaded file with the Android package MIME type.
 */
package com.youdao.ydliveplayer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.youdao.downloadprovider.DownloadManager;
import com.youdao.downloadprovider.DownloadStatusObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DownloadBundleUtils {
    public static final String WX_PACKAGE_NAME = "com.tencent.mm";
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    public static final String WB_PACKAGE_NAME = "com.sina.weibo";

    /**
     * Returns the installed versionCode, or -1 when the package is not found. Flags of 0 ask for
     * no extra package details.
     */
    public static int checkAppInstalled(PackageManager packageManager, String packageName) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        return -1;
    }

    /**
     * 是否已经安装包
     */
    public static boolean isInstalled(Context context, String packageName) {
        // A missing package throws NameNotFoundException, which is printed and turned into false.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public static boolean hasWXInstalled(Context context) {
        return isInstalled(context, WX_PACKAGE_NAME);
    }

    public static boolean hasQQInstalled(Context context) {
        return isInstalled(context, QQ_PACKAGE_NAME);
    }

    public static boolean hasWBInstalled(Context context) {
        return isInstalled(context, WB_PACKAGE_NAME);
    }

    public static final String TAG="BundleManager_GetApkFromNetwork";
    public static final String TAG_SEP="::::";

    /**
     * Decodes the stream as UTF-8 and joins lines without separators, so "a\nb" comes back as
     * "ab". The reader is closed in finally, even when reading fails.
     */
    public static String readFromStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }

    public static void startDownload(String url, String name, String version, final Context context) {
        Uri uri = Uri.parse(url);
        // getInstance and register are called on every download, before enqueue.
        DownloadManager downloadManager = DownloadManager.getInstance(context);
        downloadManager.register();
        // The file goes to a folder under the external storage root. name becomes the title,
        // version becomes the description and TAG becomes the download tag. The listener is passed
        // to enqueue together with the request.
        downloadManager.enqueue(new DownloadManager.Request(uri)
                        .setDestinationPath(Environment.getExternalStorageDirectory().getAbsolutePath()+"/zzzzzzzzzz111")
                        .setTitle(name)
                        .setAllowedNetworkTypes(2)
                        .setDownloadTag(TAG)
                        .setDescription(version)
                        .setNotificationShowType(2, DownloadBaseNotification.class)
                , new DownloadStatusObserver.DownloadListener() {
                    @Override
                    public void onDownloadPending(long id, String localUri) {

                    }
                    @Override
                    public void onDownloadProgress(long id, long current, long totalSize, String localUri) {
                        //下载状态会回调到这里
                        Log.d("TAG", "id : " + id);
                        Log.d("TAG", "localUri : " + localUri);

                    }

                    @Override
                    public void onDownloadPause(long id, String localUri) {

                    }

                    @Override
                    public void onDownloadFinish(long id, String localUri) {
                        //下载完成，安装apk
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        // The downloaded file's localUri is the intent data. The package MIME type
                        // routes the intent to the system installer.
                        intent.setDataAndType(Uri.parse(localUri),"application/vnd.android.package-archive");
                        // startActivity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK, and context here can be any Context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//if the context is not an activity
                        context.startActivity(intent);
                    }

                    @Override
                    public void onDownloadFailed(long id, String localUri) {
                    }
                });
    }

}
