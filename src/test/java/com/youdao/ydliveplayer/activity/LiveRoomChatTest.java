package com.youdao.ydliveplayer.activity;

import static com.youdao.ydliveplayer.LiveRoomTestHost.push;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.youdao.ydchatroom.adapter.ChatRoomAdapter2;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydliveaddtion.fragment.EmoNickFragment;
import com.youdao.ydliveaddtion.fragment.pk.PkReviewFragment;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.model.ValidateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Both live rooms open as the live entry starts them (with the account the app's start hands the
 * chat rooms) and show their chat list (the chat room's bindings inflate through the app's
 * data-binding mappers); the new room's messages bring up its games.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {
    private ActivityController<?> opened;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
    }

    /** Closes the room: until then its message dispatchers stay with the chat room manager. */
    @After
    public void tearDown() {
        opened.pause().stop().destroy();
    }

    private static Intent entry(Class<?> room) {
        ValidateInfo info = new ValidateInfo();
        info.setLiveId("l1");
        info.setGroupId("g1");
        info.setChatRoomID("r1");
        return new Intent(RuntimeEnvironment.getApplication(), room)
                .putExtra(YDLiveManager.COURSE_ID, "c1")
                .putExtra(YDLiveManager.LESSON_ID, "s1")
                .putExtra(YDLiveManager.LIVE_ID, "l1")
                .putExtra(YDLiveManager.DATA_VALIDATE, info);
    }

    @Test
    public void newRoomShowsItsChatList() throws Exception {
        YDLiveActivity2 room = (YDLiveActivity2) (opened = Robolectric.buildActivity(YDLiveActivity2.class, entry(YDLiveActivity2.class)).setup()).get();
        LiveRoomTestHost.settle();
        RecyclerView list = findChatList(room.getWindow().getDecorView());
        assertNotNull("no chat list", list);
        assertTrue(list.getAdapter() instanceof ChatRoomAdapter2);
    }

    @Test
    public void newRoomShowsTheNicknameGameAndThePkReviewItsMessagesStart() throws Exception {
        YDLiveActivity2 room = (YDLiveActivity2) (opened = Robolectric.buildActivity(YDLiveActivity2.class, entry(YDLiveActivity2.class)).setup()).get();
        LiveRoomTestHost.settle();
        // the room's messages, as its chat room hands them over
        YDChatRoomManager.getInstance().registerChatRoom(true);
        try {
            push(270, "{\"id\":\"n1\",\"emoType\":1}");
            push(259, "{}");
        } finally {
            YDChatRoomManager.getInstance().registerChatRoom(false);
        }
        LiveRoomTestHost.settle();
        androidx.fragment.app.FragmentManager fragments = room.getSupportFragmentManager();
        assertNotNull(((EmoNickFragment) find(fragments, EmoNickFragment.class)).getView().findViewById(com.youdao.ydliveaddtion.R.id.v_nick_list));
        assertNotNull(find(fragments, PkReviewFragment.class).getView());
    }

    @Test
    public void oldRoomShowsItsChatList() throws Exception {
        YDLiveActivity room = (YDLiveActivity) (opened = Robolectric.buildActivity(YDLiveActivity.class, entry(YDLiveActivity.class)).setup()).get();
        LiveRoomTestHost.settle();
        androidx.fragment.app.Fragment chat = findChatRoom(room.getSupportFragmentManager());
        assertNotNull("no chat room", chat);
        assertNotNull(chat.getView().findViewById(com.youdao.ydchatroom.R.id.recyclerView));
    }

    private static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + manager.getFragments());
    }

    private static androidx.fragment.app.Fragment findChatRoom(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof com.youdao.ydchatroom.fragment.ChatRoomFragment) {
                return f;
            }
            androidx.fragment.app.Fragment found = findChatRoom(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView findChatList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChatRoomAdapter2) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findChatList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
