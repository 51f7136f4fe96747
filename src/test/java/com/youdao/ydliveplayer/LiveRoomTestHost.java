package com.youdao.ydliveplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.tools.AdaptScreenUtils;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.square.common.component.ChatRoomComponent;
import com.youdao.square.common.constant.Consts;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.interfaces.LogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the app's start sets up before a live room opens (common request info, signed-out account,
 * the chat rooms with that account, preferences, the shared HTTP client), with the live server of
 * the tests behind the base URLs.
 */
public final class LiveRoomTestHost {
    /** The statistics events the rooms logged, by action name, since init. */
    public static final List<String> LOGS = new CopyOnWriteArrayList<>();

    private LiveRoomTestHost() {
    }

    public static void init(Application app) throws Exception {
        LiveServer.initEnv(app);
        AdaptScreenUtils.setApplication(app);
        LiveServer.answer(request -> LiveServer.json("{}"));
        VolleyManager.init(app);
        // the chat rooms, with the account, as the app's start sets them up
        Application started = Consts.application;
        Consts.application = app;
        new ChatRoomComponent().init();
        Consts.application = started;
        RetrofitManager.getInstance().init(LiveHttpConsts.BASE_LIVE_URL, null, null, null);
        LOGS.clear();
        YDCommonLogManager.setYDLogInterface(new Recorder());
    }

    /** The app's statistics logger, writing down the action names. */
    private static class Recorder implements LogInterface {
        @Override
        public void logOnlyName(android.content.Context context, String actionName) {
            LOGS.add(actionName);
        }

        @Override
        public void logWithActionName(android.content.Context context, String actionName, Map<String, String> map) {
            LOGS.add(actionName);
        }

        @Override
        public void logWithServerKeyAndActionName(android.content.Context context, String serverKey, String actionName, Map<String, String> map) {
            LOGS.add(actionName);
        }

        @Override
        public void logStrings(android.content.Context context, String key, String name) {
        }

        @Override
        public void logMap(android.content.Context context, Map<String, String> map) {
        }

        @Override
        public void logOnlyAnalyzer(Map<String, String> map) {
        }

        @Override
        public void logOnlyPegasus(Map<String, String> map) {
        }

        @Override
        public void logOnResume(android.content.Context context) {
        }

        @Override
        public void logOnPause(android.content.Context context) {
        }
    }

    /** Runs the main looper until done holds (responses come back from the network threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets answers in flight arrive, for checks that something did not happen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A custom message of the given type, as the chat room's server pushes it to the room's observers. */
    public static void push(int type, String value) {
        ChatRoomMessage message = new ChatRoomMessage();
        message.setMsgType(MsgTypeEnum.custom);
        message.setAttachment(new CustomAttachment(value));
        Map<String, Object> remote = new HashMap<>();
        remote.put("type", type);
        message.setRemoteExtension(remote);
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension());
        NIMClient.getService(ChatRoomServiceObserver.class).deliverReceiveMessage(new ArrayList<>(Arrays.asList(message)));
    }
}
