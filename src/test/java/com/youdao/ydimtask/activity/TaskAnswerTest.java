/*
 * Drives TaskAnswerActivity against the local task server in two tests. The first puts a prepared
 * TaskDataHelper for team T2 into TaskDatas, so the question is already at hand when the screen
 * opens. It then types an answer, submits with the toolbar's right button, and checks both the
 * recorded request body and the judged view. The second opens a finished task (status true), whose
 * question and judge results come from the server. It then opens an unanswered task whose base
 * endpoint returns only a string, and expects the parse-failure toast. Answers reach the screen
 * through the main looper, so each check waits with ImServer.waitFor first.
 */
package com.youdao.ydimtask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.youdao.ydimtask.ImServer;
import com.youdao.ydimtask.R;
import com.youdao.ydimtask.common.TaskDataHelper;
import com.youdao.ydimtask.common.TaskDatas;
import com.youdao.ydimtask.model.questions.QuestionInfoModel;
import com.youdao.ydimtask.model.questions.QuestionModel;
import com.youdao.ydtoolbar.YDToolBar;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answering a task: a sentence translation is typed, submitted to the task server and then shown
 * judged; a finished word translation is shown with its right and wrong counts; the encrypted
 * question text of an unanswered task cannot be read here.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskAnswerTest {

    /**
     * A sentence-translation question in the JSON shape Gson maps onto QuestionModel; its id Q2
     * matches the current question id set on the helper and the intent's "id" extra.
     */
    private static final String SENTENCE = "{\"id\":\"Q2\",\"answer\":\"An apple\",\"content\":{\"description\":\"一个苹果\"},"
            + "\"pattern\":{\"cname\":\"句子翻译\",\"desc\":\"translation\"}}";

    @Test
    public void submitsASentenceAndShowsItJudged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the submit path gets an answer; any other request gets 404.
        ImServer.answer(app, request -> request.getPath().equals("/task/task/submit")
                ? ImServer.ok("{\"duration\":12,\"judgeResults\":[{\"questionId\":\"Q2\",\"right\":true,\"rightAnswer\":\"An apple\","
                        + "\"userAnswer\":\"an apple\",\"accuracy\":\"95\"}],\"userResultMessage\":{\"message\":\"done\"}}")
                : new MockResponse().setResponseCode(404));
        // the team screen left the question being answered in the team's task data
        TaskDataHelper helper = new TaskDataHelper("T2");
        // These ids match the intent extras built below: team T2, question Q2, quiz Z2.
        helper.setCurrentQuestionId("Q2");
        helper.setCurrentQuizId("Z2");
        helper.setQuestionInfo(new QuestionInfoModel(new Gson().fromJson(SENTENCE, QuestionModel.class), null, 0));
        // Stored under the same team id that the intent passes as its teamId extra.
        TaskDatas.INSTANCE.getTaskMap().put("T2", helper);

        Intent intent = new Intent(app, TaskAnswerActivity.class).putExtra("teamId", "T2").putExtra("id", "Q2").putExtra("quizId", "Z2");
        TaskAnswerActivity activity = Robolectric.buildActivity(TaskAnswerActivity.class, intent).setup().get();
        YDToolBar toolbar = activity.findViewById(R.id.toolbar);
        // Before submitting, the toolbar shows the answering title.
        assertEquals("任务作答中", toolbar.getTitle().toString());
        ((EditText) activity.findViewById(R.id.answer_input)).setText("an apple");
        // The toolbar's right button is the submit action on this screen.
        toolbar.getRightButtonTextView().performClick();

        // hasSubmit only becomes true once the submit answer has been handled, so this wait covers
        // the network round trip and the main-thread delivery.
        ImServer.waitFor(() -> helper.getHasSubmit());
        // ImServer.answer cleared the recorded requests at the start of this test, so index 0 is
        // the submit request.
        RecordedRequest submit = ImServer.requests().get(0);
        JSONObject body = new JSONObject(submit.getBody().readUtf8());
        // The typed text is sent as the first entry of userAnswerResult.
        assertEquals("an apple", body.getJSONArray("userAnswerResult").getString(0));
        assertEquals("Q2", body.getString("questionId"));
        assertTrue(body.getBoolean("initiative"));
        // After judging, the title switches to the answer-checking title, and the judge result's
        // accuracy "95" is shown as a percentage.
        assertEquals("任务对答案", toolbar.getTitle().toString());
        assertEquals("翻译准确率：95%", ((TextView) activity.findViewById(R.id.accuracy)).getText().toString());
        // After a submit the screen finishes with RESULT_OK set for its caller.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void showsAFinishedWordTaskAndRefusesEncryptedQuestions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> {
            // An exact match on the path and its teamId and quizId query; with status true, the
            // screen shows the finished task from this answer.
            if (request.getPath().equals("/task/task/question/Q1?teamId=T1&quizId=Z1")) {
                return ImServer.ok("{\"duration\":65,\"question\":{\"id\":\"Q1\",\"pattern\":{\"cname\":\"单词翻译\",\"desc\":\"word_translation\"},"
                        + "\"content\":{\"description\":\"fruit\"},\"questions\":[{\"id\":\"a\",\"content\":{\"description\":\"apple\"}},"
                        + "{\"id\":\"b\",\"content\":{\"description\":\"pear\"}}]},\"judgeResults\":[{\"questionId\":\"a\",\"right\":true,"
                        + "\"rightAnswer\":\"苹果\",\"userAnswer\":\"苹果\",\"accuracy\":\"100\"},{\"questionId\":\"b\",\"right\":false,"
                        + "\"rightAnswer\":\"梨\",\"userAnswer\":\"\",\"accuracy\":\"0\"}]}");
            }
            // The base endpoint for the unanswered Q3 gives only a quoted string as data, which
            // the screen cannot read as a question.
            if (request.getPath().equals("/task/task/base/Q3")) {
                return ImServer.ok("\"c2VjcmV0\"");
            }
            return new MockResponse().setResponseCode(404);
        });
        Intent finished = new Intent(app, TaskAnswerActivity.class).putExtra("teamId", "T1").putExtra("id", "Q1")
                .putExtra("quizId", "Z1").putExtra("status", true);
        TaskAnswerActivity activity = Robolectric.buildActivity(TaskAnswerActivity.class, finished).setup().get();
        // The count views exist only once the answer has arrived and the result layout is in
        // place, so their presence is the signal to wait for.
        ImServer.waitFor(() -> activity.findViewById(R.id.answer_right_num) != null);
        // Two judge results, one right and one wrong, give counts of 1 and 1.
        assertEquals("答对：1", ((TextView) activity.findViewById(R.id.answer_right_num)).getText().toString());
        assertEquals("答错：1", ((TextView) activity.findViewById(R.id.answer_wrong_num)).getText().toString());
        // A duration of 65 seconds is shown as 1 minute and 05 seconds: 65 is 60 plus 5, with the
        // seconds padded to two digits.
        assertEquals("用时 1分05秒", ((TextView) activity.findViewById(R.id.answer_time)).getText().toString());

        // an unanswered task's question comes encrypted: it is reported as not readable
        Intent open = new Intent(app, TaskAnswerActivity.class).putExtra("teamId", "T3").putExtra("id", "Q3").putExtra("quizId", "Z3");
        // This activity is not kept; the toast is the only result checked.
        Robolectric.buildActivity(TaskAnswerActivity.class, open).setup();
        // The wait polls until the latest toast is the parse-failure text, or until its 100 rounds
        // run out, in which case the assertion below fails.
        ImServer.waitFor(() -> "解析数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("解析数据失败", ShadowToast.getTextOfLatestToast());
    }
}
