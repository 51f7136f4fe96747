/*
 * Builds a result line from a sentence, a speaker tag and per-word models, then checks which words
 * got ClickableSpans and what a click posts. The test subscribes itself to the default EventBus
 * only around the click, so onWord collects what the span posts.
 */
package com.youdao.ydtiku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.youdao.ydtiku.model.OralWordInfoModel;
import com.youdao.ydtiku.model.Word;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The oral-practice result line: only the words read badly (score under 60, or a required liaison,
 * plosion or stress missed) are marked and clickable, behind the speaker's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class OralPracticeSpannableUtilTest {
    private final List<Object> clicked = new ArrayList<>();

    @Subscribe
    public void onWord(OralWordInfoModel word) {
        clicked.add(word);
    }

    /**
     * The arguments are text, the word's start offset within the sentence, and score; all six
     * flags are false and the rest null.
     */
    private static OralWordInfoModel word(String text, int start, int score) {
        return new OralWordInfoModel(text, start, score, false, false, false, false, false, false,
                null, null, null, null, null);
    }

    @Test
    public void marksOnlyTheWordsReadBadly() {
        OralWordInfoModel good = word("I", 0, 90);
        OralWordInfoModel low = word("like", 2, 50);
        // A score of 95 does not spare "apples", because its required liaison was not made.
        OralWordInfoModel missedLiaison = word("apples", 7, 95);
        missedLiaison.setNeedLiaison(true);
        OralWordInfoModel doneLiaison = word("too", 14, 95);
        doneLiaison.setNeedLiaison(true);
        doneLiaison.setLiaison(true);
        // Giving the word a looked-up entry lets its click post the model at once.
        low.setWordQuery(new Word());

        SpannableStringBuilder text = OralPracticeSpannableUtil.INSTANCE.setResultText("I like apples too", "A:",
                Arrays.asList(good, low, missedLiaison, doneLiaison, word("", 0, 0), word("x", -1, 0)));

        assertEquals("A: I like apples too", text.toString());
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        List<String> marked = new ArrayList<>();
        for (ClickableSpan span : spans) {
            marked.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        // Offsets are shifted by the "A: " prefix, so "like" at 2 in the sentence spans 5 to 9 in
        // the line.
        assertEquals(Arrays.asList("like", "apples"), marked);

        // A word already looked up is handed on at once when clicked.
        EventBus.getDefault().register(this);
        try {
            spans[0].onClick(new View(RuntimeEnvironment.getApplication()));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, clicked.size());
        // The posted event is the same model object, not a copy.
        assertSame(low, clicked.get(0));
    }
}
