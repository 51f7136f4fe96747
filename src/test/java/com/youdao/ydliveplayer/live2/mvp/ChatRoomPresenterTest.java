package com.youdao.ydliveplayer.live2.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.model.RecordMessageItem;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat of a recorded lesson as the room's chat component drives it: the presenter pulls the
 * recorded messages of the next interval from the live server and hands the component those that
 * playback has reached; a seek starts the pulling again from the new moment.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomPresenterTest {
    private final List<List<RecordMessageItem>> shown = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private ChatRoomContract.ChatRoomComp comp;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        comp = (ChatRoomContract.ChatRoomComp) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatRoomContract.ChatRoomComp.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("onRecordMessagesLoad")) {
                        @SuppressWarnings("unchecked")
                        List<RecordMessageItem> messages = (List<RecordMessageItem>) args[0];
                        shown.add(new ArrayList<>(messages));
                    }
                    if (method.getReturnType() == boolean.class) {
                        return false;
                    }
                    if (method.getReturnType() == int.class) {
                        return 0;
                    }
                    return null;
                });
    }

    private static String records(long intervalEnd, long... sendTimes) {
        StringBuilder list = new StringBuilder();
        for (long time : sendTimes) {
            list.append(list.length() == 0 ? "" : ",")
                    .append("{\"value\":\"hi at ").append(time).append("\",\"isChatMessage\":true,\"sendTime\":").append(time).append("}");
        }
        return "{\"issucc\":1,\"value\":{\"recordList\":[" + list + "],\"liveStart\":0,\"intervalEnd\":" + intervalEnd + "}}";
    }

    @Test
    public void recordedChatFollowsPlayback() throws Exception {
        LiveServer.answer(request -> request.getPath().contains("/live/chatroom/records?courseId=c1&lessonId=l1&liveId=live1&groupId=g1&moment=0&recordType=0")
                ? LiveServer.json(records(90000, 60000, 64000, 70000)) : LiveServer.json("{}"));
        ChatRoomPresenter presenter = new ChatRoomPresenter(RuntimeEnvironment.getApplication(), "c1", "l1", "live1", "g1", 0, false, comp);
        presenter.start();
        LiveRoomTestHost.waitFor(() -> presenter.getNeedRequest());
        assertEquals(90000, presenter.getMIntervalEnd());

        // at 65 s the messages sent at 60 s and 64 s show; the one at 70 s waits
        presenter.onProgressChanged(65000);
        assertEquals(1, shown.size());
        assertEquals(2, shown.get(0).size());
        assertEquals(64000, shown.get(0).get(1).getSendTime());
        presenter.onProgressChanged(71000);
        assertEquals(70000, shown.get(1).get(0).getSendTime());

        // past the interval the next one is pulled from where this one ended
        LiveServer.answer(request -> request.getPath().contains("moment=90000")
                ? LiveServer.json(records(120000, 95000)) : LiveServer.json("{}"));
        presenter.onProgressChanged(91000);
        LiveRoomTestHost.waitFor(() -> presenter.getMIntervalEnd() == 120000);

        // a seek clears the list and pulls again from the new moment on the next tick
        LiveServer.answer(request -> request.getPath().contains("moment=300000")
                ? LiveServer.json(records(330000, 301000)) : LiveServer.json("{}"));
        presenter.onSeekToChanged(300000);
        assertTrue(calls.contains("clearChatRoomMessage"));
        presenter.onProgressChanged(300500);
        LiveRoomTestHost.waitFor(() -> presenter.getMIntervalEnd() == 330000);
        presenter.onProgressChanged(302000);
        assertEquals(301000, shown.get(shown.size() - 1).get(0).getSendTime());
        presenter.end();
    }
}
