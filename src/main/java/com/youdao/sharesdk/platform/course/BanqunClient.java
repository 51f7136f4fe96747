/*
 * Shares a course by launching an in-app recent-contacts activity, passing the course title, big
 * image, price, id and package flag as extras. A lazily created singleton keeps only a weak
 * reference to the latest non-null context given to getInstance. Once that context is collected,
 * share and toast return silently. An empty shareUrl is treated as missing course information: it
 * triggers a toast and nothing is started, even though shareUrl itself is never sent.
 */
package com.youdao.sharesdk.platform.course;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.youdao.sharesdk.YDShare;
import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.tools.Toaster;

import java.lang.ref.WeakReference;

public class BanqunClient implements ShareClient {
    private static BanqunClient client;
    private WeakReference<Context> mContextRef = null;

    private BanqunClient() {
    }

    public static BanqunClient getInstance(Context context) {
        if (client == null) {
            client = new BanqunClient();
        }
        // This runs on every call, not just the first, so the singleton always targets the most
        // recent caller's context.
        client.init(context);
        return client;
    }

    private void init(Context context) {
        // A null context leaves the previous reference in place rather than clearing it.
        if (context == null) {
            return;
        }
        this.mContextRef = new WeakReference<>(context);
    }

    private void toast(final String msg) {
        // The toast must be posted to a live Activity's UI thread, so an application context or a
        // finishing activity gets no message.
        if (mContextRef.get() == null || !(mContextRef.get() instanceof Activity) || ((Activity) mContextRef.get()).isFinishing()) {
            return;
        }
        ((Activity) mContextRef.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.showMsg(mContextRef.get(), msg);
            }
        });
    }

    @Override
    public void share(ShareModel shareModel) {
        if (mContextRef.get() == null) {
            return;
        }
        if (TextUtils.isEmpty(shareModel.shareUrl)) {
            toast("课程信息为空");
            return;
        }
        Intent intent = new Intent();
        // The target is named as a string, so the class is resolved only when startActivity runs.
        intent.setComponent(new ComponentName(mContextRef.get(), "com.youdao.ydim.uikit.business.recent.RecentContactsShareActivity"));
        intent.putExtra(YDShare.Const.SHARE_TITLE, shareModel.shareTitle);
        intent.putExtra(YDShare.Const.SHARE_IMAGE, shareModel.bigImage);
        intent.putExtra(YDShare.Const.SHARE_PRICE, shareModel.coursePrice);
        intent.putExtra(YDShare.Const.SHARE_COURSE_ID, shareModel.courseId);
        intent.putExtra(YDShare.Const.SHARE_COURSE_PACKAGE, shareModel.isPackage);
        mContextRef.get().startActivity(intent);
    }
}
