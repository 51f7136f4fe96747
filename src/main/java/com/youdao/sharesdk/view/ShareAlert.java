/*
 * Builds and shows the share panel as a bottom dialog holding a four-column grid of platforms.
 * Each showAlert call makes a fresh list from the two flags fixed at creation, and the adapter and
 * the click handler share that one list, so grid positions and platform tags stay in step.
 */
package com.youdao.sharesdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.youdao.sharesdk.adapter.AlertAdapter;
import com.youdao.sharesdk.listener.OnSharePlatformListener;
import com.youdao.sharesdk.model.PlatformModel;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.ydaccountshare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel: a grid of platforms at the bottom of the screen. The course group entry is
 * shown on request, link copy only when there is a link. A tap closes the panel and reports the
 * platform.
 */
public class ShareAlert {

    private final boolean showBanqun;
    private final boolean hasUrl;

    private ShareAlert(boolean showBanqun, boolean hasUrl) {
        this.showBanqun = showBanqun;
        this.hasUrl = hasUrl;
    }

    /**
     * Not a singleton: each call returns a new panel with its own flags.
     */
    public static ShareAlert getInstance(boolean showBanqun, boolean hasUrl) {
        return new ShareAlert(showBanqun, hasUrl);
    }

    /**
     * Five platforms always come first in fixed order; the group entry and the link-copy entry are
     * appended after them, so with both flags set the list has seven items, with neither five.
     */
    List<PlatformModel> getPlatforms() {
        List<PlatformModel> items = new ArrayList<>();
        items.add(platform(PlatformType.WECHAT, "微信", R.drawable.share_ic_wechat));
        items.add(platform(PlatformType.WECHAT_TIMELINE, "朋友圈", R.drawable.share_ic_moments));
        items.add(platform(PlatformType.QQ, "QQ", R.drawable.share_ic_qq));
        items.add(platform(PlatformType.QZONE, "QQ空间", R.drawable.share_ic_qzone));
        items.add(platform(PlatformType.SINA, "微博", R.drawable.share_ic_weibo));
        if (showBanqun) {
            items.add(platform(PlatformType.Team, "班群", R.drawable.share_ic_team));
        }
        if (hasUrl) {
            items.add(platform(PlatformType.LinkCopy, "复制链接", R.drawable.share_ic_link));
        }
        return items;
    }

    private static PlatformModel platform(PlatformType tag, String name, int icon) {
        PlatformModel model = new PlatformModel();
        model.tag = tag;
        model.name = name;
        model.icon = icon;
        return model;
    }

    public void showAlert(Context context, ShareModel model, final OnSharePlatformListener listener) {
        if (context == null) {
            return;
        }
        final List<PlatformModel> items = getPlatforms();
        final Dialog dialog = new Dialog(context, R.style.ShareStyle);
        GridView gridView = new GridView(context);
        // With four columns, five platforms fill one row and one cell of the next; seven fill one
        // row and three cells.
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridView.setBackgroundColor(0xFFFFFFFF);
        gridView.setAdapter(new AlertAdapter(context, items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, whether or not a listener was
                // given.
                dialog.dismiss();
                if (listener != null) {
                    // position indexes the same items list the adapter was built from, so it maps
                    // straight to the tapped platform's tag.
                    listener.onSharePlatformClick(items.get(position).tag);
                }
            }
        });
        dialog.setContentView(gridView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored to the bottom and stretched to full width, with the height following the
            // grid.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
