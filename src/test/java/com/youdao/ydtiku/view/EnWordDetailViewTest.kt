package com.youdao.ydtiku.view

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.model.EnWordData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The word card: the word, its merged phonetics and meanings, and the colouring of a spell. */
@RunWith(RobolectricTestRunner::class)
class EnWordDetailViewTest {

    private fun word(phonics: List<EnWordData.Phonic>?) = EnWordData(
        null, null, phonics, "", listOf(EnWordData.Phonetic("kæt", "n.", ""), EnWordData.Phonetic("kæt", "v.", ""),
            EnWordData.Phonetic("kat", "adj.", "")), null, "", listOf(EnWordData.Meaning("n.", listOf("猫", "猫科动物")),
            EnWordData.Meaning("v.", listOf("吊锚"))), "", null, null, "", null, "cat", false, null, null)

    @Test
    fun cardShowsTheWordAndSpellsItPhonicByPhonic() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The page that shows the card has set up the player first.
        AudioPlayer.getInstance(activity)
        val view = EnWordDetailView(activity)
        activity.setContentView(view)
        view.setData(word(listOf(EnWordData.Phonic(null, listOf(0)), EnWordData.Phonic(null, listOf(1, 2)))))

        // A phone shared by two parts of speech shows once.
        assertEquals("英: /kæt//kat/", view.findViewById<TextView>(R.id.tv_yin_b).text.toString())
        val meanings = view.findViewById<RecyclerView>(R.id.lay_meaning)
        assertEquals(3, meanings.adapter!!.itemCount)

        view.findViewById<LinearLayout>(R.id.lay_spell).performClick()
        val spelled = view.findViewById<TextView>(R.id.tv_word).text as Spanned
        assertEquals(3, spelled.getSpans(0, 3, ForegroundColorSpan::class.java).size)

        // Stopping clears the word, and the spell's last step (the whole word's voice) is not run.
        view.stopSpell()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("", view.findViewById<TextView>(R.id.tv_word).text.toString())
    }
}
