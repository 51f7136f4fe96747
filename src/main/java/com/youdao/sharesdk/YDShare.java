/*
 * Collects share parameters into one ShareModel through chained setters on a process-wide
 * instance, then dispatches the share in share(Context). getInstance hands out the same object
 * each time but swaps in a fresh ShareModel and clears showBanqun, so a share should be configured
 * in one chain after getInstance and before share. share then shows a ShareAlert picker when no
 * platform is set, copies the link to the clipboard for LinkCopy, or resolves a ShareClient by
 * reflection from the platform and runs its share on an AsyncTask. The public platform field
 * records the platform of the latest dispatch.
 */
package com.youdao.sharesdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.glidebitmappool.GlideBitmapPool;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.sharesdk.base.ShareClient;
import com.youdao.sharesdk.listener.OnSharePlatformListener;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.model.ShareType;
import com.youdao.sharesdk.view.ShareAlert;
import com.youdao.tools.Toaster;
import com.youdao.ydaccountshare.R;
import com.youdao.ydmaterial.YDLoadingDialog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class YDShare {

    /**
     * Public string keys; YDShare itself reads none of them.
     */
    public static class Const{
        public static String SHARE_IMAGE = "share_image";
        public static String SHARE_TITLE = "share_title";
        public static String SHARE_COURSE_ID = "share_course_id";
        public static String SHARE_PRICE = "share_course_price";
        public static String SHARE_COURSE_PACKAGE = "share_course_package";
    }

    /**
     * Forwarded to ShareAlert.getInstance when the picker is shown; set only by setShowBanqun and
     * reset to false on each getInstance.
     */
    private boolean showBanqun = false;
    private ShareModel model;
    /**
     * Written on the worker thread of share(ShareClient) from model.platformType, and directly for
     * MINIPROGRAM shares, so after a QZONE share with no URL it reads QZONE_PUBLISH.
     */
    public PlatformType platform;
    /**
     * Held between onShowLoadingDialog and onDismissLoadingDialog; null when no dialog opened
     * through this class is showing.
     */
    private YDLoadingDialog loadingDialog = null;

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE, and so runs the constructor and
     * the bitmap pool setup, once, on the first getInstance call.
     */
    private static class YDShareHolder {
        private static final YDShare INSTANCE = new YDShare();
    }

    /**
     * Returns the shared instance after replacing its model and clearing showBanqun, so state from
     * an earlier chain is discarded; getInstance().setTitle(t).share(ctx) always starts from a
     * blank ShareModel.
     */
    public static YDShare getInstance() {
        YDShareHolder.INSTANCE.model = new ShareModel();
        YDShareHolder.INSTANCE.showBanqun = false;
        return YDShareHolder.INSTANCE;
    }

    private YDShare() {
        model = new ShareModel();
        // Reserves 10 * 1024 * 1024 = 10,485,760 bytes for the bitmap pool; reached once per
        // process through the holder.
        GlideBitmapPool.initialize(10 * 1024 * 1024);
    }

    /**
     * A null argument keeps the current model; a non-null one replaces it wholesale, so values
     * from setters called before setData are lost.
     */
    public YDShare setData(ShareModel data) {
        if(data != null) {
            model = data;
        }
        return this;
    }


    public YDShare setBitmap(Bitmap bitmap) {
        model.bitmap = bitmap;
        return this;
    }

    public YDShare setTitle(String shareTitle) {
        model.shareTitle = shareTitle;
        return this;
    }

    public YDShare setImageUrl(String shareImageUrl) {
        model.shareImageUrl = shareImageUrl;
        return this;
    }

    public YDShare setContent(String shareContent) {
        model.shareContent = shareContent;
        return this;
    }

    public YDShare setMediaUrl(String mediaUrl) {
        model.mediaUrl = mediaUrl;
        return this;
    }

    public YDShare setType(ShareType shareType) {
        model.shareType = shareType;
        return this;
    }

    public YDShare setMPUserName(String userName) {
        model.mpUserName = userName;
        return this;
    }


    public YDShare setMPPath(String mpPath) {
        model.mpPath = mpPath;
        return this;
    }

    public YDShare setMPWithTicket(boolean mpWithShareTicket) {
        model.mpWithShareTicket = mpWithShareTicket;
        return this;
    }


    /**
     * Accepts only 0, 1 or 2; anything else, for example 5 or -1, is stored as 0.
     */
    public YDShare setMPType(int mpType) {
        if (mpType < 0 || mpType > 2) {
            model.mpType = 0;
        } else {
            model.mpType = mpType;
        }
        return this;
    }


    /**
     * Null is ignored so the existing logMap is kept; a given map is stored by reference and later
     * gets a shareVendor entry put into it.
     */
    public YDShare setLogMap(Map<String, String> mapLog) {

        if (mapLog != null) {
            model.logMap = mapLog;
        }
        return this;
    }


    public YDShare setActionName(String actionName) {
        model.actionName = actionName;
        return this;
    }

    public YDShare setPlatForm(PlatformType platformType) {
        model.platformType = platformType;
        return this;
    }


    public YDShare setNeedPreview(boolean needPreview) {
        model.needPreview = needPreview;
        return this;
    }

    /**
     * Maps 0 to 5 to QQ, QZONE, WECHAT_TIMELINE, YIXIN, WECHAT and SINA; any other number, such as
     * 6 or -1, yields OTHER, which later resolves to other.SystemShareClient.
     */
    public YDShare setPlatForm(int which) {

        switch (which) {
            case 0:
                model.platformType = PlatformType.QQ;
                break;
            case 1:
                model.platformType = PlatformType.QZONE;
                break;
            case 2:
                model.platformType = PlatformType.WECHAT_TIMELINE;
                break;
            case 3:
                model.platformType = PlatformType.YIXIN;
                break;
            case 4:
                model.platformType = PlatformType.WECHAT;
                break;
            case 5:
                model.platformType = PlatformType.SINA;
                break;
            default:
                model.platformType = PlatformType.OTHER;
                break;
        }
        return this;
    }

    public YDShare setLocalImageUrl(String localImageUrl) {
        model.localImageUrl = localImageUrl;
        return this;
    }

    /**
     * Only the exact lowercase keys below match; an unknown name or null leaves platformType null,
     * which the overload stores, so share(Context) shows the picker unless the type is
     * MINIPROGRAM.
     */
    public YDShare setPlatForm(String name) {
        PlatformType platformType = null;

        if ("qq".equals(name)) {
            platformType = PlatformType.QQ;
        }

        if ("qq_zone".equals(name)) {
            platformType = PlatformType.QZONE;
        }

        if ("wechat".equals(name)) {
            platformType = PlatformType.WECHAT;
        }

        if ("wechat_moments".equals(name)) {
            platformType = PlatformType.WECHAT_TIMELINE;
        }

        if ("yixin".equals(name)) {
            platformType = PlatformType.YIXIN;
        }

        if ("weibo".equals(name)) {
            platformType = PlatformType.SINA;
        }

        if ("yixinquan".equals(name)) {
            platformType = PlatformType.YIXIN_TIMELINE;
        }

        if ("team".equals(name)) {
            platformType = PlatformType.Team;
        }

        if ("copy".equals(name)) {
            platformType = PlatformType.LinkCopy;
        }
        return setPlatForm(platformType);
    }

    public YDShare setShareUrl(String shareUrl) {
        model.shareUrl = shareUrl;
        return this;
    }

    /**
     * Call after getInstance and any setData, since getInstance resets showBanqun and both discard
     * the model fields written here.
     */
    public YDShare setShowBanqun(String courserId, String bigImage, double coursePrice, boolean isPackage) {
        showBanqun = true;
        model.bigImage = bigImage;
        model.courseId = courserId;
        model.coursePrice = coursePrice;
        model.isPackage = isPackage;
        return this;
    }

    public void share(final Context context) {
        if (context != null) {
            // A failed label lookup is only printed; appName keeps its earlier value and the share
            // still proceeds.
            try {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                model.appName = (String) packageManager.getApplicationLabel(applicationInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A preset platform skips the picker; MINIPROGRAM always skips it, even when platformType
        // is null.
        if (model.platformType == null && model.shareType != ShareType.MINIPROGRAM) {
            // hasUrl is false for both a null and an empty shareUrl.
            boolean hasUrl = !TextUtils.isEmpty(model.shareUrl);
            ShareAlert.getInstance(showBanqun, hasUrl).showAlert(context, model, new OnSharePlatformListener() {
                @Override
                public void onSharePlatformClick(PlatformType platformType) {
                    // LinkCopy picked here never creates a client or updates model.platformType;
                    // other choices are stored before the client lookup, which may rewrite QZONE
                    // to QZONE_PUBLISH.
                    if (platformType == PlatformType.LinkCopy) {
                        dealCopy(context);
                    } else {
                        model.platformType = platformType;
                        ShareClient client = getClientByType(context, platformType);
                        share(client);
                    }
                }
            });
        } else {
            //小程序只允许分享到微信
            if(ShareType.MINIPROGRAM == model.shareType) {
                // Overrides any preset platform, so a MINIPROGRAM share set to QQ still goes
                // through PlatformType.WECHAT.
                platform = PlatformType.WECHAT;
                model.platformType = PlatformType.WECHAT;
                ShareClient client = getClientByType(context, PlatformType.WECHAT);
                share(client);
            }else if (model.platformType == PlatformType.LinkCopy) {
                dealCopy(context);
            } else {
                // A failed lookup gives a null client, which share(ShareClient) skips without any
                // feedback.
                ShareClient client = getClientByType(context, model.platformType);
                share(client);
            }
        }
    }

    /**
     * Copies shareUrl as plain text labelled url and toasts the outcome; a null or empty URL only
     * shows a toast and logs nothing, while a successful copy logs shareVendor as LinkCopy under
     * actionName.
     */
    private void dealCopy(Context context) {

        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(model.shareUrl)) {
            Toaster.showMsg(context, "链接为空，无法复制");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("url", model.shareUrl);
        clipboard.setPrimaryClip(clipData);
        Toaster.showMsg(context, "链接已复制");
        model.logMap.put("shareVendor", PlatformType.LinkCopy.name());
        YDCommonLogManager.getInstance().logWithActionName(context, model.actionName, model.logMap);
    }

    /**
     * Runs client.share off the main thread via AsyncTask.execute; this returns before sharing
     * finishes, and no result or error comes back here.
     */
    private void share(final ShareClient client) {

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if(client != null) {
                    // platform is updated only when a client exists, so a failed lookup leaves the
                    // previous value in place.
                    platform = model.platformType;
                    client.share(model);
                }
                return null;
            }
        };
        task.execute();
    }

    /**
     * Creates a new dialog on each call and keeps only the latest in loadingDialog, so only that
     * one can be closed by onDismissLoadingDialog.
     */
    public void onShowLoadingDialog(Context context) {
        loadingDialog = new YDLoadingDialog(context);
        loadingDialog.setLoadingText(R.string.ydshare_waiting_hint);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog is held; clearing the field makes a second call a no-op.
     */
    public void onDismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Loads com.youdao.sharesdk.platform plus name, e.g. qq.QQClient becomes
     * com.youdao.sharesdk.platform.qq.QQClient, and invokes its static getInstance(Context); a
     * missing class, missing method or wrong return type is printed and yields null.
     */
    private ShareClient getClient(String name, Context context) {
        ShareClient client = null;
        try {
            Class<?> clazz = Class.forName("com.youdao.sharesdk.platform." + name);
            Method method = clazz.getMethod("getInstance", Context.class);
            client = (ShareClient) method.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * When a log manager exists, logs shareVendor with the requested platform name before picking
     * the client class, creating logMap if null; the log shows QZONE even when the QZONE branch
     * then rewrites model.platformType.
     */
    private ShareClient getClientByType(Context context, PlatformType platformType) {
        if (YDCommonLogManager.getInstance() != null) {
            if (model.logMap == null) {
                model.logMap = new HashMap<>();
            }
            model.logMap.put("shareVendor", platformType.name());
            YDCommonLogManager.getInstance().logWithActionName(context, model.actionName, model.logMap);
        }
        // Default for every platform without a case below, such as OTHER.
        String clientClsName = "other.SystemShareClient";
        switch (platformType) {
            case SINA:
                clientClsName = "weibo.WeiBoClient";
                break;
            case YIXIN_TIMELINE:
            case YIXIN:
                clientClsName = "yixin.YiXinClient";
                break;
            case QQ:
                clientClsName = "qq.QQClient";
                break;
            case QZONE_PUBLISH:
            case QZONE:
                // QZONE with no shareUrl, or any IMAGE share, is switched to QZONE_PUBLISH on the
                // model while keeping QZoneClient; e.g. an IMAGE share with a URL still becomes
                // QZONE_PUBLISH.
                if (TextUtils.isEmpty(model.shareUrl) || model.shareType == ShareType.IMAGE) {
                    model.platformType = PlatformType.QZONE_PUBLISH;
                }
                clientClsName = "qq.QZoneClient";
                break;
            case WECHAT_TIMELINE:
            case WECHAT:
                clientClsName = "weixin.WeiXinClient";
                break;
            case Team:
                clientClsName = "course.BanqunClient";
                break;
        }
        // 其余平台使用系统分享兜底
        return getClient(clientClsName, context);
    }
}
