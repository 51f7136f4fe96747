package com.youdao.ydliveplayer.activity;

import static com.youdao.ydliveplayer.LiveRoomTestHost.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.adapter.ChatRoomAdapter2;
import com.youdao.ydchatroom.manager.LottieResManager;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.chatroom.H5CourseModel;
import com.youdao.ydchatroom.view.EnterRecordView;
import com.youdao.ydliveaddtion.fragment.EmoNickFragment;
import com.youdao.ydliveaddtion.fragment.pk.PkReviewFragment;
import com.youdao.ydliveaddtion.model.LiveButtonType;
import com.youdao.ydliveaddtion.model.LiveFloatButton;
import com.youdao.ydliveaddtion.PkCameraActivity;
import com.youdao.ydliveaddtion.view.BuyCourseView;
import com.youdao.ydliveaddtion.view.PkEnterView;
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment;
import com.youdao.ydliveplayer.fragment.LiveQuestionFragment;
import com.youdao.ydliveplayer.fragment.WebViewFragment;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.router.JumpRouter;
import com.youdao.router.JumpRouterManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Both live rooms open as the live entry starts them (with the account the app's start hands the
 * chat rooms) and show their chat list (the chat room's bindings inflate through the app's
 * data-binding mappers); the new room's messages bring up and close its games, the old room's its
 * question, quiz and diary page and, with their animation packages unzipped, its PK and voice
 * answer entries, and the old room hands the PK camera's photo in.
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
        if (!opened.get().isDestroyed()) {
            opened.pause().stop().destroy();
        }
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
    public void newRoomClosesTheKillGameItsMessageStarts() throws Exception {
        YDLiveActivity2 room = (YDLiveActivity2) (opened = Robolectric.buildActivity(YDLiveActivity2.class, entry(YDLiveActivity2.class)).setup()).get();
        LiveRoomTestHost.settle();
        YDChatRoomManager.getInstance().registerChatRoom(true);
        try {
            push(280, "{\"baseUrl\":\"https://game\",\"contestId\":\"k1\"}");
            // the game shows after the blackboard's 3 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNotNull(find(room.getSupportFragmentManager(), WebViewFragment.class).getView());
            push(281, "{}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            YDChatRoomManager.getInstance().registerChatRoom(false);
        }
        assertFalse(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WebViewFragment));
    }

    /** The buy-course card, clicked while the video is not playing (so no float window is made), opens its page. */
    @Test
    public void newRoomOpensTheBuyCoursePageWhileTheVideoIsNotPlaying() throws Exception {
        List<String> pages = new ArrayList<>();
        JumpRouterManager.Companion.setJumpRouter((JumpRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{JumpRouter.class}, (p, m, a) -> {
                    if (m.getName().equals("startWebViewActivity") && a != null && a.length == 2) {
                        pages.add((String) a[1]);
                    }
                    return m.getName().equals("hashCode") ? 0 : m.getReturnType() == boolean.class ? false : null;
                }));
        YDLiveActivity2 room = (YDLiveActivity2) (opened = Robolectric.buildActivity(YDLiveActivity2.class, entry(YDLiveActivity2.class)).setup()).get();
        LiveRoomTestHost.settle();
        BuyCourseView card = room.findViewById(R.id.buy_course_view);
        card.setCardData(new H5CourseModel("https://buy?id=1", "9", "19", "Course", "h1", "Teacher"), "c1", "s1", "l1");
        card.findViewById(com.youdao.ydliveaddtion.R.id.top_container).performClick();
        assertEquals(Arrays.asList("https://buy?id=1&inLoc=LiveRecomCourse_s1"), pages);
    }

    /** Once the room is closed, a float button coming up elsewhere no longer reaches its buy-course card. */
    @Test
    public void closedRoomLeavesItsBuyCourseCardToTheFloatButtons() throws Exception {
        YDLiveActivity2 room = (YDLiveActivity2) (opened = Robolectric.buildActivity(YDLiveActivity2.class, entry(YDLiveActivity2.class)).setup()).get();
        LiveRoomTestHost.settle();
        BuyCourseView card = room.findViewById(R.id.buy_course_view);
        opened.pause().stop().destroy();
        card.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new LiveFloatButton(true, LiveButtonType.VoiceButton));
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    /** The old room opens the question (70), the interaction quiz (220) and the photo diary's page (310) its messages start. */
    @Test
    public void oldRoomOpensThePagesItsMessagesStart() throws Exception {
        LiveServer.answer(request -> LiveServer.json(request.getPath().startsWith("/live/diary/get")
                ? "{\"issucc\":1,\"value\":{\"content\":{\"photo\":{\"guide\":\"Take a picture\",\"timeLimit\":0}}}}" : "{}"));
        YDLiveActivity room = (YDLiveActivity) (opened = Robolectric.buildActivity(YDLiveActivity.class, entry(YDLiveActivity.class)).setup()).get();
        LiveRoomTestHost.settle();
        androidx.fragment.app.FragmentManager fragments = room.getSupportFragmentManager();
        YDChatRoomManager.getInstance().registerChatRoom(true);
        try {
            push(70, "{\"testId\":\"t1\",\"quizId\":\"q1\",\"questionList\":\"[]\",\"minutes\":1}");
            push(220, "{\"interactId\":\"i1\",\"questionId\":\"q1\",\"url\":\"https://quiz\",\"minutes\":2}");
            push(310, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\",\"module\":\"photo\"}");
            LiveRoomTestHost.waitFor(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof DiaryFragmentFragment));
        } finally {
            YDChatRoomManager.getInstance().registerChatRoom(false);
        }
        assertEquals("q1", room.getQuestionStartModel().getQuizId());
        assertNotNull(find(fragments, LiveQuestionFragment.class).getView());
        assertTrue(room.isOnInteractiveQuiz());
        assertNotNull(find(fragments, WebViewFragment.class).getView());
    }

    /** With their packages unzipped, the PK start (250) and the voice answer (232) show their entries in the old room's live root. */
    @Test
    public void oldRoomShowsThePkAndVoiceAnswerEntries() throws Exception {
        LottieResManager packages = LottieResManager.getInstance(RuntimeEnvironment.getApplication());
        File pk = new File(packages.getUnZipPath("lottie_pk"));
        File voiceAnswer = new File(packages.getUnZipPath("lottie_voiceAnswer"));
        assertTrue(pk.mkdirs() && voiceAnswer.mkdirs());
        YDLiveActivity room = (YDLiveActivity) (opened = Robolectric.buildActivity(YDLiveActivity.class, entry(YDLiveActivity.class)).setup()).get();
        LiveRoomTestHost.settle();
        YDChatRoomManager.getInstance().registerChatRoom(true);
        try {
            push(250, "{\"pkId\":\"pk-3391\"}");
            push(232, "{\"voiceId\":\"vo-6\"}");
        } finally {
            YDChatRoomManager.getInstance().registerChatRoom(false);
        }
        LiveRoomTestHost.settle();
        ViewGroup root = room.findViewById(R.id.fragment_live_root);
        assertTrue(holds(root, PkEnterView.class));
        assertTrue(holds(root, EnterRecordView.class));
        // the other tests run without the packages
        assertTrue(pk.delete() && voiceAnswer.delete());
    }

    private static boolean holds(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The PK camera's photo, answered to the old room that started the camera, is handed in. */
    @Test
    public void oldRoomUploadsThePkPhoto() throws Exception {
        YDLiveActivity room = (YDLiveActivity) (opened = Robolectric.buildActivity(YDLiveActivity.class, entry(YDLiveActivity.class)).setup()).get();
        LiveRoomTestHost.settle();
        Intent camera = new Intent(room, PkCameraActivity.class);
        room.startActivityForResult(camera, 10050);
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("image_url", "https://img/1.jpg"));
        LiveRoomTestHost.waitFor(() -> LiveServer.paths().stream().anyMatch(p -> p.contains("pk/submit") && p.contains("imageUrl=https%3A%2F%2Fimg%2F1.jpg")));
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
