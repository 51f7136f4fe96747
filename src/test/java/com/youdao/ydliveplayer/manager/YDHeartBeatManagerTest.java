package com.youdao.ydliveplayer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live room's heartbeat as the room drives it: info set, running, first beat one interval
 * later; the server's answer sets the next interval and tells whether another device took the
 * seat (another sign for the same live).
 */
@RunWith(RobolectricTestRunner.class)
public class YDHeartBeatManagerTest {
    private final List<String> beats = new ArrayList<>();
    private int kicks;
    private int sends;
    private YDHeartBeatManager manager;

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        manager = new YDHeartBeatManager(RuntimeEnvironment.getApplication());
        manager.setOnKickListener(() -> kicks++);
        manager.setHeartBeatListener(() -> sends++);
    }

    @After
    public void tearDown() {
        // as the room does when it closes: no beat of this test runs on in the next one
        manager.setRunning(false);
        manager.destory();
    }

    private void answerBeats(String value) throws Exception {
        LiveServer.answer(request -> {
            if (request.getPath().contains("/live/heartbeat?")) {
                beats.add(request.getPath());
                return LiveServer.json("{\"issucc\":1,\"value\":" + value + "}");
            }
            return LiveServer.json("{}");
        });
    }

    @Test
    public void heartbeatAfterOneIntervalAndKickOnAnotherSign() throws Exception {
        answerBeats("{\"t\":60,\"sign\":\"other-device\",\"liveId\":\"live1\"}");
        manager.setLiveInfo(true, "c1", "l1", "live1", "g1", "my-device", 0);
        manager.setRunning(true);
        manager.sendFirstHeartBeat();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertTrue(beats.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveRoomTestHost.waitFor(() -> kicks == 1);
        assertEquals(1, sends);
        assertTrue(beats.get(0), beats.get(0).contains("courseId=c1&lessonId=l1&liveId=live1&groupId=g1&isLive=true"));

        // the server's interval (60 s) paces the next beat
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        LiveRoomTestHost.waitFor(() -> beats.size() >= 2);
    }

    @Test
    public void signRulesAndPausedBeats() throws Exception {
        // the same sign, or another live's sign, is no kick
        answerBeats("{\"t\":30,\"sign\":\"my-device\",\"liveId\":\"live1\"}");
        manager.setLiveInfo(true, "c1", "l1", "live1", "g1", "my-device", 0);
        manager.setRunning(true);
        manager.sendFirstHeartBeat();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        LiveRoomTestHost.waitFor(() -> beats.size() >= 1);
        LiveRoomTestHost.settle();
        answerBeats("{\"t\":30,\"sign\":\"other-device\",\"liveId\":\"live2\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        LiveRoomTestHost.waitFor(() -> sends == 2 && beats.size() >= 2);
        LiveRoomTestHost.settle();
        assertEquals(0, kicks);

        // offline playback compares the sign alone
        manager.setoffline(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        LiveRoomTestHost.waitFor(() -> kicks == 1);
        assertEquals(3, sends);

        // paused: the beat that falls due is dropped, and nothing more is sent
        manager.setRunning(false);
        LiveRoomTestHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        LiveRoomTestHost.settle();
        assertEquals(3, sends);
    }

    @Test
    public void lineChangeWithRatesUnsetIsLogged() throws Exception {
        List<String> logs = new ArrayList<>();
        LiveServer.answer(request -> {
            if (request.getPath().contains("clientLog?curLineType=")) {
                logs.add(request.getPath());
            }
            return LiveServer.json("{}");
        });
        VideoLineModel cur = new VideoLineModel();
        cur.setLineName("soda");
        cur.setLineType(2);
        VideoLineModel pre = new VideoLineModel();
        pre.setLineName("cdn");
        pre.setLineType(1);
        manager.setCurLineModel(cur);
        manager.setPreLineModel(pre);

        manager.sendChangeLineOrRateLog();
        LiveRoomTestHost.waitFor(() -> logs.size() == 1);
        assertTrue(logs.get(0), logs.get(0).contains("curLineType=2&curRatioType=null&preLineType=1&preRatioType=null"));
    }
}
