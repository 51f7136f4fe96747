package com.youdao.ydliveaddtion.helper;

import static com.youdao.ydliveplayer.LiveRoomTestHost.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydliveaddtion.R;
import com.youdao.ydliveaddtion.dispatcher.QinziDiaryDispatcher;
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent;
import com.youdao.ydliveaddtion.fragment.QinziDiaryRecordFragment;
import com.youdao.ydliveaddtion.fragment.QinziDiaryRecordResultFragment;
import com.youdao.ydliveaddtion.model.LiveCommonInfo;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;

/**
 * The parent-child diary as the live room wires it: the room's diary messages (310 start, 311
 * stop, 312 close) reach the helper through its dispatcher; a voice diary opens the record screen
 * in the room with the server's guide, a photo diary asks the room for its diary page.
 */
@RunWith(RobolectricTestRunner.class)
public class QinziDiaryHelperTest {
    private final List<DiaryPhotoEvent> pages = new ArrayList<>();
    private YDChatRoomManager manager;
    private AppCompatActivity room;
    private RelativeLayout parent;
    private QinziDiaryHelper helper;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        LiveServer.answer(request -> request.getPath().equals("/live/diary/get?diaryId=d1")
                ? LiveServer.json("{\"issucc\":1,\"value\":{\"content\":{"
                        + "\"parentVoice\":{\"guide\":\"Tell us about the game\",\"timeLimit\":60,\"type\":\"text\",\"text\":\"Who won?\"},"
                        + "\"photo\":{\"guide\":\"Take a picture\",\"timeLimit\":0}}}}")
                : LiveServer.json("{}"));
        manager = YDChatRoomManager.getInstance();
        manager.registerChatRoom(true);
        room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new RelativeLayout(room);
        parent.setId(View.generateViewId());
        room.setContentView(parent);
        helper = new QinziDiaryHelper(room, new LiveCommonInfo("c1", "l1", "live1", "g1", false), parent.getId(), false);
        manager.addCustomAttachDispatcher(new QinziDiaryDispatcher(helper));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        manager.clearCustomAttachDispatcher();
        manager.registerChatRoom(false);
    }

    @Subscribe
    public void onPage(DiaryPhotoEvent event) {
        pages.add(event);
    }

    private Fragment recordScreen() {
        room.getSupportFragmentManager().executePendingTransactions();
        return room.getSupportFragmentManager().findFragmentById(parent.getId());
    }

    @Test
    public void voiceDiaryOpensTheRecordScreenWhichStopAndCloseEnd() throws Exception {
        push(310, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\",\"module\":\"parentVoice\"}");
        LiveRoomTestHost.waitFor(() -> recordScreen() != null);
        View screen = recordScreen().requireView();
        assertTrue(recordScreen() instanceof QinziDiaryRecordFragment);
        assertEquals("Tell us about the game", ((TextView) screen.findViewById(R.id.tv_guide)).getText().toString());
        assertEquals("Who won?", ((TextView) screen.findViewById(R.id.addition_guide_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_record).getVisibility());

        // the teacher stops it before anything was recorded: the screen turns to the ended diary
        push(311, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\"}");
        LiveRoomTestHost.waitFor(() -> recordScreen() != null && recordScreen().getView() != null && recordScreen().requireView() != screen);
        View ended = recordScreen().requireView();
        assertEquals(View.VISIBLE, ended.findViewById(R.id.layout_result).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.layout_result_stop_unsubmit).getVisibility());

        // a stop or close of another diary is not this one's
        push(312, "{\"diaryId\":\"d2\",\"diaryInteractId\":\"i2\"}");
        assertNotNull(recordScreen());
        push(312, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\"}");
        assertNull(recordScreen());
        assertTrue(pages.isEmpty());
    }

    /** A voice diary already running when the room joins still opens when its answer lookup fails. */
    @Test
    public void runningVoiceDiaryOpensWhenTheAnswerLookupFails() throws Exception {
        LiveServer.answer(request -> request.getPath().startsWith("/live/diary/answer")
                ? new MockResponse().setResponseCode(500)
                : LiveServer.json("{\"issucc\":1,\"value\":{\"content\":{"
                        + "\"parentVoice\":{\"guide\":\"Tell us about the game\",\"timeLimit\":60}}}}"));
        new QinziDiaryDispatcher(helper).status("{\"diary\":{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\",\"module\":\"parentVoice\"}}");
        LiveRoomTestHost.waitFor(() -> recordScreen() != null);
        assertEquals("Tell us about the game", ((TextView) recordScreen().requireView().findViewById(R.id.tv_guide)).getText().toString());
    }

    @Test
    public void resultPageComesBackWithItsTipWhenTheRoomIsRecreatedAndItsConfirmClosesIt() {
        ActivityController<AppCompatActivity> recreated = Robolectric.buildActivity(AppCompatActivity.class).setup();
        QinziDiaryRecordResultFragment.Companion.showQinziDiaryRecordResultFragment(
                new WeakReference<>(recreated.get()), true, "Diary sent", null);
        recreated.get().getSupportFragmentManager().executePendingTransactions();
        recreated.recreate();
        QinziDiaryRecordResultFragment.Companion.setQinziDiaryRecordResultFragment(null);

        Fragment page = recreated.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Diary sent", ((TextView) page.requireView().findViewById(R.id.tv_result_succuss_tip_text)).getText().toString());
        page.requireView().findViewById(R.id.btn_result_succuss_confirm).performClick();
        recreated.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(recreated.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void photoDiaryAsksTheRoomForItsPage() throws Exception {
        push(310, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\",\"module\":\"photo\"}");
        LiveRoomTestHost.waitFor(() -> !pages.isEmpty());
        assertEquals(DiaryPhotoEvent.TYPE_START, pages.get(0).type);
        assertEquals("i1", pages.get(0).diaryInteractId);
        push(311, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\"}");
        push(312, "{\"diaryId\":\"d1\",\"diaryInteractId\":\"i1\"}");
        assertEquals(Arrays.asList(DiaryPhotoEvent.TYPE_START, DiaryPhotoEvent.TYPE_STOP, DiaryPhotoEvent.TYPE_CLOSE),
                Arrays.asList(pages.get(0).type, pages.get(1).type, pages.get(2).type));
        assertNull(recordScreen());
    }
}
