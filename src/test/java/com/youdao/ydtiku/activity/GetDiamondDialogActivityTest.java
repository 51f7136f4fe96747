/*
 * Opens GetDiamondDialogActivity and GetLotteryDialogActivity under Robolectric and checks where
 * each routes. setUp aims Retrofit and TikuConsts.TIKU_BASE_URL at a local MockWebServer. It
 * installs three proxies: a no-op log sink, a signed-out account, and a JumpRouter that records
 * each navigation call into routes instead of opening anything. The diamond test clicks the mall
 * button, waits for the server's answer to be handled, and compares the recorded route with the
 * url in that answer. It then checks that a 500 answer leaves the dialog open.
 */
package com.youdao.ydtiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.router.JumpRouter;
import com.youdao.router.JumpRouterManager;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.TikuConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The study report's reward dialogs: the diamond one shows the diamonds won and asks the server
 * for the mall page before it leaves; the lucky-draw one leaves for its page at once.
 */
@RunWith(RobolectricTestRunner.class)
public class GetDiamondDialogActivityTest {
    private MockWebServer server;
    private final List<String> routes = new ArrayList<>();

    /** The account as the sign-in service reports it when nobody is signed in. */
    private static final class SignedOut extends YDBaseAccountInfo {
        @Override public boolean isLogin() { return false; }
        @Override public String getUserId() { return ""; }
        @Override public String getOriginalUserId() { return ""; }
        @Override public String getNickName() { return ""; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return ""; }
        @Override public String getLoginCookie() { return ""; }
        @Override public String getSessionCookie() { return ""; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return Collections.emptyMap(); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null);
        TikuConsts.TIKU_BASE_URL = server.url("/").toString();
        // what the app shell hands the library at start: the log sink, the account, the router
        YDCommonLogManager.setYDLogInterface((LogInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LogInterface.class}, (p, m, a) -> null));
        YDAccountInfoManager.setYdAccountInfo(new SignedOut());
        JumpRouterManager.Companion.setJumpRouter((JumpRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{JumpRouter.class}, (p, m, a) -> {
                    // Object methods on the proxy are kept out of routes. hashCode must return an
                    // int, so it gets 0.
                    if (m.getDeclaringClass() == Object.class) {
                        return m.getName().equals("hashCode") ? 0 : null;
                    }
                    // The first argument is dropped, so the assertions depend only on the later
                    // ones. When a is null (a method with no arguments), only the name is
                    // recorded.
                    routes.add(m.getName() + (a == null ? "" : Arrays.toString(Arrays.copyOfRange(a, 1, a.length))));
                    // A proxy handler may not return null for a primitive return type, so boolean
                    // and int methods get false and 0.
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        TikuConsts.TIKU_BASE_URL = "";
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // the answer comes back on the main thread: run it until it has been handled
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private GetDiamondDialogActivity diamondDialog() {
        // The extra numOfDiamond of 5 is what becomes the "You got 5 diamonds" text checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetDiamondDialogActivity.class)
                .putExtra("numOfDiamond", 5);
        return Robolectric.buildActivity(GetDiamondDialogActivity.class, intent).setup().get();
    }

    @Test
    public void diamondDialogOpensTheMallPageTheServerNames() throws Exception {
        GetDiamondDialogActivity dialog = diamondDialog();
        assertEquals("You got 5 diamonds", ((TextView) dialog.findViewById(R.id.tv_get_diamond)).getText().toString());

        // The mall link is read from result.url in this answer and passed on to the router.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"url\":\"http://localhost/mall\"}}"));
        dialog.findViewById(R.id.tv_go_mall).performClick();
        // A new entry in routes is the sign that the answer was handled, so the test polls on it.
        waitFor(() -> !routes.isEmpty());
        // The request carries a userId query parameter; with the signed-out account, its value is
        // not asserted.
        assertTrue(server.takeRequest().getPath().startsWith("/tiku/mall/diamond?userId="));
        assertTrue(dialog.isFinishing());
        assertEquals(Arrays.asList("startWebViewActivity[http://localhost/mall]"), routes);

        // A failed request keeps the dialog open for another try.
        GetDiamondDialogActivity again = diamondDialog();
        // A 500 status makes the mall request fail.
        server.enqueue(new MockResponse().setResponseCode(500));
        again.findViewById(R.id.tv_go_mall).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The failure toast's text is matched exactly as the screen shows it.
        assertEquals("页面失联，紧急搜索中...", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void lotteryDialogLeavesForItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetLotteryDialogActivity.class)
                .putExtra("lottery_url", "http://localhost/draw");
        GetLotteryDialogActivity dialog = Robolectric.buildActivity(GetLotteryDialogActivity.class, intent).setup().get();
        dialog.findViewById(R.id.tv_go_mall).performClick();
        // The lottery dialog makes no request: it routes to its lottery_url extra and finishes
        // within the click.
        assertTrue(dialog.isFinishing());
        assertEquals(Arrays.asList("startWebViewActivity[http://localhost/draw]"), routes);
    }
}
