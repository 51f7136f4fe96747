/*
 * Shows one word's oral-practice result as a full-screen dialog: the overall score, per-phoneme
 * scores, error tags, dictionary phonetics with playable pronunciations, translations and a
 * liaison hint. Callers set title and wordInfo and then show the dialog. onCreate inflates the
 * layout and, when wordInfo is present, setData hands it to four section builders that each clear
 * and refill their own views. Tapping a speaker icon does not play audio here; it posts an
 * OralPlayEvent on the default EventBus and gets icon updates back through the stop listener it
 * carries.
 */
package com.youdao.ydtiku.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.youdao.skrull.SKResourceHelper
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.OralPlayEvent
import com.youdao.ydtiku.common.CswConsts
import com.youdao.ydtiku.model.OralWordInfoModel
import com.youdao.ydtiku.model.Word

import java.util.Locale

import org.greenrobot.eventbus.EventBus

// themeResId is accepted but the dialog always uses the ImageDialog style
class OralPracticeBottomDialog(context: Context, themeResId: Int = 0) : Dialog(context, com.youdao.keuirepos.R.style.ImageDialog) {

    /**
     * Read only in onCreate, so it must be set before the first show(); later changes are not
     * displayed. When null, the layout's own title text stays.
     */
    var title : String? = null
    var wordInfo : OralWordInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires requestFeature to run before setContentView adds content.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(View.inflate(context, R.layout.oral_practice_bottom_dialog, null))
        // 0x66000000 is black at alpha 0x66 (102 of 255, about 40%), which dims the screen behind
        // the panel.
        window?.setBackgroundDrawable(ColorDrawable(0x66000000))
        // A full-screen window lets dialog_background cover the whole screen, so taps outside the
        // panel reach its dismiss listener.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        title?.let { findViewById<TextView>(R.id.dialog_title).text = it }
        // A null wordInfo leaves every section as it was inflated from the layout.
        wordInfo?.let { this.setData(it) }
        findViewById<FrameLayout>(R.id.dialog_background).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }

    /**
     * Each section finds its views by id in this dialog's content, so setData only works after
     * setContentView.
     */
    private fun setData(word: OralWordInfoModel) {
        val wordText = findViewById<TextView>(R.id.word_text)
        wordText.text = word.word
        this.tagPart(word)
        this.phonicPart(word)
        this.queryPart(word.word, word.wordQuery)
        this.liaisonPart(word)
    }

    private fun tagPart(word: OralWordInfoModel) {

        findViewById<LinearLayout>(R.id.tag_container).removeAllViews()

        // Each failed check adds one tag: score under 60, plosion needed but not done, or
        // prominence needed but not done. For example, score 59 with needPlosion true and
        // isPlosion false gives two tags, while score 60 with every check passed gives none.
        if (word.score < 60) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_oral_error_tag, null)
            val tv = view.findViewById<TextView>(R.id.error_tag)
            tv.text = "发音不准"
            findViewById<LinearLayout>(R.id.tag_container).addView(view)
        }

        if (word.needPlosion && !word.isPlosion) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_oral_error_tag, null)
            val tv = view.findViewById<TextView>(R.id.error_tag)
            tv.text = "没有失爆"
            findViewById<LinearLayout>(R.id.tag_container).addView(view)
        }

        if (word.needProminence && !word.isProminence) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_oral_error_tag, null)
            val tv = view.findViewById<TextView>(R.id.error_tag)
            tv.text = "没有重读"
            findViewById<LinearLayout>(R.id.tag_container).addView(view)
        }

        // Hiding an empty container avoids leaving a blank row.
        if (findViewById<LinearLayout>(R.id.tag_container).childCount > 0) {
            findViewById<LinearLayout>(R.id.tag_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.tag_container).visibility = View.GONE
        }

    }

    private fun phonicPart(word: OralWordInfoModel) {

        // Uses the same pass mark of 60 as the tags and phoneme scores. Below it the score takes
        // the ke_color_sub_2 attribute colour, otherwise yd_color_text_stress, both looked up
        // through SKResourceHelper.
        if (word.score < 60) {
            findViewById<TextView>(R.id.total_score).setTextColor(SKResourceHelper.getInstance(context).getColorByAttr(R.attr.ke_color_sub_2))
        } else {
            findViewById<TextView>(R.id.total_score).setTextColor(SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_stress))
        }
        findViewById<TextView>(R.id.total_score).text = word.score.toString()

        findViewById<FlexboxLayout>(R.id.phonic_container).removeAllViews()
        // When phonics is null, the container stays empty after the clear above.
        if (word.phonics != null) {
            for (it in word.phonics!!) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_oral_phonic, null)
                val tv1 = view.findViewById<TextView>(R.id.phonic_text)
                // Only the first element of phoneme is shown, wrapped in brackets, so each phoneme
                // must hold at least one element.
                tv1.text = "[${it.phoneme[0]}]"
                val tv2 = view.findViewById<TextView>(R.id.score_text)
                tv2.text = it.overall.toString()

                // A phoneme scoring 59 gets the ke_color_sub_2 colour, while one scoring 60 gets
                // yd_color_text_stress.
                if (it.overall < 60) {
                    view.findViewById<TextView>(R.id.score_text).setTextColor(SKResourceHelper.getInstance(context).getColorByAttr(R.attr.ke_color_sub_2))
                } else {
                    view.findViewById<TextView>(R.id.score_text).setTextColor(SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_stress))
                }

                findViewById<FlexboxLayout>(R.id.phonic_container).addView(view)
            }
        }

    }

    private fun queryPart(wordString: String, word: Word?) {

        // A null word hides the whole dictionary group. The phone and translation code below still
        // runs, and through the safe calls it hides both speaker rows and leaves the translations
        // empty.
        if (word == null) {
            findViewById<LinearLayout>(R.id.word_info_group).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.word_info_group).visibility = View.VISIBLE
        }


        if (word?.ukPhone != null) {
            findViewById<ImageView>(R.id.ic_voice_uk).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voice_uk).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voice_uk).text = "英 /${word.ukPhone}/"

            // Tapping marks this accent's icon active and greys the other one, so at most one
            // speaker looks active.
            findViewById<ImageView>(R.id.ic_voice_uk).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    findViewById<ImageView>(R.id.ic_voice_us).setImageResource(R.drawable.ic_oral_voice_gray)
                    findViewById<ImageView>(R.id.ic_voice_uk).setImageResource(R.drawable.ic_oral_voice_normal)

                    // Accent code "1" fills the first format slot for the UK voice, and the word,
                    // lowercased with the default locale, fills the second.
                    val url = String.format(CswConsts.QUICK_QUERY_VOICE_URL, "1", wordString.lowercase(Locale.getDefault()))
                    // Playback is left to whatever handles OralPlayEvent. The listener greys this
                    // icon again once onMediaStop is called.
                    EventBus.getDefault().post(OralPlayEvent(true, url, false, object : AudioPlayer.OnMediaStopListener {
                        override fun onMediaStop(s: String?, i: Int) {
                            findViewById<ImageView>(R.id.ic_voice_uk).setImageResource(R.drawable.ic_oral_voice_gray)
                        }
                    }))
                }
            })

        } else {

            findViewById<ImageView>(R.id.ic_voice_uk).visibility = View.GONE
            findViewById<TextView>(R.id.tv_voice_uk).visibility = View.GONE
        }

        // Mirrors the UK branch, using accent code "2" and swapping which icon is greyed.
        if (word?.usPhone != null) {
            findViewById<ImageView>(R.id.ic_voice_us).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voice_us).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_voice_us).text = "美 /${word.usPhone}/"

            findViewById<ImageView>(R.id.ic_voice_us).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    findViewById<ImageView>(R.id.ic_voice_uk).setImageResource(R.drawable.ic_oral_voice_gray)
                    findViewById<ImageView>(R.id.ic_voice_us).setImageResource(R.drawable.ic_oral_voice_normal)

                    // Uses the same URL pattern as the UK branch, with accent code "2" in place of
                    // "1".
                    val url = String.format(CswConsts.QUICK_QUERY_VOICE_URL, "2", wordString.lowercase(Locale.getDefault()))
                    EventBus.getDefault().post(OralPlayEvent(true, url, false, object : AudioPlayer.OnMediaStopListener {
                        override fun onMediaStop(s: String?, i: Int) {
                            findViewById<ImageView>(R.id.ic_voice_us).setImageResource(R.drawable.ic_oral_voice_gray)
                        }
                    }))
                }
            })

        } else {
            findViewById<ImageView>(R.id.ic_voice_us).visibility = View.GONE
            findViewById<TextView>(R.id.tv_voice_us).visibility = View.GONE
        }

        // Clears the container, then adds one row per paraphrase entry; a null word or a null
        // paraphrase leaves it empty.
        findViewById<LinearLayout>(R.id.translation_container).removeAllViews()
        word?.paraphrase?.let { list ->
            for (translation in list){
                val view = LayoutInflater.from(context).inflate(R.layout.item_oral_translation, null)
                val tv = view.findViewById<TextView>(R.id.translation_text)
                tv.text = translation
                findViewById<LinearLayout>(R.id.translation_container).addView(view)
            }
        }
    }

    private fun liaisonPart(word: OralWordInfoModel) {
        // The condition reduces to needLiaison && !isLiaison. For example, needLiaison true with
        // isLiaison false shows liaisonStr, while needLiaison false hides the group whatever
        // isLiaison is.
        if (word.needLiaison && (!word.needLiaison || !word.isLiaison)){
            findViewById<LinearLayout>(R.id.liaison_group).visibility = View.VISIBLE
            findViewById<TextView>(R.id.word_liaison).text = word.liaisonStr
        } else {
            findViewById<LinearLayout>(R.id.liaison_group).visibility = View.GONE
        }
    }

}
