package com.youdao.ydliveaddtion.dispatcher;

import static com.youdao.ydliveplayer.LiveRoomTestHost.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.CourseBreakModel;
import com.youdao.ydchatroom.model.InteractionQuizModel;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract;
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizPresenter;
import com.youdao.ydchatroom.model.chatroom.FocusModeDetail;
import com.youdao.ydchatroom.model.chatroom.H5CourseModel;
import com.youdao.ydliveaddtion.R;
import com.youdao.ydliveaddtion.dialog.InspireDialog;
import com.youdao.ydliveaddtion.dialog.LiveCouponReceiveDialog;
import com.youdao.ydliveaddtion.event.CourseBreakEvent;
import com.youdao.ydliveaddtion.fragment.CourseBreakFragment;
import com.youdao.ydliveaddtion.fragment.EmoNickFragment;
import com.youdao.ydliveaddtion.helper.CourseBreakHelper;
import com.youdao.ydliveaddtion.helper.InspireHelper;
import com.youdao.ydliveaddtion.helper.InteractHelper;
import com.youdao.ydliveaddtion.helper.LotteryHelper;
import com.youdao.ydliveaddtion.listener.BuyCourseHelper;
import com.youdao.ydliveaddtion.listener.BuyCourseListener;
import com.youdao.ydliveaddtion.listener.CouponHelper;
import com.youdao.ydliveaddtion.listener.CourseBreakListener;
import com.youdao.ydliveaddtion.listener.EmoNickUI;
import com.youdao.ydliveaddtion.listener.InteractListener;
import com.youdao.ydliveaddtion.listener.KillGameUI;
import com.youdao.ydliveaddtion.listener.PKListener;
import com.youdao.ydliveaddtion.listener.PracticeListener;
import com.youdao.ydliveaddtion.model.EmoNickModel;
import com.youdao.ydliveaddtion.model.Goal;
import com.youdao.ydliveaddtion.model.LiveCommonInfo;
import com.youdao.ydliveaddtion.model.NickDataModel;
import com.youdao.ydliveaddtion.model.PKModel;
import com.youdao.ydliveaddtion.model.PracticeModel;
import com.youdao.ydliveaddtion.view.InteractiveEnterView;
import com.youdao.ydliveaddtion.view.LotteryEnterView;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live add-ons as the live room wires them: each dispatcher is registered with the chat room
 * manager, and the custom messages the room pushes (type in the remote extension, JSON payload in
 * the attachment) drive its helper or listener. The room status the manager loads restores what
 * was on when the user came in. The animations these open (the blackboard before a quiz or a kill
 * game, the break's pull, the emoji nickname, the fetched coupon, the inspire dialogs) load from
 * the app's assets, and what waits for their end goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAddtionDispatchersTest {
    private final List<Object> events = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private YDChatRoomManager manager;
    private LiveInteractionQuizPresenter quiz;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        LiveServer.answer(request -> LiveServer.json("{\"issucc\":1,\"value\":{\"list\":[]}}"));
        YDChatRoomManager.init(RuntimeEnvironment.getApplication(), null, false);
        manager = YDChatRoomManager.getInstance();
        manager.registerChatRoom(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        manager.clearCustomAttachDispatcher();
        manager.registerChatRoom(false);
    }

    @Subscribe
    public void onEvent(CourseBreakEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(FocusModeDetail event) {
        events.add(event);
    }

    /** As the live room hands the chat room's quiz messages to its quiz presenter. */
    @Subscribe
    public void onEvent(InteractionQuizModel model) {
        if (quiz != null) {
            quiz.handleMessage(model);
        }
    }

    /** A signed-in account as the sign-in service reports it. */
    private static final class SignedIn extends YDBaseAccountInfo {
        @Override public boolean isLogin() { return true; }
        @Override public String getUserId() { return "u1"; }
        @Override public String getOriginalUserId() { return "u1"; }
        @Override public String getNickName() { return "n"; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return "sid=1"; }
        @Override public String getLoginCookie() { return "sid=1"; }
        @Override public String getSessionCookie() { return "sid=1"; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return Collections.singletonMap("Cookie", "sid=1"); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    }

    /** Runs the clock on, as frames of an animation pass. */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The window manager's word that a window is shown, which Robolectric does not give: animations play only then. */
    private static void shown(Window window) {
        ((ViewRootImpl) window.getDecorView().getParent()).dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loaded(LottieAnimationView view) throws InterruptedException {
        LiveRoomTestHost.waitFor(() -> view.getComposition() != null);
    }

    @Test
    public void buyCourseCardShowsTheCourseOfTheMessageAndOfTheStatus() {
        BuyCourseHelper helper = new BuyCourseHelper(new BuyCourseListener() {
            @Override
            public void show(H5CourseModel h5Course) {
                calls.add("show " + h5Course.getTitle());
            }

            @Override
            public void remove() {
                calls.add("remove");
            }
        });
        BuyCourseDispatcher dispatcher = new BuyCourseDispatcher(helper);
        manager.addCustomAttachDispatcher(dispatcher);
        push(203, "{\"title\":\"Go basics\",\"minPrice\":\"9\",\"teacherName\":\"T\"}");
        assertEquals(Arrays.asList("show Go basics"), calls);

        // the room status brings back a card that was up before the user came in
        assertTrue(dispatcher.status("{\"h5Course\":{\"title\":\"Chess\"}}"));
        assertFalse(dispatcher.status(null));
        assertEquals("show Chess", calls.get(1));
        EventBus.getDefault().unregister(helper);
    }

    @Test
    public void couponMessageOpensTheReceiveDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponHelper helper = new CouponHelper(activity, "live1", "7", "l1", "c1", true, new FrameLayout(activity), false);
        manager.addCustomAttachDispatcher(new CouponDispatcher(helper));
        push(248, "{\"id\":31,\"num\":2,\"teacherName\":\"Teacher Wang\",\"coupon\":{\"id\":31,\"promotionPrice\":20.0,"
                + "\"category\":1,\"scopeShortDesc\":\"all courses\",\"description\":\"\",\"scopeDesc\":\"\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveCouponReceiveDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(helper.getCouponIds().contains(31));

        // getting it: the fetched coupon's animation plays, and at its end a tap outside closes the dialog
        LiveCouponReceiveDialog dialog = (LiveCouponReceiveDialog) ShadowDialog.getLatestDialog();
        shown(dialog.getWindow());
        YDAccountInfoManager.setYdAccountInfo(new SignedIn());
        LiveServer.answer(request -> LiveServer.json("{\"data\":[1]}"));
        dialog.findViewById(R.id.coupon_get).performClick();
        loaded(dialog.findViewById(R.id.coupon_animation));
        play(1000);
        dialog.findViewById(R.id.dialog_background).performClick();
        assertFalse(dialog.isShowing());
        LiveServer.initEnv(RuntimeEnvironment.getApplication());
        // a payload that is not a coupon is still claimed, and opens nothing
        ShadowDialog.reset();
        push(248, "not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void courseBreakStartsAndEndsTheBreak() {
        List<CourseBreakModel> started = new ArrayList<>();
        CourseBreakDispatcher dispatcher = new CourseBreakDispatcher(new CourseBreakListener() {
            @Override
            public void start(CourseBreakModel model) {
                started.add(model);
            }

            @Override
            public void needBackToLand() {
            }

            @Override
            public void end() {
                calls.add("end");
            }

            @Override
            public void startWebViewFragment(String url, String title) {
            }
        });
        manager.addCustomAttachDispatcher(dispatcher);
        push(245, "{\"url\":\"https://break.page\"}");
        push(246, "{}");
        assertEquals("https://break.page", started.get(0).getUrl());
        assertEquals(Arrays.asList("end"), calls);
        assertEquals(Arrays.asList(new CourseBreakEvent(true), new CourseBreakEvent(false)), events);

        // a break without a page, or one that does not parse, still tells the room a break started
        events.clear();
        push(245, "{\"url\":\"\"}");
        push(245, "[broken");
        assertEquals(1, started.size());
        assertEquals(Arrays.asList(new CourseBreakEvent(true), new CourseBreakEvent(true)), events);
        // status: a rest block that is on restarts the break, no rest block is not handled
        assertTrue(dispatcher.status("{\"rest\":{\"url\":\"https://again\",\"status\":true}}"));
        assertEquals("https://again", started.get(1).getUrl());
        assertFalse(dispatcher.status("{}"));
    }

    @Test
    public void roomStatusThatDoesNotParseIsNotHandled() {
        BuyCourseHelper helper = new BuyCourseHelper(new BuyCourseListener() {
            @Override
            public void show(H5CourseModel h5Course) {
                calls.add("show " + h5Course.getTitle());
            }

            @Override
            public void remove() {
                calls.add("remove");
            }
        });
        assertFalse(new BuyCourseDispatcher(helper).status(""));
        assertFalse(new CourseBreakDispatcher(null).status(""));
        assertFalse(new QinziDiaryDispatcher(null).status(""));
        assertTrue(calls.isEmpty());
        EventBus.getDefault().unregister(helper);
    }

    @Test
    public void courseBreakStatusWithoutItsOnFlagRestartsNothing() {
        List<CourseBreakModel> started = new ArrayList<>();
        CourseBreakDispatcher dispatcher = new CourseBreakDispatcher(new CourseBreakListener() {
            @Override
            public void start(CourseBreakModel model) {
                started.add(model);
            }

            @Override
            public void needBackToLand() {
            }

            @Override
            public void end() {
            }

            @Override
            public void startWebViewFragment(String url, String title) {
            }
        });
        assertTrue(dispatcher.status("{\"rest\":{\"url\":\"https://again\"}}"));
        assertTrue(started.isEmpty());
    }

    @Test
    public void focusModeTogglesAreAnnounced() {
        manager.addCustomAttachDispatcher(new FocusModeDispatcher());
        push(314, "{}");
        push(315, "{}");
        assertEquals(Arrays.asList(new FocusModeDetail(false, true), new FocusModeDetail(false, false)), events);
    }

    @Test
    public void inspireResultCallsTheRoom() {
        manager.addCustomAttachDispatcher(new InspireDispatcher(() -> {
            calls.add("inspire");
            return kotlin.Unit.INSTANCE;
        }));
        push(290, "{}");
        push(291, "{}");
        assertEquals(Arrays.asList("inspire"), calls);
    }

    @Test
    public void lotteryStartShowsTheKeyButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        LotteryHelper helper = new LotteryHelper(activity, new LiveCommonInfo("c1", "l1", "live1", "7", false),
                android.R.id.content, false);
        helper.setLotteryListener(new LotteryHelper.LotteryListener() {
            @Override
            public void onPreDeal() {
            }

            @Override
            public void onAfterDeal() {
            }

            @Override
            public FrameLayout getEnterViewContainer() {
                return container;
            }

            @Override
            public FrameLayout getTimerPopWindowContainer() {
                return container;
            }

            @Override
            public FrameLayout getXuebeiPopWindowContainer() {
                return container;
            }
        });
        push(263, "{\"id\":5,\"key\":\"lucky\",\"duration\":60}");
        assertTrue(container.getChildAt(0) instanceof LotteryEnterView);
        assertEquals(activity.getString(R.string.lottery_start), ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(helper);
    }

    @Test
    public void lotteryEntryThatDoesNotParseOpensNothing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LotteryHelper helper = new LotteryHelper(activity, new LiveCommonInfo("c1", "l1", "live1", "7", false),
                android.R.id.content, false);
        assertTrue(new LotteryDispatcher(helper).dispatch(263, new CustomAttachment("")));
        EventBus.getDefault().unregister(helper);
    }

    @Test
    public void pkStartGoesToTheListenerOrAsksAVisitorToLogIn() {
        PKListener listener = new PKListener() {
            @Override
            public void toast(String msg) {
                calls.add("toast " + msg);
            }

            @Override
            public void pkResult(PKModel model) {
            }

            @Override
            public void pkStart(PKModel model) {
                calls.add("start " + model.getPkId());
            }

            @Override
            public void pkMatch() {
            }

            @Override
            public void pkEnd() {
            }

            @Override
            public void pkReview() {
            }
        };
        manager.addCustomAttachDispatcher(new PkDispatcher(listener, false));
        push(250, "{\"pkId\":\"pk1\"}");
        assertEquals(Arrays.asList("start pk1"), calls);
        assertEquals("pk1", manager.getPkId());

        manager.clearCustomAttachDispatcher();
        manager.addCustomAttachDispatcher(new PkDispatcher(listener, true));
        push(250, "{\"pkId\":\"pk2\"}");
        assertEquals("toast 请登录,参与下次PK", calls.get(1));
        assertEquals("pk2", manager.getPkId());
    }

    @Test
    public void practiceOpensAndCloses() {
        List<PracticeModel> opened = new ArrayList<>();
        manager.addCustomAttachDispatcher(new PracticeDispatcher(new PracticeListener() {
            @Override
            public void openPractice(PracticeModel model) {
                opened.add(model);
            }

            @Override
            public void closePractice() {
                calls.add("close");
            }
        }));
        push(201, "{\"icodeId\":\"i9\",\"url\":\"https://practice\"}");
        push(202, "{}");
        assertEquals("i9", opened.get(0).getIcodeId());
        assertEquals("https://practice", opened.get(0).getUrl());
        assertEquals(Arrays.asList("close"), calls);
    }

    @Test
    public void courseBreakPageShowsItsPullAnimations() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the live room does: the break page over the room, closed at the break's end
        CourseBreakListener room = new CourseBreakListener() {
            @Override
            public void start(CourseBreakModel model) {
                CourseBreakHelper.INSTANCE.showCourseBreakFragment(android.R.id.content, model.getUrl());
            }

            @Override
            public void needBackToLand() {
            }

            @Override
            public void end() {
                CourseBreakHelper.INSTANCE.removeCourseBreakFragment();
            }

            @Override
            public void startWebViewFragment(String url, String title) {
            }
        };
        CourseBreakHelper.INSTANCE.init(activity, room, new LiveCommonInfo("c1", "l1", "live1", "7", false));
        manager.addCustomAttachDispatcher(new CourseBreakDispatcher(room));
        push(245, "{\"url\":\"https://break.page\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof CourseBreakFragment);
        loaded(page.requireView().findViewById(R.id.pull_j));
        loaded(page.requireView().findViewById(R.id.pull_hand));

        push(246, "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void quizAndKillGameOpenOverTheBlackboard() throws Exception {
        YDAccountInfoManager.setYdAccountInfo(new SignedIn());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // as the live room does: a quiz (220) or a kill game (280) first shows the blackboard for 3 s
        InteractHelper interact = new InteractHelper(activity, new InteractListener() {
            @Override public boolean isThreeSplitScreen() { return false; }
            @Override public boolean isLive() { return true; }
            @Override public boolean isLandscape() { return false; }
            @Override public ViewGroup heibanjiContainer() { return container; }
            @Override public ViewGroup lookAnswerButtonContainer() { return container; }
            @Override public String questionId() { return "q1"; }
            @Override public String lessonId() { return "l1"; }
            @Override public String courseId() { return "c1"; }
        });
        quiz = new LiveInteractionQuizPresenter(activity, "c1", "l1", true, "live1", false, new LiveInteractionQuizContract.View() {
            @Override public void onInteractionQuizStart(String url, String interactId) {
                calls.add("quiz " + interactId);
                interact.showHeibanji();
            }
            @Override public void onInteractionQuizEnd() { }
            @Override public void onInteractionQuizClose(boolean immediate) { }
            @Override public void showToast(String msg) { }
        });
        manager.addCustomAttachDispatcher(new KillGameDispatcher(new KillGameUI() {
            @Override public void onKillGameStart(String url) {
                calls.add("game " + url);
                interact.showHeibanji();
            }
            @Override public void onKillGameEnd() { }
        }));
        try {
            push(220, "{\"interactId\":\"i1\",\"questionId\":\"q1\",\"url\":\"https://quiz\",\"minutes\":2}");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(container.getChildAt(0) instanceof InteractiveEnterView);
            loaded((InteractiveEnterView) container.getChildAt(0));
            play(3000);
            assertEquals(0, container.getChildCount());

            push(280, "{\"baseUrl\":\"https://game\",\"contestId\":\"k1\"}");
            assertTrue(container.getChildAt(0) instanceof InteractiveEnterView);
            loaded((InteractiveEnterView) container.getChildAt(0));
            assertEquals(Arrays.asList("quiz i1", "game https://game?contestId=k1"), calls);
        } finally {
            quiz = null;
            interact.release();
            LiveServer.initEnv(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void emojiNicknameShowsItsAnimationUntilItsEnd() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EmoNickFragment[] page = new EmoNickFragment[1];
        // as the live room does: the page for the message's emoji, closed by the end message
        manager.addCustomAttachDispatcher(new EmoNickDispatcher(new EmoNickUI() {
            @Override
            public void onEmoNickStart(NickDataModel m) {
                page[0] = new EmoNickFragment();
                page[0].putBundle("c1", "l1", "live1", "7", m.getEmoType(), m.getId(), true);
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page[0]).commitNow();
            }

            @Override
            public void onEmoNickEnd() {
                page[0].close();
            }

            @Override
            public void onEmoNickListChanged(ArrayList<EmoNickModel> list) {
            }
        }));
        for (int type = 1; type <= 4; type++) {
            push(270, "{\"id\":\"w" + type + "\",\"emoType\":" + type + "}");
            LottieAnimationView anim = page[0].requireView().findViewById(R.id.animation_view);
            loaded(anim);
            // the end message closes the page
            push(272, "{}");
            LiveRoomTestHost.waitFor(() -> {
                play(100);
                return activity.getSupportFragmentManager().findFragmentById(android.R.id.content) == null;
            });
        }
    }

    @Test
    public void inspireDialogsPlayTheirAnimations() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // a right or wrong answer and added points each play their animation, which closes the dialog at its end
        InspireHelper helper = new InspireHelper(activity, 10, "live1", "7", "c1", null);
        for (String anim : Arrays.asList("inspireRight", "inspireWrong", "inspireAddScore")) {
            helper.showAnimationDialog(anim, anim + ".json", "学呗", 10, -1, () -> {
                calls.add(anim);
                return kotlin.Unit.INSTANCE;
            });
            shown(helper.getAnimationDialog().getWindow());
            loaded(helper.getAnimationDialog().findViewById(R.id.animation_view));
            play(1000);
        }
        assertEquals(Arrays.asList("inspireRight", "inspireWrong", "inspireAddScore"), calls);
    }

    @Test
    public void inspireResultShowsTheGoalThenTheRankAndTheGoalChoiceCountsDown() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveServer.answer(request -> LiveServer.json("{\"issucc\":1,\"value\":{\"outNumber\":3,\"rankPercent\":65,\"reachGoal\":true}}"));
        InspireHelper helper = new InspireHelper(activity, 10, "live1", "7", "c1", null);
        helper.requestResult();
        LiveRoomTestHost.waitFor(() -> helper.getResultDialog() != null && helper.getResultDialog().isShowing());
        assertEquals(View.GONE, helper.getResultDialog().findViewById(R.id.lav_countdown).getVisibility());
        helper.getResultDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.getRankDialog().isShowing());
        // the goals offered as the class starts show with the dialog's own countdown
        InspireDialog choose = new InspireDialog(activity).makeChooseDialog(
                Arrays.asList(new Goal("d", 60, 10, 1), new Goal("e", 80, 20, 2)), i -> kotlin.Unit.INSTANCE);
        choose.show();
        loaded(choose.findViewById(R.id.lav_countdown));
    }
}
