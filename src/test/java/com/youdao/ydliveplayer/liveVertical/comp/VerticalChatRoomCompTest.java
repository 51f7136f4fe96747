package com.youdao.ydliveplayer.liveVertical.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.ydchatroom.model.Message;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vertical live room's chat list as messages of the room arrive. */
@RunWith(RobolectricTestRunner.class)
public class VerticalChatRoomCompTest {

    private static List<Message> messages(int count) {
        List<Message> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Message message = new Message("Teacher", "message " + i, true);
            message.setType(1);
            message.setRole(6);
            list.add(message);
        }
        return list;
    }

    @Test
    public void newMessageFollowsAtTheBottomButLeavesAReaderOfOlderOnesWhereHeIs() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VerticalChatRoomComp chat = new VerticalChatRoomComp(room);
        room.setContentView(chat);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        chat.addNormalMsg(messages(40));
        shadowOf(Looper.getMainLooper()).idle();
        chat.addNormalMsg(messages(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, layout.findLastVisibleItemPosition());

        // the user scrolls up to read older messages, and another one arrives
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        chat.addNormalMsg(messages(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(layout.findLastVisibleItemPosition()), layout.findLastVisibleItemPosition() < 20);
    }
}
