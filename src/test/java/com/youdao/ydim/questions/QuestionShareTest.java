/*
 * Covers two ways that questions reach a course team. First, a custom message of type 190 arrives
 * in an open team chat; its row is clicked, and the questions page built from the started intent
 * lists the question ids in message order. Second, the question-search screen is opened for a team
 * with a signed-in user, and picks are toggled through EventBus QuestionNotifyModel events. Each
 * press of send first calls the team's search log endpoint. The answer code, held in a shared
 * AtomicInteger, decides whether the screen stays and shows a toast or finishes with its picks as
 * the result.
 */
package com.youdao.ydim.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.magneto.activity.QuestionsActivity;
import com.youdao.magneto.model.event.QuestionNotifyModel;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydim.R;
import com.youdao.ydim.session.SessionHelper;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydim.uikit.business.session.activity.TeamMessageActivity;
import com.youdao.ydimtask.ImServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

/**
 * Questions in the course groups: a shared question set (message type 190) is drawn by its row and
 * opens the questions page; the search screen opened from a team reports the counts to the team
 * server first and sends its picked questions only once the server said code 0.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionShareTest {

    /**
     * Runs after each test. The second test replaces the account info with a signed-in user, and
     * this calls LiveServer.initEnv again on the application.
     */
    @After
    public void signOut() {
        LiveServer.initEnv(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharedQuestionsMessageOpensTheQuestionsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every HTTP request is answered 404; this chat needs only the local team and the local
        // message.
        ImServer.answer(app, request -> new MockResponse().setResponseCode(404));
        NimUIKit.init(app, new UIKitOptions());
        // SessionHelper.init follows NimUIKit.init. The account and the membership are set before
        // the chat is built, so "me" is a normal member of T6 when the activity starts.
        SessionHelper.init();
        NimUIKit.setAccount("me");
        NIMClient.getService(TeamService.class).deliverTeam(new Team("T6", "班级群"));
        NIMClient.getService(TeamService.class).deliverTeamMember(new TeamMember("T6", "me", TeamMemberType.Normal));
        TeamMessageActivity activity = Robolectric.buildActivity(TeamMessageActivity.class,
                new Intent(app, TeamMessageActivity.class).putExtra("account", "T6").putExtra("type", SessionTypeEnum.Team)).setup().get();

        NIMClient.getService(MsgService.class).receiveCustomMessage("T6", SessionTypeEnum.Team, "teacher",
                "{\"type\":190,\"data\":{\"questions\":[\"Q1\",\"Q2\"]}}");
        // The row appears asynchronously after the message arrives, so the holder at position 0 is
        // waited for before its content is clicked.
        RecyclerView list = activity.findViewById(R.id.messageListView);
        ImServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.message_item_content).performClick();

        // The questions page is started from the application context, so its intent is read from
        // the application's shadow rather than from the chat activity's shadow.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), open.getComponent().getClassName());
        QuestionsActivity page = Robolectric.buildActivity(QuestionsActivity.class, open).setup().get();
        ListView questions = page.findViewById(com.youdao.magneto.R.id.questions_list);
        // The two ids in the message give two rows, with Q2 second, as in the message's array.
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("Q2", questions.getAdapter().getItem(1));
    }

    @Test
    public void searchScreenSendsItsQuestionsOnceTheTeamServerAgrees() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Kept outside the dispatcher lambda so the same dispatcher can refuse the first send
        // (code 1) and accept the second send after the value is set to 0.
        AtomicInteger code = new AtomicInteger(1);
        // Only a log request with exactly these query values is answered; any other path,
        // including one with other counts, gets 404.
        ImServer.answer(app, request -> request.getPath().contains("/team/T6/search/log?questionNumber=0&availableNumber=1")
                ? new MockResponse().setBody("{\"code\":" + code.get() + "}")
                : new MockResponse().setResponseCode(404));
        YDAccountInfoManager.setYdAccountInfo(new SignedIn());
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ImQuestionSearchingActivity.Companion.startWithImage(opener, ImServer.url("/pic.png"), "T6", 7);
        // The screen is started for a result, so its intent comes from the started-for-result
        // record, and its later finish sets the result that is read at the end.
        Intent intent = shadowOf(opener).getNextStartedActivityForResult().intent;
        ImQuestionSearchingActivity screen = Robolectric.buildActivity(ImQuestionSearchingActivity.class, intent).setup().get();

        // Q1 and Q2 are picked and Q2 is then unpicked, which leaves only Q1 for the result.
        EventBus.getDefault().post(new QuestionNotifyModel("Q1", true));
        EventBus.getDefault().post(new QuestionNotifyModel("Q2", true));
        EventBus.getDefault().post(new QuestionNotifyModel("Q2", false));
        View send = screen.findViewById(com.youdao.magneto.R.id.question_send);

        // a refusal shows the failure and keeps the screen, the next send asks again
        send.performClick();
        // The toast appears only after the server's answer arrives, so it is waited for.
        ImServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("题目发送失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        code.set(0);
        send.performClick();
        ImServer.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // There are two log requests, one per press, so the refused press and the accepted press
        // each asked the server.
        assertEquals(2, ImServer.requests().stream().filter(r -> r.getPath().contains("search/log")).count());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Collections.singletonList("Q1"), shadowOf(screen).getResultIntent().getStringArrayListExtra("questions"));
    }

    /** A signed-in user. */
    private static class SignedIn extends YDBaseAccountInfo {
        /**
         * Only isLogin and the ids carry values. The cookies and the image url are empty, and
         * loginForResult does nothing, so no login screen is started.
         */
        @Override public boolean isLogin() { return true; }
        @Override public String getUserId() { return "u1"; }
        @Override public String getOriginalUserId() { return "u1"; }
        @Override public String getNickName() { return "u"; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return ""; }
        @Override public String getLoginCookie() { return ""; }
        @Override public String getSessionCookie() { return ""; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return new java.util.HashMap<>(); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    }
}
