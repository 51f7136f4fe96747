/*
 * Supplies the download notification's intents and icon. A tap during progress fires an empty
 * intent, and a tap after completion opens YDLiveActivity without passing the downloaded Uri.
 */
package com.youdao.ydliveplayer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.youdao.downloadprovider.notification.DownloadNotification;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;

public class DownloadBaseNotification extends DownloadNotification {
    @Override
    protected Intent getProgressIntent(Context context) {
        return new Intent();
    }

    @Override
    protected Intent getCompletedIntent(Context context,Uri downloadedUri) {
        return new Intent(context, YDLiveActivity.class);
    }

    @Override
    protected int getNotificationIcon() {
        return R.drawable.logo_ke;
    }
}
