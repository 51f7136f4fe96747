/*
 * Checks, under Robolectric, that the Huawei entry points feed the shared push pipeline. A wrapped
 * deep link opened in HuaweiPushReceiveActivity must end up as a click broadcast, and a token from
 * HuaweiMessageService must be cached and posted to a local MockWebServer. setUp rebuilds the
 * global state the push code reads before each test: Env, the signed-in account and the Retrofit
 * base URL. RecordingReceiver and ACCOUNT are public and static because XiaomiPushReceiverTest
 * reuses both.
 */
package com.youdao.ydpush.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydpush.pushcore.base.BaseYDPushReceiver;
import com.youdao.ydpush.pushcore.common.YDPushCache;
import com.youdao.ydpush.pushcore.converter.YDConverter;
import com.youdao.ydpush.pushcore.converter.YDPushCommand;
import com.youdao.ydpush.pushcore.converter.YDPushMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.youdao.square.app.TestSquareApplication;

/**
 * Huawei push: a notification's link is passed on as a click to the app's push receiver, and a
 * new token is kept and registered with the push server (the app's server, here a local one).
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPushTest {
    /** The app's push receiver, as the app registers its own: it records what reaches it. */
    public static class RecordingReceiver extends BaseYDPushReceiver {
        /**
         * Each list keeps broadcasts in arrival order, so tests can pick them by index. The tests
         * idle the main looper before reading, because that is where registered receivers are
         * called.
         */
        public final List<YDPushMsg> clicks = new ArrayList<>();
        public final List<YDPushMsg> messages = new ArrayList<>();
        public final List<YDPushCommand> commands = new ArrayList<>();

        @Override
        public void onReceiveNotificationClick(Context context, YDPushMsg msg) {
            clicks.add(msg);
        }

        @Override
        public void onReceiveMessage(Context context, YDPushMsg msg) {
            messages.add(msg);
        }

        @Override
        public void onCommandResult(Context context, YDPushCommand command) {
            commands.add(command);
        }

        /**
         * Registers a new recorder at runtime for the four YDConverter actions. Recent Android
         * versions require an export flag on runtime registration, and RECEIVER_NOT_EXPORTED
         * limits it to broadcasts sent from inside the app.
         */
        public static RecordingReceiver register(Context context) {
            RecordingReceiver receiver = new RecordingReceiver();
            IntentFilter filter = new IntentFilter(YDConverter.ACTION_NOTIFICATION_CLICK);
            filter.addAction(YDConverter.ACTION_MESSAGE);
            filter.addAction(YDConverter.ACTION_NOTIFICATION);
            filter.addAction(YDConverter.ACTION_COMMAND_RESULT);
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            return receiver;
        }
    }

    /** The signed-in account, as the app's start registers it. */
    public static final YDBaseAccountInfo ACCOUNT = new YDBaseAccountInfo() {
        @Override public boolean isLogin() { return true; }
        // The register paths are expected to end with userid=u1, which comes from getUserId. The
        // Cookie header asserted below is expected to equal the DICT_SESS=s1 value these getters
        // return.
        @Override public String getUserId() { return "u1"; }
        @Override public String getOriginalUserId() { return "u1"; }
        @Override public String getNickName() { return "n"; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return "DICT_SESS=s1"; }
        @Override public String getLoginCookie() { return ""; }
        @Override public String getSessionCookie() { return "s1"; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return Collections.singletonMap("Cookie", "DICT_SESS=s1"); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    };

    /**
     * A new server is created for each test and shut down in tearDown, so queued answers and
     * recorded requests never carry over between tests.
     */
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Env.init(app, "square", "square", "android", "official", "android");
        YDAccountInfoManager.setYdAccountInfo(ACCOUNT);
        server = new MockWebServer();
        server.start();
        // Every Retrofit call is aimed at the local server. This must come after start(), since
        // the base URL includes the port the server bound.
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    // The app's own push receiver (manifest) gets the relayed broadcasts too: it navigates with the router the app starts.
    @Config(application = TestSquareApplication.class, instrumentedPackages = {"com.youdao.square.app"})
    public void notificationLinkReachesTheAppAsAClick() {
        RecordingReceiver receiver = RecordingReceiver.register(app);
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("square://push?url=" + Uri.encode("square://page?pageCode=303&pushId=9")));
        // setup() runs the activity through create, start and resume. The activity relays the link
        // and finishes itself, which the isFinishing check confirms.
        Activity activity = Robolectric.buildActivity(HuaweiPushReceiveActivity.class, open).setup().get();
        // The relayed broadcast is delivered only when the main looper runs, so it is idled before
        // the recorder is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(1, receiver.clicks.size());
        // The click payload is JSON holding the decoded target under url. The slashes come out
        // escaped as \/ in that JSON, which is why the expected string contains them.
        assertEquals("{\"url\":\"square:\\/\\/page?pageCode=303&pushId=9\"}", receiver.clicks.get(0).getMsg());
    }

    @Test
    public void newTokenIsKeptAndRegistered() throws Exception {
        // Two answers are queued: one for the tok1 registration and one for the logout call
        // further down. The empty token uses neither, since the first recorded request is already
        // the tok1 one.
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        HuaweiMessageService service = Robolectric.buildService(HuaweiMessageService.class).create().get();
        // An empty token is dropped before caching or sending, so getToken still returns null
        // afterwards.
        service.onNewToken("");
        assertNull(YDPushCache.getToken(app));
        service.onNewToken("tok1");
        assertEquals("tok1", YDPushCache.getToken(app));

        // takeRequest waits up to 10 s, so a registration sent from another thread still arrives
        // before the path is checked.
        RecordedRequest register = server.takeRequest(10, TimeUnit.SECONDS);
        String path = register.getPath();
        // The imei value between these two fixed ends is not asserted; only the prefix with type
        // and token and the userid suffix are fixed.
        assertTrue(path, path.startsWith("/push/register?type=huawei&token=tok1&imei="));
        assertTrue(path, path.endsWith("&userid=u1"));
        assertEquals("DICT_SESS=s1", register.getHeader("Cookie"));

        // Without HMS Core no token comes from the device; logging out unregisters the kept one.
        HuaweiPushClient client = new HuaweiPushClient();
        client.initContext(app);
        // register() runs before logout() and leaves the cached tok1 in place, so logout has that
        // token to send.
        client.register();
        client.logout();
        // This takes the second queued answer's request. It is the same register path with the
        // kept token, and logout=true is appended after userid.
        String logout = server.takeRequest(10, TimeUnit.SECONDS).getPath();
        assertTrue(logout, logout.contains("token=tok1") && logout.endsWith("&userid=u1&logout=true"));
        // Logging out only informs the server; the cached token is kept rather than cleared.
        assertEquals("tok1", YDPushCache.getToken(app));
    }
}
