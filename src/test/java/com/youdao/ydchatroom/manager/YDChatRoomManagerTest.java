package com.youdao.ydchatroom.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher;
import com.youdao.ydchatroom.model.Announcement;
import com.youdao.ydchatroom.model.Message;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.ydinternet.VolleyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live chat room: entering (IM token and room status from the live server, login through the
 * IM client, which is never connected here), and the routing of what the room pushes: chat text,
 * announcements, the group filter and the custom messages that go to the live add-on dispatchers.
 */
@RunWith(RobolectricTestRunner.class)
public class YDChatRoomManagerTest {
    private final List<String> infos = new ArrayList<>();
    private final List<Message> chat = new ArrayList<>();
    private final List<Announcement> announcements = new ArrayList<>();
    private final List<String> dispatched = new ArrayList<>();
    private final List<String> micStops = new ArrayList<>();
    private Application app;
    private YDChatRoomManager manager;

    private final OnCustomAttachDispatcher dispatcher = new OnCustomAttachDispatcher() {
        @Override
        public boolean dispatch(int type, MsgAttachment attachMessage) {
            dispatched.add(type + ":" + ((CustomAttachment) attachMessage).getValue());
            return type == 245;
        }

        @Override
        public boolean status(String status) {
            dispatched.add("status:" + status);
            return true;
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LiveServer.answer(request -> request.getPath().contains("chatroom/imToken")
                ? LiveServer.json("{\"value\":{\"accid\":\"acc1\",\"token\":\"tok1\",\"userId\":\"u1\"}}")
                : LiveServer.json("{\"issucc\":1,\"value\":{\"isMute\":true}}"));
        LiveServer.initEnv(app);
        VolleyManager.init(app);
        YDChatRoomManager.init(app, null, false);
        manager = YDChatRoomManager.getInstance();
        manager.setRoomId("room1");
        manager.addCustomAttachDispatcher(dispatcher);
        manager.setOnReceiveCommonMsgListener(new CommonMsgListener());
        manager.setOnReceiveAnnouncementListener(announcements::addAll);
    }

    @After
    public void tearDown() throws Exception {
        manager.leaveChatRoom();
        manager.clearCustomAttachDispatcher();
        manager.registerChatRoom(false);
        VolleyManager.getInstance().release();
    }

    @Test
    public void enterChatRoomLoadsTokenAndStatusAndReportsTheRefusedLogin() throws Exception {
        boolean[] refused = new boolean[1];
        manager.enterChatRoom("c1", "l1", "live1", "7", false, new YDChatRoomManager.OnEnterChatRoomListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                refused[0] = true;
            }
        });
        waitFor(() -> refused[0] && dispatched.size() == 1);

        List<String> paths = LiveServer.paths();
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.contains("chatroom/imToken?")));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.contains(
                "chatroom/status?courseId=c1&lessonId=l1&liveId=live1&groupId=7")));
        // the token is kept for the next start, the IM login is refused (no connection)
        assertEquals("acc1", NIMAccountPreferences.getUserAccount());
        assertEquals("tok1", NIMAccountPreferences.getUserToken());
        assertTrue(infos.contains(app.getString(R.string.enter_chat_room_error)));
        // the status body reaches the dispatchers and the room mute is taken from it
        assertEquals("status:{\"isMute\":true}", dispatched.get(0));
        assertTrue(manager.isChatRoomGroupMute());
    }

    @Test
    public void pushedMessagesReachChatAnnouncementsAndDispatchers() {
        manager.registerChatRoom(true);
        ChatRoomMessage text = textMessage("hello", 1);
        ChatRoomMessage announcement = customMessage(10, "{\"value\":\" class starts \"}");
        ChatRoomMessage courseBreak = customMessage(245, "{\"url\":\"https://break\"}");
        ChatRoomMessage unknown = customMessage(999, "{}");
        deliver(text, announcement, courseBreak, unknown);

        assertEquals(2, chat.size());
        assertEquals("hello", chat.get(0).getContent());
        assertEquals(Integer.valueOf(1), chat.get(0).getRole());
        assertEquals("class starts", chat.get(1).getContent());
        assertEquals(2, chat.get(1).getType());
        assertEquals("class starts", announcements.get(0).getContent());
        assertEquals("class starts", manager.getLastAnnouncement().getContent());
        assertEquals(Arrays.asList("245:{\"url\":\"https://break\"}", "999:{}"), dispatched);
    }

    @Test
    public void groupFilterQuestionPairsAndStrictMode() {
        manager.registerChatRoom(true);
        manager.enterChatRoom("c1", "l1", "live1", "7", true, null);
        chat.clear();
        ChatRoomMessage otherGroup = textMessage("other group", 0);
        otherGroup.getRemoteExtension().put("g", new ArrayList<>(Arrays.asList(8)));
        ChatRoomMessage ownGroup = textMessage("own group", 0);
        ownGroup.getRemoteExtension().put("g", new ArrayList<>(Arrays.asList(7)));
        // a question start (70) closed (74) in the same batch is dropped; the dispatcher sees neither
        deliver(otherGroup, ownGroup, customMessage(70, "{}"), customMessage(74, "{\"testId\":\"t\"}"));
        assertEquals(1, chat.size());
        assertEquals("own group", chat.get(0).getContent());
        assertTrue(dispatched.isEmpty());

        // strict mode: at most chatLimit sends per window, each cut to wordLimit characters
        deliver(customMessage(211, "{\"strictMode\":true,\"chatLimit\":1,\"wordLimit\":3,\"chatInterval\":10}"));
        List<ChatRoomMessage> statuses = new ArrayList<>();
        NIMClient.getService(ChatRoomServiceObserver.class).observeMsgStatus(statuses::add, true);
        ChatRoomMessage first = ChatRoomMessageBuilder.createChatRoomTextMessage("room1", "abcdef");
        manager.sendMessage(first);
        manager.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage("room1", "second"));
        assertEquals("abc", first.getContent());
        assertEquals(1, statuses.size());
        assertEquals(MsgStatusEnum.fail, statuses.get(0).getStatus());
    }

    @Test
    public void notificationsMuteTheRoomAndRepeatedMicStopsAreDropped() {
        manager.registerChatRoom(true);
        ChatRoomMessage muted = new ChatRoomMessage();
        muted.setMsgType(MsgTypeEnum.notification);
        ChatRoomNotificationAttachment mute = new ChatRoomNotificationAttachment();
        mute.setType(NotificationType.ChatRoomRoomMuted);
        muted.setAttachment(mute);
        deliver(muted);
        assertTrue(manager.isChatRoomMute());
        assertTrue(infos.contains(app.getString(R.string.chatroom_mute_add)));
        ChatRoomNotificationAttachment demute = new ChatRoomNotificationAttachment();
        demute.setType(NotificationType.ChatRoomRoomDeMuted);
        muted.setAttachment(demute);
        deliver(muted);
        assertFalse(manager.isChatRoomMute());

        // the teacher's mic notifications come as custom notifications; a repeat of the same stop is dropped
        for (String content : Arrays.asList("{\"type\":138}", "{\"type\":138}", "{\"type\":144}")) {
            CustomNotification notification = new CustomNotification();
            notification.setContent(content);
            NIMClient.getService(MsgServiceObserve.class).deliverCustomNotification(notification);
        }
        assertEquals(Arrays.asList("stop 0", "stop 1"), micStops);
    }

    private void deliver(ChatRoomMessage... messages) {
        NIMClient.getService(ChatRoomServiceObserver.class).deliverReceiveMessage(new ArrayList<>(Arrays.asList(messages)));
    }

    private static ChatRoomMessage textMessage(String text, int role) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("room1", text);
        message.setRemoteExtension(new HashMap<>());
        ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
        Map<String, Object> sender = new HashMap<>();
        sender.put("role", role);
        extension.setSenderExtension(sender);
        message.setChatRoomMessageExtension(extension);
        return message;
    }

    static ChatRoomMessage customMessage(int type, String value) {
        ChatRoomMessage message = new ChatRoomMessage();
        message.setMsgType(MsgTypeEnum.custom);
        message.setAttachment(new CustomAttachment(value));
        Map<String, Object> remote = new HashMap<>();
        remote.put("type", type);
        message.setRemoteExtension(remote);
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension());
        return message;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private class CommonMsgListener implements YDChatRoomManager.OnReceiveCommonMsgListener {
        @Override
        public void onEvent(List<Message> messages) {
            chat.addAll(messages);
        }

        @Override
        public void onInfo(String content) {
            infos.add(content);
        }

        @Override
        public void onMute(boolean state) {
        }

        @Override
        public void onMicAvailable(int type) {
        }

        @Override
        public void onMicUnavailable(int type) {
        }

        @Override
        public void onMicAccept(int type) {
        }

        @Override
        public void onMicStop(int type) {
            micStops.add("stop " + type);
        }

        @Override
        public void onMicException() {
        }

        @Override
        public void onMicCommon(String sendUserId, String nickName, String value) {
        }

        @Override
        public void onChatRoomGroupMute(boolean open) {
        }
    }
}
