/*
 * Plain checks with no server involved. check runs a body through HttpResultC3Filter and records
 * each callback as one string. The first test uses it to show which bodies count as success. The
 * second test feeds a TaskDataHelper the task messages in quiz order (before task, next question,
 * hand-in, finish) and checks its state after each one. It then checks that TaskDatas.put keeps
 * the first helper for a team and keeps nothing under an empty id.
 */
package com.youdao.ydimtask.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.youdao.ydimtask.message.attachment.BeforeTaskAttachment;
import com.youdao.ydimtask.message.attachment.HandInAttachment;
import com.youdao.ydimtask.message.attachment.TaskAttachment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules under the task jobs: which task-server answers count as success, how a team's task
 * state follows the task messages, and that one team keeps one task state.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    /**
     * Records "ok " plus the data, or "error " plus the code, a space and the message; the tests
     * read entry 0.
     */
    private static List<String> check(String body) {
        List<String> out = new ArrayList<>();
        HttpResultC3Filter.checkHttpResult(body, new HttpResultC3Filter.OnHttpResultC3Listener() {
            @Override
            public void onHttpSuccess(String data) {
                out.add("ok " + data);
            }

            @Override
            public void onHttpError(String code, String msg) {
                out.add("error " + code + " " + msg);
            }
        });
        return out;
    }

    @Test
    public void onlyCodeZeroIsSuccess() {
        // Only code 0 counts as success, and the data is passed on as JSON text.
        assertEquals("ok {\"a\":1}", check("{\"code\":0,\"data\":{\"a\":1}}").get(0));
        // Any other code goes to onHttpError together with the body's description.
        assertEquals("error 403 not in team", check("{\"code\":403,\"description\":\"not in team\"}").get(0));
        // Non-JSON and null bodies also end in onHttpError, with an empty code and an empty
        // message, which gives "error" followed by two spaces.
        assertEquals("error  ", check("<html>").get(0));
        assertEquals("error  ", check(null).get(0));
    }

    @Test
    public void taskStateFollowsTheTaskMessages() throws Exception {
        TaskDataHelper helper = new TaskDataHelper("T1");
        // beforeTask puts the helper in a task that has not started yet, with the total of 3 taken
        // from the message.
        helper.beforeTask(new BeforeTaskAttachment(new JSONObject("{\"questionId\":\"Q1\",\"quizId\":\"Z1\",\"taskTime\":5,\"curIndex\":0,\"total\":3}")));
        assertTrue(helper.isInTask());
        assertFalse(helper.isTaskStart());
        assertEquals(3, helper.getTotal());
        // The next question sets answering on and moves the current id and index to Q2 and 1.
        helper.nextQuestion(new TaskAttachment(new JSONObject("{\"questionId\":\"Q2\",\"quizId\":\"Z1\",\"title\":\"t\",\"curIndex\":1,\"total\":3}")));
        assertTrue(helper.isAnswering());
        assertEquals("Q2", helper.getCurrentQuestionId());
        assertEquals(1, helper.getCurrentIndex());
        // The hand-in ends answering, keeps Q2 as the last question id and clears the question
        // held in the question info.
        helper.collectQuestion(new HandInAttachment(new JSONObject("{\"questionId\":\"Q2\",\"curIndex\":1,\"title\":\"t\"}")));
        assertFalse(helper.isAnswering());
        assertEquals("Q2", helper.getLastQuestionId());
        assertNull(helper.getQuestionInfo().getQuestion());
        // Finishing the quiz leaves the task, resets the total to 0 and stamps an end time greater
        // than 0.
        helper.finishQuiz();
        assertFalse(helper.isInTask());
        assertEquals(0, helper.getTotal());
        assertTrue(helper.getTaskEndTime() > 0);

        // the first state kept for a team stays; an empty team id keeps none
        TaskDataHelper other = new TaskDataHelper("RULES1");
        TaskDatas.INSTANCE.put("RULES1", helper);
        // A second put for the same team id does not replace the helper already kept.
        TaskDatas.INSTANCE.put("RULES1", other);
        // A put with an empty id stores nothing, so the get below returns null.
        TaskDatas.INSTANCE.put("", other);
        assertSame(helper, TaskDatas.INSTANCE.get("RULES1"));
        assertNull(TaskDatas.INSTANCE.get(""));
    }
}
