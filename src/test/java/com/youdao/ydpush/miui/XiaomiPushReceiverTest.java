package com.youdao.ydpush.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydpush.huawei.HuaweiPushTest;
import com.youdao.ydpush.pushcore.common.YDPushCache;
import com.youdao.ydpush.pushcore.converter.YDPushCommand;
import com.youdao.ydpush.pushcore.converter.YDPushMsg;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.youdao.square.app.TestSquareApplication;

/**
 * Xiaomi push: clicks, pass-through messages and command results reach the app's push receiver;
 * the registration id is kept and registered with the push server (the app's server, here a local
 * one), whose answer picks the device's push group.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomiPushReceiverTest {
    private MockWebServer server;
    private Application app;
    private HuaweiPushTest.RecordingReceiver receiver;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Env.init(app, "square", "square", "android", "official", "android");
        YDAccountInfoManager.setYdAccountInfo(HuaweiPushTest.ACCOUNT);
        server = new MockWebServer();
        server.start();
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null);
        receiver = HuaweiPushTest.RecordingReceiver.register(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MiPushCommandMessage command(String command, long resultCode, String... args) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand(command);
        message.setResultCode(resultCode);
        message.setReason(resultCode == 0 ? null : "failed");
        message.setCommandArguments(Arrays.asList(args));
        return message;
    }

    @Test
    // The app's own push receiver (manifest) gets the relayed broadcasts too: it navigates with the router the app starts.
    @Config(application = TestSquareApplication.class, instrumentedPackages = {"com.youdao.square.app"})
    public void clickAndMessageReachTheApp() {
        MiPushMessage message = new MiPushMessage();
        message.setNotifyId(7);
        message.setTitle("t");
        message.setContent("{\"url\":\"square://page?pageCode=103\"}");
        message.setExtra(Collections.singletonMap("k", "v"));
        XiaomiPushReceiver xiaomi = new XiaomiPushReceiver();
        xiaomi.onNotificationMessageClicked(app, message);
        xiaomi.onReceivePassThroughMessage(app, message);
        shadowOf(Looper.getMainLooper()).idle();

        YDPushMsg click = receiver.clicks.get(0);
        assertEquals(7, click.getNotifyId());
        assertEquals("t", click.getTitle());
        assertEquals("{\"url\":\"square://page?pageCode=103\"}", click.getMsg());
        assertEquals("v", click.getExtra().get("k"));
        assertEquals(message.getContent(), receiver.messages.get(0).getMsg());
        assertEquals(0, receiver.messages.get(0).getNotifyId());
    }

    @Test
    public void registrationIsKeptRegisteredAndGrouped() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"group\":5}"));
        XiaomiPushReceiver xiaomi = new XiaomiPushReceiver();
        xiaomi.onReceiveRegisterResult(app, command("register", 0, "reg1"));
        shadowOf(Looper.getMainLooper()).idle();

        YDPushCommand registered = receiver.commands.get(0);
        assertEquals(2021, registered.getCommandId());
        assertEquals(200, registered.getCode());
        assertEquals("reg1", registered.getToken());
        assertEquals("reg1", YDPushCache.getToken(app));
        String path = server.takeRequest(10, TimeUnit.SECONDS).getPath();
        assertTrue(path, path.startsWith("/push/register?type=xiaomi&token=reg1&imei=") && path.endsWith("&userid=u1"));
        assertTrue(MiPushClient.getAllTopic(app).contains("version:" + Env.agent().version()));
        assertEquals(Collections.singletonList("u1"), MiPushClient.getAllUserAccount(app));
        long deadline = System.currentTimeMillis() + 10000;
        while (!MiPushClient.getAllTopic(app).contains("group:5") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MiPushClient.getAllTopic(app).contains("group:5"));

        // A new group replaces the old one; an answer without success changes nothing.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"group\":6}"));
        XiaomiPushReceiver.registerPushToYoudao(app, "reg1", false);
        server.takeRequest(10, TimeUnit.SECONDS);
        deadline = System.currentTimeMillis() + 10000;
        while (MiPushClient.getAllTopic(app).contains("group:5") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MiPushClient.getAllTopic(app).contains("group:6"));
        assertFalse(MiPushClient.getAllTopic(app).contains("group:5"));

        // A failed registration is reported as 400; topic commands are passed on with their id.
        xiaomi.onReceiveRegisterResult(app, command("register", 70000001L, "bad"));
        xiaomi.onCommandResult(app, command("subscribe-topic", 0, "news"));
        xiaomi.onCommandResult(app, command("set-account", 0, "u1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, receiver.commands.get(1).getCode());
        assertEquals(2023, receiver.commands.get(2).getCommandId());
        assertEquals("news", receiver.commands.get(2).getArg());
        assertEquals(3, receiver.commands.size());
        assertNull(receiver.commands.get(2).getToken());
    }

    @Test
    public void failedRegistrationKeepsTheTokenAndRegistersNothing() throws Exception {
        YDPushCache.putToken(app, "reg1");
        new XiaomiPushReceiver().onReceiveRegisterResult(app, command("register", 70000001L, "bad"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(400, receiver.commands.get(0).getCode());
        assertEquals("reg1", YDPushCache.getToken(app));
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
