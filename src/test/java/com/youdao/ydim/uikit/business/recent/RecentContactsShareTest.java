/*
 * Sets up one team with an earlier task message and asks the share client to share a course model.
 * The recent-chat share screen is built from the intent that the client started, its first row is
 * ticked and the toolbar's right button is pressed. The test then waits for the screen to finish
 * and reads the course attachment back from the team's stored messages.
 */
package com.youdao.ydim.uikit.business.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.youdao.sharesdk.model.ShareModel;
import com.youdao.sharesdk.platform.course.BanqunClient;
import com.youdao.ydim.R;
import com.youdao.ydim.session.SessionHelper;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydimtask.ImServer;
import com.youdao.ydimtask.message.attachment.CourseAttachment;
import com.youdao.ydtoolbar.YDToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a course to a chat: the share client opens the list of recent chats; a chosen chat gets
 * the course as a message (the IM service is offline here, so sending fails and says so).
 */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsShareTest {

    @Test
    public void sharesACourseToAChosenRecentChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every HTTP request gets ImServer.ok("{}").
        ImServer.answer(app, request -> ImServer.ok("{}"));
        NimUIKit.init(app, new UIKitOptions());
        SessionHelper.init();
        NIMClient.getService(TeamService.class).deliverTeam(new Team("T8", "围棋班"));
        // A prior message in T8 gives the team a recent chat, so it is row 0 of the share list.
        // That message also sits at index 0 of the stored messages, which puts the shared course
        // at index 1.
        NIMClient.getService(MsgService.class).receiveCustomMessage("T8", SessionTypeEnum.Team, "t",
                "{\"type\":171,\"data\":{\"questionId\":\"Q\",\"quizId\":\"Z\",\"title\":\"t\",\"curIndex\":0,\"total\":1}}");

        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        // The courseId and shareTitle set here are the values later read back from the sent
        // attachment.
        ShareModel model = new ShareModel();
        model.shareUrl = "http://127.0.0.1:1/course/88";
        model.shareTitle = "围棋入门";
        model.courseId = "88";
        model.coursePrice = 9.9;
        model.bigImage = "http://127.0.0.1:1/course.png";
        BanqunClient.getInstance(course).share(model);
        // The share client starts the screen from the application context, so the intent is read
        // from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        RecentContactsShareActivity share = Robolectric.buildActivity(RecentContactsShareActivity.class, intent).setup().get();
        RecyclerView list = share.findViewById(R.id.recent_list);
        // Recent chats load asynchronously, so the first holder is awaited before its name is
        // read.
        ImServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("围棋班", ((TextView) row.itemView.findViewById(R.id.share_recent_name)).getText().toString());

        ((Switch) row.itemView.findViewById(R.id.share_check)).setChecked(true);
        ((YDToolBar) share.findViewById(R.id.toolbar)).getRightButtonTextView().performClick();
        // The screen finishes even though sending failed, and the course message is still found
        // among the stored messages afterwards.
        ImServer.waitFor(share::isFinishing);
        assertEquals("消息发送失败", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        CourseAttachment sent = (CourseAttachment) NIMClient.getService(MsgService.class)
                .queryMessages("T8", SessionTypeEnum.Team).get(1).getAttachment();
        assertEquals("88", sent.getCourseId());
        assertEquals("围棋入门", sent.getCourseName());
    }
}
