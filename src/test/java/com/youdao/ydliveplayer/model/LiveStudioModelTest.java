/*
 * Builds the studio model from hand-made validate info and records, through a callback, every
 * media source, lesson info and quiz-point list it reports. parseValidateData reports its source
 * before it returns, since the asserts read the source right after the call. loadLessonInfoData
 * and loadQuizData go to LiveServer and are waited for. The tests check which address is played in
 * the recording, tutor, download and live cases. They also check how the server's quiz records
 * become time ranges and local question models.
 */
package com.youdao.ydliveplayer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydchatroom.model.VideoRatesModel;
import com.youdao.ydliveaddtion.model.PracticeModel;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.model.course.CourseInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live studio's data: the validate info the room was opened with picks the source to play,
 * and the lesson's info and recorded quiz points come from the live server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStudioModelTest {
    /**
     * JUnit makes a new instance for each test, so these lists start empty. Within one test they
     * keep growing: sourceRules reads index 0 from its first model and index 1 from its second.
     */
    private final List<MediaSource> sources = new ArrayList<>();
    private final List<CourseInfoModel> lessons = new ArrayList<>();
    private final List<ArrayList<Pair<Long, Long>>> quizPoints = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
    }

    /**
     * One line holding a single HD ratio. In a recording, urlV2 is what gets played and url is
     * kept as the Lebo source, as the first test shows.
     */
    private static VideoLineModel line(String url, String urlV2) {
        VideoRatesModel ratio = new VideoRatesModel();
        ratio.setRatioName("HD");
        ratio.setUrl(url);
        ratio.setUrlV2(urlV2);
        VideoLineModel line = new VideoLineModel();
        line.setLineName("line 1");
        line.setRatios(new ArrayList<>(Collections.singletonList(ratio)));
        return line;
    }

    /**
     * The screen RTMP addresses are set so that a line without addresses has something to fall
     * back to.
     */
    private static ValidateInfo info(boolean teaching) {
        ValidateInfo info = new ValidateInfo();
        info.setTeachingNow(teaching);
        info.setLiveId("live1");
        info.setGroupId("g1");
        info.setTitle("Lesson 3");
        info.setPullAddressScreenRtmp("rtmp://live/screen");
        info.setRecordScreenRtmpUrlV2("rtmp://record/v2");
        return info;
    }

    /**
     * A null download path means no local file. Course-key and error callbacks are ignored here.
     */
    private LiveStudioModel model(ValidateInfo info, String guideDownload, String download) {
        LiveStudioModel model = new LiveStudioModel("c1", "l1", 0L, guideDownload, download, info);
        model.addCallback(new LiveStudioModel.Callback() {
            @Override
            public void onLessonInfoDataReceived(CourseInfoModel courseInfo) {
                lessons.add(courseInfo);
            }

            @Override
            public void onMediaSourceReady(MediaSource source) {
                sources.add(source);
            }

            @Override
            public void onQuizDataReady(ArrayList<Pair<Long, Long>> list) {
                quizPoints.add(list);
            }

            @Override
            public void onCourseKeyReady(boolean hasKey) {
            }

            @Override
            public void onLiveDataError(int requestId, String error) {
            }
        });
        return model;
    }

    @Test
    public void studioPlaysTheFirstLineOfTheRecordingWithItsHeaders() {
        ValidateInfo info = info(false);
        info.setLines(new ArrayList<>(Collections.singletonList(line("http://cdn/live.m3u8", "http://cdn/record.m3u8"))));
        LiveStudioModel model = model(info, null, null);
        // No wait is needed: the source is already in the list when this call returns.
        model.parseValidateData();

        MediaSource source = sources.get(0);
        // Not teaching now means a recording: urlV2 is played and url becomes the Lebo source. The
        // header carries liveId, groupId and the played address.
        assertFalse(source.isLive());
        assertEquals("http://cdn/record.m3u8", source.getSource());
        assertEquals("http://cdn/live.m3u8", source.getLeboSource());
        assertTrue(source.getHasLine());
        assertEquals("live1", source.getHeader().get("liveId"));
        assertEquals("g1", source.getHeader().get("groupId"));
        assertEquals("http://cdn/record.m3u8", source.getHeader().get("url"));

        // a second parse keeps the chosen source
        info.setLines(new ArrayList<>(Collections.singletonList(line("http://other/live", "http://other/record"))));
        // The info now names other addresses, yet the second report keeps the first source, so
        // once a source is chosen it stays.
        model.parseValidateData();
        assertEquals("http://cdn/record.m3u8", sources.get(1).getSource());
    }

    @Test
    public void sourceRules() {
        // a tutor recording without tutor lines plays the core lesson, and a download wins over lines
        ValidateInfo tutor = info(false);
        // A tutor record type is reset to 0 by the parse. The core lesson's download path is then
        // played ahead of the line and flagged as downloaded, and the guide path is not used.
        tutor.setRecordType(1);
        tutor.setLines(new ArrayList<>(Collections.singletonList(line("http://cdn/live", "http://cdn/record"))));
        model(tutor, "/sdcard/guide.mp4", "/sdcard/core.mp4").parseValidateData();
        assertEquals(0, tutor.getRecordType());
        assertEquals("/sdcard/core.mp4", sources.get(0).getSource());
        assertTrue(sources.get(0).getHasDownLoaded());

        // teaching now: the live url, or the screen's RTMP address when the line has none
        ValidateInfo live = info(true);
        // A line with no addresses while teaching falls back to the screen pull address. The
        // header then has no url entry.
        live.setLines(new ArrayList<>(Collections.singletonList(line(null, null))));
        model(live, null, null).parseValidateData();
        assertTrue(sources.get(1).isLive());
        assertEquals("rtmp://live/screen", sources.get(1).getSource());
        assertNull(sources.get(1).getHeader().get("url"));
    }

    @Test
    public void lessonInfoAndRecordedQuizPointsComeFromTheLiveServer() throws Exception {
        // Paths are matched by substring, and any other request gets an empty JSON object.
        LiveServer.answer(request -> {
            String path = request.getPath();
            if (path.contains("/ke/course/detail/getLessonInfo2.json?courseId=c1&lessonId=l1")) {
                return LiveServer.json("{\"status\":true,\"data\":{\"title\":\"server title\",\"courseTitle\":\"Go for kids\"}}");
            }
            if (path.contains("/live/recordSync?liveId=live1&groupId=g1&recordType=0")) {
                // Two records come back: a quiz of type 0 from 1000 to 5000, and a practice of
                // type 2 from 6000 to 9000.
                return LiveServer.json("{\"issucc\":1,\"value\":["
                        + "{\"type\":0,\"id\":\"t1\",\"quizId\":\"q1\",\"questionList\":\"1,2\",\"startTime\":1000,\"endTime\":5000},"
                        + "{\"type\":2,\"id\":\"p1\",\"value\":\"http://practice\",\"startTime\":6000,\"endTime\":9000}]}");
            }
            return LiveServer.json("{}");
        });
        LiveStudioModel model = model(info(false), null, null);
        model.loadLessonInfoData();
        model.loadQuizData();
        // Both answers come back from the server off the calling thread, so the test waits for
        // both callbacks before asserting.
        LiveRoomTestHost.waitFor(() -> lessons.size() == 1 && quizPoints.size() == 1);

        // the title the room was opened with wins over the server's
        assertEquals("Lesson 3", lessons.get(0).getTitle());
        assertEquals("Go for kids", lessons.get(0).getCourseTitle());
        // Each record becomes one pair, whose first value is its start time, so the quiz gives
        // 1000; the second value is not checked here.
        assertEquals(2, quizPoints.get(0).size());
        assertEquals(Long.valueOf(1000L), quizPoints.get(0).get(0).first);
        // Local question models keep the record order: the quiz becomes a QuestionStartModel
        // marked as local, and the practice becomes a PracticeModel.
        QuestionStartModel quiz = (QuestionStartModel) model.getLocalQuestionModels().get(0);
        assertEquals("q1", quiz.getQuizId());
        assertTrue(quiz.isFromLocal());
        assertTrue(model.getLocalQuestionModels().get(1) instanceof PracticeModel);
    }
}
