/*
 * Opens three download screens from any Context, each by building an explicit Intent and calling
 * startActivity. The center and manage screens get their data as intent extras. The list screen
 * gets its list through a sticky EventBus event posted just before launch, with the title and
 * source passed as extras.
 */
package com.youdao.download.kedownloadcenter.utils;

import android.content.Context;
import android.content.Intent;

import com.youdao.download.kedownloadcenter.activity.DownloadCenterActivity;
import com.youdao.download.kedownloadcenter.activity.DownloadListActivity;
import com.youdao.download.kedownloadcenter.activity.DownloadManageActivity;
import com.youdao.download.kedownloadcenter.model.BanXueDownload;
import com.youdao.download.kedownloadcenter.model.DownloadListModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IntentManager {

    public static void startDownloadCenterActivity(Context context, boolean isBanXueData) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadCenterActivity.class);
        intent.putExtra("download_banxue_data", isBanXueData);
        context.startActivity(intent);
    }

    public static void startDownloadListActivity(Context context, ArrayList<BanXueDownload> list,
                                                 String title, String from) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        // A null list is replaced by an empty one, so the posted model always wraps a list.
        list = list != null ? list : new ArrayList<>();
        // The list travels to the activity as a sticky event rather than as an intent extra
        DownloadListModel listModel = new DownloadListModel(list);
        // Posting before startActivity means the event is already stored when the new screen
        // registers. A later call replaces it, since sticky events are kept one per class.
        EventBus.getDefault().postSticky(listModel);
        intent.putExtra("download_title", title);
        intent.putExtra("key_from", from);
        context.startActivity(intent);
    }

    public static void startDownloadManageActivity(Context context, ArrayList<BanXueDownload> list) {
        Intent intent = new Intent(context, DownloadManageActivity.class);
        intent.putExtra("download_banxue_data", list);
        context.startActivity(intent);
    }
}
