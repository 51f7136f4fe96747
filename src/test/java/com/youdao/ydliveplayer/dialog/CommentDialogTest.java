package com.youdao.ydliveplayer.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.keuirepos.progress.KEStarRatingBarView;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live room's lesson rating dialog: a rating given and left unsent is there again, with its
 * words, when the dialog is opened again for the course.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest {

    @Test
    public void reopenedDialogTellsTheRatingItShows() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        CommentDialog first = new CommentDialog(room, "c1", "l1", true);
        first.show();
        ((KEStarRatingBarView) first.findViewById(R.id.ke_star_bar)).setRating(4);
        first.dismiss();

        CommentDialog again = new CommentDialog(room, "c1", "l1", true);
        again.show();
        TextView tips = again.findViewById(com.youdao.keuirepos.R.id.tv_star_tips);
        assertEquals("满意，课程有待改进。", tips.getText().toString());
    }
}
