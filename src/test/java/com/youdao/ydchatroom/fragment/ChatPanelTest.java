/*
 * Hosts the chat input and announcement fragments in a real FragmentActivity and drives them
 * through their views, recording listener callbacks in one list so both their content and their
 * order can be asserted. The announcement test first registers the room manager and pushes a
 * custom type-10 message through the IM client's receive observer. Only then does it attach a new
 * AnnouncementFragment, so the text shown must come from what the manager kept. tearDown
 * unregisters the manager, so the registration made by one test does not carry into the next.
 */
package com.youdao.ydchatroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat panel of the live room: the text input sends the trimmed text and closes, and the
 * announcement the room pushes is shown with its links handed to the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPanelTest {
    /**
     * Filled by the input and link listeners; the tests compare it with the exact expected
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A field initializer runs for each test method because JUnit creates a new test object per
     * method, so every test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void tearDown() {
        YDChatRoomManager.getInstance().registerChatRoom(false);
    }

    @Test
    public void inputSendsTrimmedTextAndCloses() {
        ChatInputFragment input = new ChatInputFragment();
        input.setFragmentListener(new ChatInputFragment.ChatInputFragmentListener() {
            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }

            @Override
            public void onSend(String msg) {
                calls.add("send " + msg);
            }
        });
        // commitNow attaches the fragment synchronously, so requireView and the lookups just after
        // it already find the inflated views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, input).commitNow();

        EditText edit = input.requireView().findViewById(R.id.et_input);
        // Whitespace-only input must send nothing and must not close the panel, which is why the
        // list is still empty after the click.
        edit.setText("   ");
        input.requireView().findViewById(R.id.tv_send).performClick();
        assertTrue(calls.isEmpty());
        edit.setText("  good move  ");
        // Surrounding spaces are trimmed, so "  good move  " is sent as "good move". The send is
        // recorded before the dismiss, and idling the main looper lets the removal finish before
        // isAdded is checked.
        input.requireView().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("send good move", "dismiss"), calls);
        assertFalse(input.isAdded());
    }

    @Test
    public void pushedAnnouncementIsShownWithItsLinks() {
        YDChatRoomManager manager = YDChatRoomManager.getInstance();
        // The manager is initialised with the application before registerChatRoom(true), so its
        // observers are in place when the message is delivered below.
        YDChatRoomManager.init(RuntimeEnvironment.getApplication(), null, false);
        manager.registerChatRoom(true);
        ChatRoomMessage message = new ChatRoomMessage();
        message.setMsgType(MsgTypeEnum.custom);
        // The value is JSON whose string holds an HTML anchor. The panel shows only the anchor
        // text, giving "Homework: page 3", plus one ClickableSpan whose click passes the href to
        // the listener.
        message.setAttachment(new CustomAttachment(
                "{\"value\":\"Homework: <a href=\\\"https://hw.page\\\">page 3</a>\"}"));
        Map<String, Object> remote = new HashMap<>();
        // Remote-extension type 10 is the custom type the manager routes as an announcement, as
        // the manager test also shows.
        remote.put("type", 10);
        message.setRemoteExtension(remote);
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension());
        NIMClient.getService(ChatRoomServiceObserver.class).deliverReceiveMessage(new ArrayList<>(Arrays.asList(message)));

        AnnouncementFragment announcement = AnnouncementFragment.newInstance();
        announcement.setOnLinkClickListener(url -> calls.add("link " + url));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, announcement).commitNow();

        TextView text = announcement.requireView().findViewById(R.id.tv_announce);
        assertEquals("Homework: page 3", text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // onClick is called on the span directly rather than through a touch, so the assertion
        // covers only the span-to-listener path.
        links[0].onClick(text);
        assertEquals(Arrays.asList("link https://hw.page"), calls);
    }
}
