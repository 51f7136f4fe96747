package com.youdao.ydim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydchatroom.model.IMToken;
import com.youdao.ydim.config.preference.Preferences;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydimtask.ImServer;
import com.youdao.ydimtask.message.attachment.TaskAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * IM start: the manager sets up the UI kit (its context and the custom message parser), fetches the
 * IM token from the server, keeps it and logs in with it; the IM service is offline here, so the
 * login is reported failed.
 */
@RunWith(RobolectricTestRunner.class)
public class YDIMManagerTest {

    @Test
    public void fetchesTheTokenKeepsItAndLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> request.getPath().startsWith("/im/getIMToken?client=androidDict")
                ? new MockResponse().setBody("{\"value\":{\"accid\":\"Acc1\",\"token\":\"tok1\"}}")
                : new MockResponse().setResponseCode(404));
        YDIMManager manager = YDIMManager.Companion.getInstance(app);
        assertEquals(app, NimUIKit.getContext());
        // the custom message kinds are known to the IM service
        IMMessage task = NIMClient.getService(MsgService.class).receiveCustomMessage("T9", SessionTypeEnum.Team, "t",
                "{\"type\":171,\"data\":{\"questionId\":\"Q1\",\"quizId\":\"Z1\",\"title\":\"t\",\"curIndex\":0,\"total\":2}}");
        assertTrue(task.getAttachment() instanceof TaskAttachment);

        List<Object> results = new ArrayList<>();
        manager.getIMToken(new YDIMManager.OnGetIMTokenListener() {
            @Override
            public void onSuccess(IMToken imToken) {
                results.add(imToken);
            }

            @Override
            public void onError(Throwable t) {
                results.add("error " + t);
            }
        });
        ImServer.waitFor(() -> !results.isEmpty());
        assertEquals("Acc1", Preferences.getUserAccount());
        assertEquals("tok1", Preferences.getUserToken());
        assertEquals("acc1", IMCache.getAccount());
        assertEquals("error null", results.get(0));

        // logging out forgets the account, and a login without one fails at once
        manager.logout();
        assertNull(Preferences.getUserAccount());
        List<String> errors = new ArrayList<>();
        manager.doLogin(new YDIMManager.OnLoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                errors.add(error);
            }
        });
        assertEquals("登录失败", errors.get(0));
        assertNotNull(IMProxy.Companion.proxy());
    }
}
