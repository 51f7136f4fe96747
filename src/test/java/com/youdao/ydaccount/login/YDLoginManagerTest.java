package com.youdao.ydaccount.login;

import static org.junit.Assert.assertTrue;

import com.youdao.YDAccountShareConfig;
import com.youdao.support.encrypt.JniUtil;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Account cancellation as the account SDK sends it (the native signer, not in this build, is played
 * by one that returns the text it signs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YDLoginManagerTest.ShadowJniUtil.class, instrumentedPackages = "com.youdao.support.encrypt")
public class YDLoginManagerTest {

    @Implements(JniUtil.class)
    public static class ShadowJniUtil {
        @Implementation
        public static String Encrypt(String text) {
            return text;
        }
    }

    @Test
    public void cancelAccountSignsTheTimeItSends() throws Exception {
        CompletableFuture<FormBody> sent = new CompletableFuture<>();
        YDAccountShareConfig.getInstance().config(new YDAccountShareConfig.Builder().setAccountServer("https://account.example/"));
        YDLoginManager manager = YDLoginManager.getInstance(RuntimeEnvironment.getApplication());
        YDLoginManager.setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.complete((FormBody) chain.request().body());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"code\":0}", MediaType.get("application/json"))).build();
        }).build());
        manager.cancelAccount(new YDLoginManager.OnAccountCancel() {
            @Override
            public void onCancelSuccess() {
            }

            @Override
            public void onCancelFailure(String value) {
            }
        });
        FormBody form = sent.get(10, TimeUnit.SECONDS);
        String time = null;
        String sign = null;
        for (int i = 0; i < form.size(); i++) {
            if (form.name(i).equals("time")) time = form.value(i);
            if (form.name(i).equals("sign")) sign = form.value(i);
        }
        assertTrue(sign, sign.contains("&time=" + time + "&"));
    }
}
