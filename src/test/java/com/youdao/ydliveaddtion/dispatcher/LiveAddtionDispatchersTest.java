/*
 * Sets up the chat room manager with LiveServer answering every request with an empty success
 * list, registers it with the chat room, and subscribes the test to EventBus for CourseBreakEvent
 * and FocusModeDetail. Each test adds dispatchers with addCustomAttachDispatcher and then calls
 * push. push builds a custom ChatRoomMessage carrying the type number in its remote extension and
 * the payload in a CustomAttachment, and delivers it through the chat room observer. Results are
 * read from the calls and events lists, from the manager, and from the dialogs and toasts
 * Robolectric records. tearDown undoes the setup in reverse, so the next test starts with no
 * dispatchers.
 */
package com.youdao.ydliveaddtion.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.CourseBreakModel;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.ydchatroom.model.chatroom.FocusModeDetail;
import com.youdao.ydchatroom.model.chatroom.H5CourseModel;
import com.youdao.ydliveaddtion.R;
import com.youdao.ydliveaddtion.dialog.LiveCouponReceiveDialog;
import com.youdao.ydliveaddtion.event.CourseBreakEvent;
import com.youdao.ydliveaddtion.helper.LotteryHelper;
import com.youdao.ydliveaddtion.listener.BuyCourseHelper;
import com.youdao.ydliveaddtion.listener.BuyCourseListener;
import com.youdao.ydliveaddtion.listener.CouponHelper;
import com.youdao.ydliveaddtion.listener.CourseBreakListener;
import com.youdao.ydliveaddtion.listener.PKListener;
import com.youdao.ydliveaddtion.listener.PracticeListener;
import com.youdao.ydliveaddtion.model.LiveCommonInfo;
import com.youdao.ydliveaddtion.model.PKModel;
import com.youdao.ydliveaddtion.model.PracticeModel;
import com.youdao.ydliveaddtion.view.LotteryEnterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * was on when the user came in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAddtionDispatchersTest {
    /**
     * Gets every CourseBreakEvent and FocusModeDetail posted while the test is registered; the
     * tests compare it by equals against expected lists.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Listener callbacks recorded as strings, in the order they happen.
     */
    private final List<String> calls = new ArrayList<>();
    private YDChatRoomManager manager;

    @Before
    public void setUp() throws Exception {
        LiveServer.initEnv(RuntimeEnvironment.getApplication());
        // Every request, whatever its path, gets issucc 1 with an empty list.
        LiveServer.answer(request -> LiveServer.json("{\"issucc\":1,\"value\":{\"list\":[]}}"));
        YDChatRoomManager.init(RuntimeEnvironment.getApplication(), null, false);
        manager = YDChatRoomManager.getInstance();
        // Paired with registerChatRoom(false) in tearDown.
        manager.registerChatRoom(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The manager is a shared instance, so clearing here stops one test's dispatchers from
        // handling the next test's pushes.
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
        // Type 203 carries a course card; the listener's show receives the payload's title.
        push(203, "{\"title\":\"Go basics\",\"minPrice\":\"9\",\"teacherName\":\"T\"}");
        assertEquals(Arrays.asList("show Go basics"), calls);

        // the room status brings back a card that was up before the user came in
        assertTrue(dispatcher.status("{\"h5Course\":{\"title\":\"Chess\"}}"));
        assertFalse(dispatcher.status(null));
        assertEquals("show Chess", calls.get(1));
        // The helper is taken off EventBus here so it does not outlive the test.
        EventBus.getDefault().unregister(helper);
    }

    @Test
    public void couponMessageOpensTheReceiveDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponHelper helper = new CouponHelper(activity, "live1", "7", "l1", "c1", true, new FrameLayout(activity), false);
        manager.addCustomAttachDispatcher(new CouponDispatcher(helper));
        // Type 248 carries a coupon with id 31; the dialog is checked only after the main looper
        // is idled.
        push(248, "{\"id\":31,\"num\":2,\"teacherName\":\"Teacher Wang\",\"coupon\":{\"id\":31,\"promotionPrice\":20.0,"
                + "\"category\":1,\"scopeShortDesc\":\"all courses\",\"description\":\"\",\"scopeDesc\":\"\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveCouponReceiveDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The coupon's id 31 is recorded on the helper.
        assertTrue(helper.getCouponIds().contains(31));
        // a payload that is not a coupon is still claimed, and opens nothing
        ShadowDialog.reset();
        // With the dialog record reset just before, a null latest dialog proves this push opened
        // none.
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
        // Type 245 starts a break with a page URL, and type 246 ends it.
        push(245, "{\"url\":\"https://break.page\"}");
        push(246, "{}");
        assertEquals("https://break.page", started.get(0).getUrl());
        assertEquals(Arrays.asList("end"), calls);
        // Each start posts CourseBreakEvent(true) and the end posts CourseBreakEvent(false), in
        // that order.
        assertEquals(Arrays.asList(new CourseBreakEvent(true), new CourseBreakEvent(false)), events);

        // a break without a page, or one that does not parse, still tells the room a break started
        events.clear();
        push(245, "{\"url\":\"\"}");
        push(245, "[broken");
        // started stays at 1 from the first push, while events still gets two true events from the
        // two new pushes.
        assertEquals(1, started.size());
        assertEquals(Arrays.asList(new CourseBreakEvent(true), new CourseBreakEvent(true)), events);
        // status: a rest block that is on restarts the break, no rest block is not handled
        assertTrue(dispatcher.status("{\"rest\":{\"url\":\"https://again\",\"status\":true}}"));
        // The rest block that is on starts a second break, so its model is at index 1.
        assertEquals("https://again", started.get(1).getUrl());
        assertFalse(dispatcher.status("{}"));
    }

    @Test
    public void focusModeTogglesAreAnnounced() {
        manager.addCustomAttachDispatcher(new FocusModeDispatcher());
        // Type 314 posts FocusModeDetail(false, true) and type 315 posts FocusModeDetail(false,
        // false).
        push(314, "{}");
        push(315, "{}");
        assertEquals(Arrays.asList(new FocusModeDetail(false, true), new FocusModeDetail(false, false)), events);
    }

    @Test
    public void inspireResultCallsTheRoom() {
        // A Kotlin function type, so the lambda must return Unit.INSTANCE.
        manager.addCustomAttachDispatcher(new InspireDispatcher(() -> {
            calls.add("inspire");
            return kotlin.Unit.INSTANCE;
        }));
        push(290, "{}");
        push(291, "{}");
        // Only the type 290 push calls back; the type 291 push leaves calls unchanged.
        assertEquals(Arrays.asList("inspire"), calls);
    }

    @Test
    public void lotteryStartShowsTheKeyButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        LotteryHelper helper = new LotteryHelper(activity, new LiveCommonInfo("c1", "l1", "live1", "7", false),
                android.R.id.content, false);
        // All three containers are the same FrameLayout, so the enter view can be found as its
        // first child.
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
        // Type 263 starts a lottery: the key button view is added to the container and the start
        // toast is shown.
        push(263, "{\"id\":5,\"key\":\"lucky\",\"duration\":60}");
        assertTrue(container.getChildAt(0) instanceof LotteryEnterView);
        assertEquals(activity.getString(R.string.lottery_start), ShadowToast.getTextOfLatestToast());
        // The helper is taken off EventBus so it does not outlive the test.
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
        // With false as the second argument, a type 250 start goes to pkStart with the payload's
        // pkId.
        push(250, "{\"pkId\":\"pk1\"}");
        assertEquals(Arrays.asList("start pk1"), calls);
        // The manager keeps the pk id of the start message.
        assertEquals("pk1", manager.getPkId());

        // Cleared first so only the new dispatcher handles the next push.
        manager.clearCustomAttachDispatcher();
        manager.addCustomAttachDispatcher(new PkDispatcher(listener, true));
        push(250, "{\"pkId\":\"pk2\"}");
        // With true, the listener gets the log-in toast instead of pkStart, and the manager still
        // records pk2.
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
        // Type 201 opens the practice with its icodeId and URL, and type 202 closes it.
        push(201, "{\"icodeId\":\"i9\",\"url\":\"https://practice\"}");
        push(202, "{}");
        assertEquals("i9", opened.get(0).getIcodeId());
        assertEquals("https://practice", opened.get(0).getUrl());
        assertEquals(Arrays.asList("close"), calls);
    }

    /**
     * Most tests assert right after push without idling; the coupon test idles the main looper
     * before checking its dialog.
     */
    private static void push(int type, String value) {
        ChatRoomMessage message = new ChatRoomMessage();
        message.setMsgType(MsgTypeEnum.custom);
        message.setAttachment(new CustomAttachment(value));
        Map<String, Object> remote = new HashMap<>();
        // The dispatchers are chosen by this type number in the remote extension, while the
        // payload text travels as the attachment's value.
        remote.put("type", type);
        message.setRemoteExtension(remote);
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension());
        NIMClient.getService(ChatRoomServiceObserver.class).deliverReceiveMessage(new ArrayList<>(Arrays.asList(message)));
    }
}
