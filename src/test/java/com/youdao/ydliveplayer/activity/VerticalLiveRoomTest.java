package com.youdao.ydliveplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.youdao.keuirepos.dialog.KePermissionDialog;
import com.youdao.router.JumpRouter;
import com.youdao.router.JumpRouterManager;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.consts.FloatWindowConsts;
import com.youdao.ydliveplayer.liveVertical.YDVerticalLivePlayerView;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.model.vertical.VerticalLiveFlowEvent;
import com.youdao.ydliveplayer.model.vertical.VerticalValidateInfo;
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The vertical (selling) live room as YDLiveManager.startVerticalRoom opens it for a viewer (auth 3),
 * with the live server of the tests behind the product and status requests, and the chat room's
 * custom messages (room status, product status) pushed through the IM observer.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalLiveRoomTest {
    private static final String PRODUCTS = "{\"data\":{\"explaining\":{\"id\":7,\"time\":0},\"onSellNum\":2,\"allProductNum\":2,"
            + "\"products\":[{\"id\":5,\"type\":1,\"url\":\"\",\"title\":\"Chess basics\",\"price\":9.0,\"sellingPoint\":\"\",\"status\":1},"
            + "{\"id\":7,\"type\":1,\"url\":\"\",\"title\":\"Go openings\",\"price\":19.0,\"sellingPoint\":\"ten lessons\",\"status\":1}]}}";

    private ActivityController<YDVerticalViewActivity> room;
    /** The room status the server reports: living until a test ends the live. */
    private final AtomicInteger status = new AtomicInteger(1);

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        LiveServer.answer(request -> {
            String path = request.getPath();
            if (path.contains("live/product/user/list")) {
                return LiveServer.json(PRODUCTS);
            } else if (path.contains("shop/live/liveStatusInfo")) {
                return LiveServer.json("{\"value\":{\"liveId\":\"v1\",\"status\":" + status.get() + "}}");
            }
            return LiveServer.json("{}");
        });
    }

    @After
    public void tearDown() {
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        YDLiveManager.getInstance().setVerticalValidateInfo(null);
        YDVerticalChatRoomManager.setAccountInfo(null);
        YDVerticalChatRoomManager.getInstance().setmLiveStatus(0);
        YDVerticalChatRoomManager.getInstance().setmAuth(0);
        YDVerticalChatRoomManager.getInstance().clearCustomAttachDispatcher();
    }

    /** Opens the viewer's room the way the entry does, through YDLiveManager.startVerticalRoom. */
    private YDVerticalViewActivity open() throws Exception {
        VerticalValidateInfo info = new VerticalValidateInfo("v1", "Selling live", "", 0L, 0L, 1, "", 0, "T", "",
                "r1", "", "", "", "rtmp://127.0.0.1/live/v1", "", "guest", "u1", 3, null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YDLiveManager.startVerticalRoom(host, info, YDVerticalViewActivity.class);
        Intent started = shadowOf(host).getNextStartedActivity();
        room = Robolectric.buildActivity(YDVerticalViewActivity.class, started).setup();
        LiveRoomTestHost.settle();
        return room.get();
    }

    @Test
    public void viewerRoomShowsThePlayerPlayingTheLive() throws Exception {
        YDVerticalViewActivity activity = open();

        View player = activity.findViewById(R.id.view_player);
        assertTrue(player instanceof YDVerticalLivePlayerView);
        YDVerticalLivePlayerView playerView = (YDVerticalLivePlayerView) player;
        assertNotNull(playerView.findViewById(R.id.player_view));
        assertTrue("not playing", playerView.isPlaying());
        LiveRoomTestHost.waitFor(() -> LiveServer.paths().stream().anyMatch(p -> p.contains("live/product/user/list")));
    }

    @Test
    public void roomStatusMessageEndsTheLiveWhenTheServerSaysItIsOver() throws Exception {
        YDVerticalViewActivity activity = open();
        View chat = activity.findViewById(R.id.ll_chatroom);
        assertEquals(View.VISIBLE, chat.getVisibility());

        status.set(YDVerticalChatRoomManager.LIVE_STATUS_END);
        push(97);
        LiveRoomTestHost.waitFor(() -> activity.findViewById(R.id.ll_live_over).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.getVisibility());
        assertEquals(YDVerticalChatRoomManager.LIVE_STATUS_END, YDVerticalChatRoomManager.getInstance().getmLiveStatus());
    }

    @Test
    public void productStatusMessageShowsTheCardOfTheExplainedProductOnly() throws Exception {
        YDVerticalViewActivity activity = open();
        ViewGroup cards = activity.findViewById(R.id.fl_card_container);

        push(96);
        LiveRoomTestHost.waitFor(() -> cards.getChildCount() > 0);
        assertEquals(1, cards.getChildCount());
        assertEquals("Go openings", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_main_title)).getText().toString());
    }

    @Test
    public void closingTheRoomReportsTheWatchTimeOnce() throws Exception {
        YDVerticalViewActivity activity = open();
        LiveRoomTestHost.LOGS.clear();

        activity.finish();
        room.pause().stop().destroy();
        assertEquals(1, Collections.frequency(LiveRoomTestHost.LOGS, "durationTime"));
    }

    @Test
    public void flowJumpOpensItsPageOnceTheOverlayRightIsGranted() throws Exception {
        List<String> pages = new ArrayList<>();
        JumpRouterManager.Companion.setJumpRouter((JumpRouter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{JumpRouter.class}, (p, m, a) -> {
                    if (m.getName().equals("startWebViewActivity") && a != null && a.length == 2) {
                        pages.add((String) a[1]);
                    }
                    return m.getName().equals("hashCode") ? 0 : m.getReturnType() == boolean.class ? false : null;
                }));
        ShadowSettings.setCanDrawOverlays(false);
        YDVerticalViewActivity activity = open();
        activity.onJumpWithFlow(new VerticalLiveFlowEvent("https://shop.example/p5"));
        ((KePermissionDialog) ShadowDialog.getLatestDialog()).getKEPosBtn().performClick();
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, setting.getAction());
        assertTrue(pages.isEmpty());

        // the user grants the right in the setting and comes back
        room.pause().stop();
        ShadowSettings.setCanDrawOverlays(true);
        room.restart();
        shadowOf(activity).receiveResult(setting, Activity.RESULT_CANCELED, null);
        room.resume();
        LiveRoomTestHost.settle();
        assertEquals(Arrays.asList("https://shop.example/p5"), pages);
        assertTrue(FloatWindowConsts.floatWindows.stream().anyMatch(YDFloatWindowHelper::hasStartFlow));
    }

    /** A custom chat-room message of this type, as the room's IM connection delivers it. */
    private static void push(int type) {
        ChatRoomMessage message = new ChatRoomMessage();
        message.setMsgType(MsgTypeEnum.custom);
        message.setAttachment(new CustomAttachment("{}"));
        Map<String, Object> remote = new HashMap<>();
        remote.put("type", type);
        message.setRemoteExtension(remote);
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension());
        NIMClient.getService(ChatRoomServiceObserver.class).deliverReceiveMessage(new ArrayList<>(Arrays.asList(message)));
    }
}
