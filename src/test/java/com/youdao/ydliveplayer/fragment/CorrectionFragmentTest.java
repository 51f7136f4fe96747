package com.youdao.ydliveplayer.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.model.QuestionModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A page of the live quiz's answer review, as the system brings it back after recreating the room. */
@RunWith(RobolectricTestRunner.class)
public class CorrectionFragmentTest {

    @Test
    public void recreatedPageStillShowsItsQuestionAndAnswer() {
        QuestionModel question = new QuestionModel(1, 11L, "single_choice",
                new QuestionModel.ContentBean("Which piece moves first?", null, null),
                "A", Arrays.asList("B"), 0);
        ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        room.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CorrectionFragment.newInstance(0, 0, question, true, 1)).commitNow();

        room.recreate();
        CorrectionFragment page = (CorrectionFragment) room.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("单选题", ((TextView) page.requireView().findViewById(R.id.tv_type)).getText().toString());
        assertEquals("正确答案：A", ((TextView) page.requireView().findViewById(R.id.tv_answer_correct)).getText().toString());
    }
}
