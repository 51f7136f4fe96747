package com.youdao.ydliveaddtion.fragment.pk;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.youdao.ydliveaddtion.R;
import com.youdao.ydliveaddtion.model.LiveCommonInfo;
import com.youdao.ydliveaddtion.model.PKModel;
import com.youdao.ydliveplayer.LiveRoomTestHost;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The PK pages come back with what they were opened with when the system recreates the room. */
@RunWith(RobolectricTestRunner.class)
public class PkFragmentsTest {
    private final LiveCommonInfo info = new LiveCommonInfo("c1", "s1", "l1", "g1", false);

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
    }

    /** Adds the page to a room, recreates the room and returns the page the system made again. */
    private static Fragment recreated(Fragment page) {
        ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        room.recreate();
        return room.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void resultPageKeepsItsPlayersWhenRecreated() {
        PKModel.SelectedBean left = new PKModel.SelectedBean();
        left.setNickName("Ann");
        PKModel.SelectedBean right = new PKModel.SelectedBean();
        right.setNickName("Bob");
        PKModel model = new PKModel("pk1");
        model.setSelected(new ArrayList<>(Arrays.asList(left, right)));
        Fragment page = recreated(PkResultFragment.Companion.newInstance(info, model, 0));
        assertEquals("Ann", ((TextView) page.getView().findViewById(R.id.tv_name1)).getText().toString());
    }

    @Test
    public void reviewPageStillTurnsThePortraitRoomBackWhenRecreated() {
        PkReviewFragment page = (PkReviewFragment) recreated(PkReviewFragment.Companion.newInstance(info, true));
        page.interceptBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requireActivity().getRequestedOrientation());
    }
}
