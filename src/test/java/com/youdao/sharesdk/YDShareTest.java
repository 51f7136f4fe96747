package com.youdao.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.youdao.YDAccountShareConfig;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.sharesdk.model.PlatformModel;
import com.youdao.sharesdk.model.PlatformType;
import com.youdao.sharesdk.model.ShareResult;
import com.youdao.sharesdk.platform.qq.QQCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/**
 * Sharing as the app's pages start it: the chosen platform's client gets the share; QQ's goes
 * through its relay screen, which answers on the event bus; Weibo's (picked on the share panel)
 * answers there too; a link can be copied instead.
 */
@RunWith(RobolectricTestRunner.class)
public class YDShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> vendors = Collections.synchronizedList(new ArrayList<String>());
    private final List<ShareResult> results = Collections.synchronizedList(new ArrayList<ShareResult>());

    @Subscribe
    public void onShareResult(ShareResult result) {
        results.add(result);
    }

    @Before
    public void setUp() {
        // The app's start configures the share accounts (no app ids are needed here).
        YDAccountShareConfig.getInstance().config(new YDAccountShareConfig.Builder());
        // ... and hands in the analytics log, which records the chosen vendor of each share.
        YDCommonLogManager.setYDLogInterface((LogInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LogInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logWithActionName")) {
                        vendors.add(((Map<?, ?>) args[2]).get("shareVendor").toString());
                    }
                    return null;
                }));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        YDCommonLogManager.setYDLogInterface(null);
        EventBus.getDefault().unregister(this);
    }

    private Intent nextStarted() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return intent;
    }

    private void awaitResult(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void qqShareGoesThroughTheRelayScreen() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        YDShare.getInstance().setTitle("Go lesson").setContent("Join me").setShareUrl("https://share.example/1")
                .setPlatForm(PlatformType.QQ).share(page);

        Intent relay = nextStarted();
        assertNotNull(relay);
        assertEquals(QQCallbackActivity.class.getName(), relay.getComponent().getClassName());
        assertEquals(PlatformType.QQ.getTag(), relay.getStringExtra("tencent_share"));
        assertEquals("Go lesson", relay.getStringExtra("title"));
        assertEquals("https://share.example/1", relay.getStringExtra("targetUrl"));
        assertTrue(relay.getStringExtra("imageUrl").endsWith("share_temp.png"));

        // QQ is not installed here: the relay reports a failed QQ share and closes.
        Activity screen = Robolectric.buildActivity(QQCallbackActivity.class, relay).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(1, results.size());
        assertEquals(ShareResult.REUSLT_FAIL, results.get(0).result);
        assertEquals(PlatformType.QQ, results.get(0).platform);
    }

    @Test
    public void weiboFromTheSharePanelReportsTheFailedAuthorisation() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        YDShare.getInstance().setTitle("Go lesson").setShareUrl("https://share.example/4").share(page);
        GridView panel = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < panel.getCount(); i++) {
            if (((PlatformModel) panel.getAdapter().getItem(i)).tag == PlatformType.SINA) {
                panel.performItemClick(null, i, 0);
            }
        }
        // no Weibo sign-in can be had here: the share ends as a failed Weibo share
        awaitResult(1);
        assertEquals(ShareResult.REUSLT_FAIL, results.get(0).result);
        assertEquals(PlatformType.SINA, results.get(0).platform);
        assertEquals(java.util.Arrays.asList("SINA"), vendors);
    }

    @Test
    public void wechatWithoutTheAppFailsAndLinksAreCopied() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        YDShare.getInstance().setTitle("t").setShareUrl("https://share.example/2")
                .setPlatForm(PlatformType.WECHAT_TIMELINE).share(page);
        awaitResult(1);
        assertEquals(ShareResult.REUSLT_FAIL, results.get(0).result);
        assertEquals(PlatformType.WECHAT_TIMELINE, results.get(0).platform);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        YDShare.getInstance().setShareUrl("").setPlatForm(PlatformType.LinkCopy).share(page);
        assertNull(clipboard.getPrimaryClip());
        YDShare.getInstance().setShareUrl("https://share.example/3").setPlatForm(PlatformType.LinkCopy).share(page);
        assertEquals("https://share.example/3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(java.util.Arrays.asList("WECHAT_TIMELINE", "LinkCopy"), vendors);
    }
}
