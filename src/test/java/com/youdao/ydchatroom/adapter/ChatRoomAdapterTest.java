package com.youdao.ydchatroom.adapter;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.youdao.ydchatroom.manager.YDChatRoomManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat list of the live room: history, which the room hands over newest first, is shown
 * oldest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomAdapterTest {

    @After
    public void tearDown() {
        YDChatRoomManager.getInstance().setSeeTeacherOnly(false);
        YDChatRoomManager.getInstance().getAllMessage().clear();
    }

    @Test
    public void teacherOnlyHistoryIsShownOldestFirst() {
        YDChatRoomManager.getInstance().setSeeTeacherOnly(true);
        ChatRoomAdapter adapter = new ChatRoomAdapter(RuntimeEnvironment.getApplication());
        adapter.setValues(new ArrayList<>());
        adapter.addHistoryChatMessages(Arrays.asList(teacherMessage("second"), teacherMessage("first")));
        assertEquals("first", adapter.getMessages().get(0).getContent());
        assertEquals("second", adapter.getMessages().get(1).getContent());
    }

    private static ChatRoomMessage teacherMessage(String text) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("room1", text);
        ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
        Map<String, Object> sender = new HashMap<>();
        sender.put("role", 1);
        extension.setSenderExtension(sender);
        message.setChatRoomMessageExtension(extension);
        return message;
    }
}
