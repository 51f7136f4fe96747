/*
 * A short-lived activity that makes the actual Tencent SDK call for QQ and QZone shares and
 * reports the outcome. The QQ and QZone clients start it with the request bundle as extras plus a
 * tencent_share tag. onCreate uses that tag to choose publishToQzone, shareToQzone or shareToQQ.
 * SDK results come back through onActivityResult, which passes them to the matching listener. That
 * listener posts a ShareResult over the event bus and finishes the activity, while warnings post
 * nothing and leave it open.
 */
package com.youdao.sharesdk.platform.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youdao.YDAccountShareConfig;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.sharesdk.util.ShareToaster;
import com.youdao.ydaccount.utils.EventBusPostUtil;
import com.youdao.tools.Toaster;
import com.youdao.ydccountshare.login.R;

public class QQCallbackActivity extends Activity {

    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks permission as granted for the Tencent SDK before the instance is created from the
        // configured QQ app id.
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance(YDAccountShareConfig.getInstance().getQqAppId(), this.getApplicationContext());

        // If QQ is not installed, a FAIL result tagged QQ is posted for any requested target, and
        // the activity closes before reading the extras.
        if (!mTencent.isQQInstalled(this)) {
            Toaster.showMsg(this, "未安装QQ，无法进行分享");
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.QQ));
            finish();
            return;
        }

        // QZONE_PUBLISH is checked before QZONE. A missing or unknown tag, including the QQ tag,
        // falls through to a QQ share.
        String qShareFrom = getIntent().getStringExtra("tencent_share");
        if (PlatformType.QZONE_PUBLISH.getTag().equals(qShareFrom)) {
            publishToQZone(getIntent().getExtras());
        } else if (PlatformType.QZONE.getTag().equals(qShareFrom)) {
            shareToQZone(getIntent().getExtras());
        } else {
            //默认QQ打开
            shareToQQ(getIntent().getExtras());
        }
    }

    /**
     * mTencent is assigned in onCreate before any branch runs, so this null check only matters
     * when these public methods are called before onCreate.
     */
    public void shareToQQ(Bundle params) {
        if (mTencent != null) {
            mTencent.shareToQQ(this, params, qqShareListener);
        }
    }

    /**
     * QZone的分享
     * 包括网页与图文
     */
    public void shareToQZone(Bundle params) {
        if (mTencent != null) {
            mTencent.shareToQzone(this, params, qZoneShareListener);
        }
    }

    /**
     * QZone说说
     */
    private void publishToQZone(Bundle params) {
        if (mTencent != null) {
            mTencent.publishToQzone(this, params, qZoneShareListener);
        }
    }

    /**
     * QQ分享的回调
     */
    private IUiListener qqShareListener = new IUiListener() {
        // Each terminal callback posts exactly one ShareResult and then finishes, so subscribers
        // see one result per completed share.
        @Override
        public void onCancel() {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.QQ));
            finish();
        }

        @Override
        public void onComplete(Object arg0) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_SUCCESS, PlatformType.QQ));
            finish();
        }

        @Override
        public void onError(UiError arg0) {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.QQ));
            finish();
        }

        @Override
        public void onWarning(int arg0) {

        }
    };

    /**
     * QZone的分享回调
     */
    private IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_CANCEL, PlatformType.QZONE));
            finish();
        }

        @Override
        public void onError(UiError arg0) {
            // Unlike the QQ listener, this one also shows a toast on failure and success; a cancel
            // stays silent.
            ShareToaster.show(QQCallbackActivity.this, R.string.share_fail);
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_FAIL, PlatformType.QZONE));
            finish();
        }

        @Override
        public void onComplete(Object arg0) {
            ShareToaster.show(QQCallbackActivity.this, R.string.share_success);
            EventBusPostUtil.eventPost(new ShareResult(ShareResult.REUSLT_SUCCESS, PlatformType.QZONE));
            finish();
        }

        @Override
        public void onWarning(int arg0) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Each request code sends the result to its own listener; any other code reaches neither
        // listener here.
        if (Constants.REQUEST_QQ_SHARE == requestCode) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
        if (Constants.REQUEST_QZONE_SHARE == requestCode) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qZoneShareListener);
        }
    }
}
