package com.youdao.ydim.uikit.business.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.ydim.R;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydim.session.SessionHelper;
import com.youdao.ydim.session.activity.FileDownloadActivity;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydim.uikit.business.session.activity.TeamMessageActivity;
import com.youdao.ydimtask.ImServer;
import com.youdao.ydimtask.activity.TaskAnswerActivity;
import com.youdao.ydimtask.common.TaskDataHelper;
import com.youdao.ydimtask.common.TaskDatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;

/**
 * A team's chat: opened through SessionHelper, it restores the running task into the banner from
 * the task server; custom messages arriving are parsed and drawn by their holders, a task message
 * opens the answer screen and a file message the download screen; another team opened over the
 * chat takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {

    @Test
    public void showsTheRunningTaskAndDrawsAndOpensCustomMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> {
            switch (request.getPath()) {
                case "/task/team/T5/process":
                    return ImServer.ok("{\"type\":\"UNDERWAY_TASK\",\"quizId\":\"Z5\",\"questionId\":\"Q5\",\"title\":\"句子翻译\","
                            + "\"total\":2,\"index\":0,\"taskTime\":0}");
                case "/task/task/question/Q5?teamId=T5&quizId=Z5":
                    return ImServer.ok("{\"question\":{\"id\":\"Q5\",\"pattern\":{\"cname\":\"句子翻译\",\"desc\":\"translation\"}}}");
                default:
                    return new MockResponse().setResponseCode(404);
            }
        });
        NimUIKit.init(app, new UIKitOptions());
        SessionHelper.init();
        NimUIKit.setAccount("me");
        NIMClient.getService(TeamService.class).deliverTeam(new Team("T5", "班级群"));
        NIMClient.getService(TeamService.class).deliverTeamMember(new TeamMember("T5", "me", TeamMemberType.Normal));

        TeamMessageActivity opener = Robolectric.buildActivity(TeamMessageActivity.class,
                new Intent(app, TeamMessageActivity.class).putExtra("account", "T0").putExtra("type", SessionTypeEnum.Team)).setup().get();
        SessionHelper.startTeamSession(opener, "T5");
        Intent intent = shadowOf(app).getNextStartedActivity();
        TeamMessageActivity activity = Robolectric.buildActivity(TeamMessageActivity.class, intent).setup().get();
        TextView go = activity.findViewById(R.id.task_start_tv_go);
        ImServer.waitFor(() -> go.getVisibility() == View.VISIBLE && "句子翻译".contentEquals(
                ((TextView) activity.findViewById(R.id.task_start_title)).getText()));
        assertEquals("立即作答 >", go.getText().toString());
        assertEquals("任务1/2", ((TextView) activity.findViewById(R.id.task_start_tag)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notify_tip_group).getVisibility());

        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.receiveCustomMessage("T5", SessionTypeEnum.Team, "teacher",
                "{\"type\":171,\"data\":{\"questionId\":\"Q5\",\"quizId\":\"Z5\",\"title\":\"句子翻译\",\"curIndex\":0,\"total\":2}}");
        msgService.receiveCustomMessage("T5", SessionTypeEnum.Team, "teacher",
                "{\"type\":175,\"data\":{\"id\":7,\"name\":\"notes.pdf\",\"ext\":\"pdf\",\"size\":2048,\"url\":\"http://127.0.0.1:1/notes.pdf\",\"editor\":\"Ms Li\"}}");
        RecyclerView list = activity.findViewById(R.id.messageListView);
        ImServer.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View taskRow = list.findViewHolderForAdapterPosition(0).itemView;
        TextView taskText = taskRow.findViewById(R.id.nim_message_item_text_body);
        assertEquals("管理员发起了任务1", taskText.getText().toString());
        View fileRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("notes.pdf", ((TextView) fileRow.findViewById(R.id.message_item_file_name_label)).getText().toString());
        assertEquals("未下载", ((TextView) fileRow.findViewById(R.id.message_item_file_status_label)).getText().toString());

        taskText.performClick();
        Intent answer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TaskAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("Q5", answer.getStringExtra("id"));

        fileRow.findViewById(R.id.message_item_content).performClick();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(FileDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("T5", download.getStringExtra("id"));
        FileDownloadActivity screen = Robolectric.buildActivity(FileDownloadActivity.class, download).setup().get();
        assertEquals("notes.pdf", ((TextView) screen.findViewById(R.id.file_name)).getText().toString());
        assertEquals("2.0K", ((TextView) screen.findViewById(R.id.file_size)).getText().toString());
        assertEquals("来自Ms Li", ((TextView) screen.findViewById(R.id.file_from)).getText().toString());
        assertNotNull((CustomizeFileAttachment) download.getSerializableExtra("INTENT_EXTRA_DATA"));
    }

    @Test
    public void aNewQuestionAsksAgainAfterTheLastWasSubmitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> {
            switch (request.getPath()) {
                case "/task/team/T16/process":
                    return ImServer.ok("{\"type\":\"UNDERWAY_TASK\",\"quizId\":\"Z6\",\"questionId\":\"Q6\",\"title\":\"看图说话\","
                            + "\"total\":2,\"index\":1,\"taskTime\":0}");
                case "/task/task/question/Q6?teamId=T16&quizId=Z6":
                    return ImServer.ok("{\"question\":{\"id\":\"Q6\",\"pattern\":{\"cname\":\"看图说话\",\"desc\":\"talk\"}}}");
                default:
                    return new MockResponse().setResponseCode(404);
            }
        });
        NimUIKit.init(app, new UIKitOptions());
        SessionHelper.init();
        NimUIKit.setAccount("me");
        NIMClient.getService(TeamService.class).deliverTeam(new Team("T16", "班级群"));
        NIMClient.getService(TeamService.class).deliverTeamMember(new TeamMember("T16", "me", TeamMemberType.Normal));
        // the member answered the task's first question, Q4, before leaving the chat
        TaskDataHelper helper = new TaskDataHelper("T16");
        helper.setCurrentQuestionId("Q4");
        helper.setHasSubmit(true);
        TaskDatas.INSTANCE.put("T16", helper);

        TeamMessageActivity activity = Robolectric.buildActivity(TeamMessageActivity.class,
                new Intent(app, TeamMessageActivity.class).putExtra("account", "T16").putExtra("type", SessionTypeEnum.Team)).setup().get();
        TextView go = activity.findViewById(R.id.task_start_tv_go);
        ImServer.waitFor(() -> "立即作答 >".contentEquals(go.getText()));
        assertEquals("立即作答 >", go.getText().toString());
        assertEquals("任务2/2", ((TextView) activity.findViewById(R.id.task_start_tag)).getText().toString());
    }

    @Test
    public void anotherTeamOpenedOverTheChatShowsThatTeam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> new MockResponse().setResponseCode(404));
        NimUIKit.init(app, new UIKitOptions());
        SessionHelper.init();
        NimUIKit.setAccount("me");
        NIMClient.getService(TeamService.class).deliverTeam(new Team("T21", "一班"));
        NIMClient.getService(TeamService.class).deliverTeam(new Team("T22", "二班"));
        ActivityController<TeamMessageActivity> chat = Robolectric.buildActivity(TeamMessageActivity.class,
                new Intent(app, TeamMessageActivity.class).putExtra("account", "T21").putExtra("type", SessionTypeEnum.Team)).setup();

        SessionHelper.startTeamSession(chat.get(), "T22");
        chat.newIntent(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二班", chat.get().getTitle().toString());
        assertEquals("T22", chat.get().getSupportFragmentManager().findFragmentById(R.id.message_fragment_container)
                .requireArguments().getString("account"));
    }
}
