package com.youdao.ydim.uikit.business.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.YDSwipeRefreshRecyclerView.SwipeRefreshRecyclerView;
import com.youdao.ydim.R;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydim.uikit.business.team.helper.AnnouncementHelper;
import com.youdao.ydim.uikit.common.media.picker.activity.PickImageActivity;
import com.youdao.ydim.uikit.common.ui.imageview.SelectPhotoPopWindow;
import com.youdao.ydimtask.ImServer;
import com.youdao.ydtoolbar.YDToolBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The team's screens: the notice, the announcement (the latest of the team's announcements), the
 * file list (refreshed from the task server) and the list of members to renew; the announcement's
 * photo from the camera goes into a file the camera is let write.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showTheNoticeTheAnnouncementTheFilesAndTheRenewals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImServer.answer(app, request -> {
            switch (request.getPath()) {
                case "/task/team/T7/files?pageSize=20&page=1":
                    return ImServer.ok("{\"total\":1,\"teamFiles\":[{\"id\":3,\"name\":\"plan.doc\",\"ext\":\"doc\",\"size\":10,"
                            + "\"url\":\"http://127.0.0.1:1/plan.doc\",\"editor\":\"Ms Li\",\"updateTime\":0}]}");
                case "/task/admin/T7/renew/students":
                    return new MockResponse().setBody("{\"data\":[{\"accid\":\"a2\",\"name\":\"Bo\",\"teamNickName\":\"波波\",\"image\":\"\"},"
                            + "{\"accid\":\"a1\",\"name\":\"Al\",\"teamNickName\":\"安安\",\"image\":\"\"}]}");
                default:
                    return new MockResponse().setResponseCode(404);
            }
        });
        NimUIKit.init(app, new UIKitOptions());
        NimUIKit.setAccount("me");

        Activity host = host();
        TeamNoticeActivity.Companion.start(host, "入群请先改名");
        TeamNoticeActivity notice = Robolectric.buildActivity(TeamNoticeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("入群请先改名", ((TextView) notice.findViewById(R.id.team_notice)).getText().toString());

        Team team = new Team("T7", "班级群");
        String first = AnnouncementHelper.makeAnnounceJson(null, "群公告", "周一上课", "t1", null);
        team.setAnnouncement(AnnouncementHelper.makeAnnounceJson(first, "群公告", "周三交作业", "t2", null));
        NIMClient.getService(TeamService.class).deliverTeam(team);
        NIMClient.getService(TeamService.class).deliverTeamMember(new TeamMember("T7", "me", TeamMemberType.Normal));
        AdvancedTeamAnnounceActivity.start(host, "T7");
        AdvancedTeamAnnounceActivity announce = Robolectric.buildActivity(AdvancedTeamAnnounceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("周三交作业", ((TextView) announce.findViewById(R.id.announce_text)).getText().toString());
        assertEquals("t2", ((TextView) announce.findViewById(R.id.name)).getText().toString());

        ArrayList<CustomizeFileAttachment> files = new ArrayList<>();
        files.add(new CustomizeFileAttachment(new JSONObject("{\"id\":1,\"name\":\"old.pdf\",\"ext\":\"pdf\",\"size\":5,\"url\":\"u\"}")));
        TeamFileListActivity.Companion.start(host, "T7", files);
        TeamFileListActivity fileList = Robolectric.buildActivity(TeamFileListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SwipeRefreshRecyclerView list = fileList.findViewById(R.id.list);
        RecyclerView.Adapter<?> adapter = list.getScrollView().getAdapter();
        assertEquals(1, adapter.getItemCount());
        // a pull on the list (the refresh listener the screen set)
        list.setRefreshing(true);
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
        ImServer.waitFor(() -> !list.isRefreshing());
        assertEquals(1, adapter.getItemCount());
        assertEquals("plan.doc", fileList.getTeamFiles().get(0).getDisplayName());

        RenewMemberListActivity.Companion.start(host, "T7");
        RenewMemberListActivity renew = Robolectric.buildActivity(RenewMemberListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView renewList = renew.findViewById(R.id.renew_list);
        ImServer.waitFor(() -> renewList.getAdapter().getItemCount() == 2);
        assertEquals("待续费成员(2)", ((YDToolBar) renew.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void theFileListOpensWithoutFilesHandedOver() {
        NimUIKit.init(RuntimeEnvironment.getApplication(), new UIKitOptions());
        Activity host = host();
        TeamFileListActivity.Companion.start(host, "T8", null);
        TeamFileListActivity fileList = Robolectric.buildActivity(TeamFileListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(0, fileList.getTeamFiles().size());
    }

    @Test
    public void aPhotoFromTheCameraGoesIntoAFileTheCameraIsAllowedToWrite() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the folders of the first test that used it; this test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Activity host = host();
        View popup = LayoutInflater.from(host).inflate(R.layout.pop_window_select_photo, null);
        new SelectPhotoPopWindow(popup, false, false, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.findViewById(R.id.tv_select_photo_popwindow_camera).performClick();
        PickImageActivity pick = Robolectric.buildActivity(PickImageActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }
}
