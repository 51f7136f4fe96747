/*
 * Builds the comment dialog for one read word, then checks what it shows and what it sends. The
 * word has a score of 59, a plosion that was needed and not made, a stress that was made, a
 * liaison that was needed and not made, two phonics and a dictionary entry with only a UK phone
 * and one paraphrase. The test object subscribes to the default EventBus only around the click on
 * the UK voice, and records each OralPlayEvent it gets. The test then checks that one start event
 * was recorded with a URL naming the word, and that a click on the background dismisses the
 * dialog.
 */
package com.youdao.ydtiku.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.OralPlayEvent
import com.youdao.ydtiku.model.OralWordInfoModel
import com.youdao.ydtiku.model.Phonic
import com.youdao.ydtiku.model.Word
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The oral practice's word comment: what was wrong with a read word, its phonemes and its dictionary entry. */
@RunWith(RobolectricTestRunner::class)
class OralPracticeBottomDialogTest {
    private val played = ArrayList<OralPlayEvent>()

    @Subscribe
    fun onPlay(event: OralPlayEvent) {
        played.add(event)
    }

    @Test
    fun commentShowsTheMistakesAndPlaysTheUkVoice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The word is given as "Apple", yet the URL check at the end looks for lowercase "apple".
        val word = OralWordInfoModel("Apple", 0, score = 59, needPlosion = true, isPlosion = false,
            needProminence = true, isProminence = true, needLiaison = true, isLiaison = false, liaisonStr = "e",
            phonics = listOf(Phonic(40, listOf("æ"), "a"), Phonic(80, listOf("pl"), "pple")),
            wordQuery = Word(ukPhone = "ˈæpl", paraphrase = listOf("n. 苹果")))
        val dialog = OralPracticeBottomDialog(activity)
        dialog.wordInfo = word
        // wordInfo is assigned before show(), and every lookup below runs after show(), once the
        // dialog's layout is in place.
        dialog.show()

        // Below 60 is "inaccurate"; a plosion that was needed and not made is a second tag;
        // the stress was made, so no third.
        val tags = dialog.findViewById<LinearLayout>(R.id.tag_container)
        assertEquals(2, tags.childCount)
        assertEquals("没有失爆", (tags.getChildAt(1).findViewById<TextView>(R.id.error_tag)).text.toString())
        assertEquals("59", dialog.findViewById<TextView>(R.id.total_score).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<LinearLayout>(R.id.liaison_group).visibility)
        // wordQuery gives only ukPhone, and the US voice button is expected to be hidden.
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_voice_us).visibility)
        // The single paraphrase is expected to give a single row.
        assertEquals(1, dialog.findViewById<LinearLayout>(R.id.translation_container).childCount)

        // The finally block unregisters the test object even if the click throws, so it never
        // stays on the shared default bus for later tests.
        EventBus.getDefault().register(this)
        try {
            dialog.findViewById<View>(R.id.ic_voice_uk).performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(1, played.size)
        assertTrue(played[0].isStart)
        // The URL is also the assertion message, so a failure shows the URL that was sent.
        assertTrue(played[0].url!!, played[0].url!!.contains("apple"))

        dialog.findViewById<View>(R.id.dialog_background).performClick()
        assertTrue(!dialog.isShowing)
    }
}
