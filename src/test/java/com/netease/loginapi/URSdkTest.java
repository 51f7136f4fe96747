/*
 * Drives the account SDK's public API end to end against a local MockWebServer that
 * NEConfig.setCurrentHost makes the account host. setUp registers a config under a new product
 * name for each test, api() builds a URSAPIs bound to that product with the shared Result
 * callback, and await() pumps the main looper until the callback fires. Each test queues canned
 * replies, calls one API, and then checks the callback's data, the recorded request and any config
 * the SDK stored. tearDown clears the static host and stops the server.
 */
package com.netease.loginapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.QueryPhoneExistResult;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.loginapi.expose.vo.WebTicket;
import com.netease.loginapi.library.vo.RAquireSmsCode;
import com.netease.nis.captcha.CaptchaConfiguration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The account SDK as the app's phone login uses it (URSdk.createAPI, then customize().build()),
 * with the SDK's account-server address (NEConfig.setCurrentHost) pointed at MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class URSdkTest {

    /**
     * Static counter that gives each test its own product (test_product_1, test_product_2, and so
     * on), so a token that one test stores is never found by another test.
     */
    private static int products;

    private MockWebServer server;
    private String product;
    /**
     * A single callback for each test instance; a test that makes a second call resets done first.
     */
    private final Result result = new Result();

    /** What the API callback received. */
    private static final class Result implements URSAPICallback {
        /**
         * volatile so that await sees a write made on any thread while it polls.
         */
        volatile boolean done;
        URSAPI api;
        Object response;
        int type;
        int code;
        String message;

        @Override
        public void onSuccess(URSAPI api, Object response, Object tag) {
            this.api = api;
            this.response = response;
            done = true;
        }

        @Override
        public void onError(URSAPI api, int type, int code, int subCode, String msg, Object errorDescription, Object tag) {
            this.api = api;
            this.type = type;
            this.code = code;
            this.message = msg;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        NEConfig.setCurrentHost("http://" + server.getHostName() + ":" + server.getPort());
        product = "test_product_" + (++products);
        // createAPI registers this config under the product, and the tests read it back later
        // through URSdk.getConfig(product).
        NEConfig config = new NEConfig.NEConfigBuilder()
                .product(product)
                .accessId("access")
                .setUrsServerPublicDatPath("server_public.dat")
                .setUrsClientPrivateDatPath("client_private.dat")
                .setAppSign("sign")
                .setHttpDnsEnable(true)
                .setUseIpv6(true)
                .build();
        URSdk.createAPI(RuntimeEnvironment.getApplication(), true, config);
    }

    @After
    public void tearDown() throws Exception {
        NEConfig.setCurrentHost(null);
        server.shutdown();
    }

    /**
     * Builds a fresh URSAPIs on every call, always bound to this test's product and to result.
     */
    private URSAPIs api() {
        return URSdk.customize(product, result).build();
    }

    /**
     * Wraps data in the server's envelope; reply(413, "null") gives
     * {"code":413,"message":"m413","data":null}, so the expected message is "m" plus the code.
     */
    private static MockResponse reply(int code, String data) {
        return new MockResponse().setBody("{\"code\":" + code + ",\"message\":\"m" + code + "\",\"data\":" + data + "}");
    }

    /** Runs the main looper until the callback has been called. */
    private void await() throws InterruptedException {
        // Gives up after 10 s, then fails with "no callback" instead of hanging the run.
        long deadline = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no callback", result.done);
    }

    /**
     * The SDK posts its parameters as a JSON object, so the body parses straight into JSONObject.
     */
    private static JSONObject body(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void smsCodeThenLoginKeepsTheToken() throws Exception {
        server.enqueue(reply(200, "{\"upMessage\":\"LOGIN\",\"upCode\":\"10690000\"}"));
        // The call returns the API's code at once; the parsed reply arrives later through the
        // callback.
        int code = api().aquireSmsCode("13800000000", URSCaptchaConfiguration.createCaptchaConfigurationBuilder(
                new CaptchaConfiguration.Builder(), null));
        assertEquals(URSAPI.AQUIRE_SMS_CODE.code, code);
        await();
        RAquireSmsCode sms = (RAquireSmsCode) result.response;
        assertEquals("10690000", sms.getUpCode());
        // The request is already recorded by the time await returns, so the 5 s wait is only a
        // bound.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/uns/sdk/login/mob/sms/v1/send", request.getPath());
        JSONObject params = body(request);
        assertEquals(product, params.getString("product"));
        assertEquals("13800000000", params.getString("mobile"));

        // Without this reset, await would return at once on the sms callback's done flag.
        result.done = false;
        server.enqueue(reply(200, "{\"token\":\"tk1\",\"username\":\"13800000000@163.com\",\"aliasuser\":\"138****0000\",\"flagPass\":true}"));
        api().vertifySmsCode("13800000000", "123456", null);
        await();
        assertEquals(URSAPI.VERTIFY_SMS_CODE, result.api);
        URSAccount account = (URSAccount) result.response;
        assertEquals("tk1", account.getToken());
        assertEquals("13800000000@163.com", account.getSSN());
        assertTrue(account.isPassSet());
        request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/uns/sdk/login/mob/sms/v1/login", request.getPath());
        assertEquals("123456", body(request).getString("smsCode"));
        // A successful login writes the token and SSN into the product's config; a failed one
        // leaves the token null, as serverErrorIsABusinessError checks.
        NEConfig config = URSdk.getConfig(product);
        assertEquals("tk1", config.getToken());
        assertEquals("13800000000@163.com", config.getSSN());
    }

    @Test
    public void tokenIsExchangedForAWebTicket() throws Exception {
        // Seeds the stored account the way a login would, and the ticket request has to carry that
        // token.
        URSdk.getConfig(product).saveAccount("tk2", "user@163.com", "user");
        server.enqueue(reply(200, "{\"ticket\":\"t-1\"}"));
        api().aquireWebTicket("user@163.com", "other_product", "https://page.example/a");
        await();
        WebTicket ticket = (WebTicket) result.response;
        assertEquals("t-1", ticket.getTicket());
        assertFalse(ticket.getAuthorizedUrl().isEmpty());
        JSONObject params = body(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("tk2", params.getString("token"));
        assertEquals("other_product", params.getString("targetProduct"));
    }

    @Test
    public void phoneAccountCheckReportsThePassword() throws Exception {
        server.enqueue(reply(200, "{\"exist\":true,\"passSet\":true}"));
        api().isPhoneAccountExist("13800000001");
        await();
        QueryPhoneExistResult exist = (QueryPhoneExistResult) result.response;
        assertTrue(exist.isExist());
        assertTrue(exist.isPassSet());
    }

    @Test
    public void serverErrorIsABusinessError() throws Exception {
        // A non-200 code in the envelope becomes a BUSINESS error that keeps the server's code and
        // message.
        server.enqueue(reply(413, "null"));
        api().vertifySmsCode("13800000000", "000000", null);
        await();
        assertNull(result.response);
        assertEquals(URSException.BUSINESS, result.type);
        assertEquals(413, result.code);
        assertEquals("m413", result.message);
        assertNull(URSdk.getConfig(product).getToken());
    }

    @Test
    public void httpFailureIsAnIoError() throws Exception {
        // An HTTP error status gives no envelope to read, so it is reported as type IO with code
        // 772001.
        server.enqueue(new MockResponse().setResponseCode(502));
        api().isPhoneAccountExist("13800000002");
        await();
        assertEquals(URSException.IO, result.type);
        assertEquals(772001, result.code);
    }

    @Test
    public void encryptedReplyWithoutKeysFails() throws Exception {
        // A reply flagged as encrypted cannot be opened in this setup; the test checks only that
        // the error type is RUNTIME.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"encrypted\":true,\"key\":\"k\",\"iv\":\"i\",\"data\":\"00ff\"}"));
        api().isPhoneAccountExist("13800000003");
        await();
        assertEquals(URSException.RUNTIME, result.type);
    }

    @Test
    public void captchaDemandWithoutAScreenFailsWithTheServerCode() throws Exception {
        // With a null activity, the 12010 reply is passed to the callback as it is, and no second
        // request is sent.
        server.enqueue(reply(12010, "null"));
        api().aquireSmsCode("13800000000", URSCaptchaConfiguration.createCaptchaConfigurationBuilder(
                new CaptchaConfiguration.Builder(), null));
        await();
        assertEquals(12010, result.code);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void closedCaptchaEndsTheSmsRequest() throws Exception {
        // With a live activity, the 12010 reply starts the captcha step instead, and the request
        // ends with RUNTIME 662003 without a second call to the server.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.enqueue(reply(12010, "null"));
        api().aquireSmsCode("13800000000", URSCaptchaConfiguration.createCaptchaConfigurationBuilder(
                new CaptchaConfiguration.Builder(), activity));
        await();
        assertEquals(URSAPI.AQUIRE_SMS_CODE, result.api);
        assertEquals(662003, result.code);
        assertEquals(URSException.RUNTIME, result.type);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void noNetworkFailsBeforeSending() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the SDK fail with 772002 before it sends anything.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        api().isPhoneAccountExist("13800000004");
        await();
        assertEquals(772002, result.code);
        assertEquals(0, server.getRequestCount());
    }
}
