/*
 * A word-detail card: setData fills the word, a merged phonetic line, an optional image and a
 * meanings list, and wires the spell, follow-read and licence clicks. Spelling is a chain: onSpell
 * resets the word and sets phonicPos to 0, then animPhonics colours the current phonic's letters
 * through animateChar. It then either plays that phonic's audio, handing the next-step runnable to
 * the stop listener, or runs the runnable at once. stopSpell sets isStopSpell, which each step
 * checks first.
 */
package com.youdao.ydtiku.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UpdateAppearance
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youdao.device.YDDevice
import com.youdao.keuirepos.layoutmanager.TopSmoothLayoutManager
import com.youdao.router.JumpRouterManager
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.CswConsts
import com.youdao.ydtiku.model.EnWordData

import java.net.URLEncoder

/***
 * 单词详情页面
 */
class EnWordDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setData; followPractice and animPhonics dereference it with !!, so they assume
     * setData has run.
     */
    internal var enWordData: EnWordData? = null
    private var hasScroll = false
    var objectAnimator : ObjectAnimator? = null
    internal val audioPlayer: AudioPlayer = AudioPlayer.getInstance()
    @Volatile
    internal var phonicPos = -1
    /**
     * True from onSpell until stopSpell; while true, a second spell tap only shows a toast.
     */
    internal var isSpelling = false
    /**
     * Checked at the start of animPhonics, animateChar and the restore closure, so a stopped run
     * leaves the word untouched; onSpell clears it again.
     */
    internal var isStopSpell = false
    var callback: (()-> Unit)? = null

    init {
        // Inflates into this FrameLayout (attachToRoot true), so every findViewById below searches
        // that layout.
        LayoutInflater.from(context).inflate(R.layout.view_qurey_dict_word, this, true)
    }

    private val colorProperty = EnWordDetailViewColorPropertyClosure(Float::class.java, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY")

    /**单词详细数据*/
    fun setData(enWordData: EnWordData) {
        this.enWordData = enWordData
        findViewById<TextView>(R.id.tv_word)?.text = enWordData.word
        findViewById<TextView>(R.id.tv_word)?.setTextColor(context.resources.getColor(R.color.ke_color_text_1_light))
        buildDataView(enWordData.phonetics)

        findViewById<LinearLayout>(R.id.lay_spell)?.setOnClickListener {
            onSpell()
        }

        findViewById<LinearLayout>(R.id.lay_follow_practice)?.setOnClickListener {
            //跟读练习
            followPractice()
        }


        if(enWordData.phonics.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.lay_spell).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.lay_spell).visibility = View.VISIBLE
        }

        // buildDataView already ran, so an empty list leaves the text as "英: " but hidden here.
        if(enWordData.phonetics.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_yin_b).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_yin_b).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.ll_lisence).setOnClickListener {
            JumpRouterManager.getInstance().startWebPage(context, "https://partner.example/activity/index.html?beginfrom=kiddicticonauto&ct=banxue")
            callback?.invoke()
        }

        if(enWordData.image != null){
            findViewById<ImageView>(R.id.iv_img).visibility = View.VISIBLE
            Glide.with(context).load(enWordData.image).into(findViewById(R.id.iv_img))
        }else{
            findViewById<ImageView>(R.id.iv_img).visibility = View.GONE
        }

        if(enWordData.image != null){

        }

        if(enWordData.meanings != null){
            if(enWordData.meanings.size <= 3){
                // Up to three meanings get a fixed 27dp per row, e.g. two meanings give 54dp
                // converted to pixels; with more or null meanings the layout height is kept.
                findViewById<RecyclerView>(R.id.lay_meaning).layoutParams.let {
                    it.height = YDDevice.dip2px(context, 27f * enWordData.meanings.size)
                    findViewById<RecyclerView>(R.id.lay_meaning).layoutParams = it
                }
            }
        }
        findViewById<RecyclerView>(R.id.lay_meaning).let {
            it.layoutManager = TopSmoothLayoutManager(context)
            // The adapter takes meaningItems; meanings only sized the list.
            it.adapter = WordMeaningAdapter(enWordData.meaningItems)
        }
    }

    private fun buildDataView(data: List<EnWordData.Phonetic>?){
        data?.let {
            // A single phonetic is shown as is, e.g. "英: /phone/", with no merging.
            if(it.size == 1){
                findViewById<TextView>(R.id.tv_yin_b)?.let { view ->
                    view.text = "英: /${data?.getOrNull(0)?.phone}/"
                }
            }else{
                // phoneMap maps a pos key to its displayed phone text; phpenReverseMap maps phone
                // text back to the key holding it, so a shared phone can have its key renamed.
                val phoneMap = LinkedHashMap<String, String>()
                val phpenReverseMap = LinkedHashMap<String, String>()
                // A repeated pos appends with " ; ", e.g. (n,a),(n,b) give "a ; b"; a phone
                // already shown under another pos moves to a joined key, e.g. (n,a),(v,a) give key
                // "nv" with "a"; otherwise a new entry is added.
                it.forEach { phonetic ->
                    if(phoneMap.containsKey(phonetic.pos)){
                        phoneMap[phonetic.pos] = "${phoneMap[phonetic.pos]} ; ${phonetic.phone}"
                        phpenReverseMap["${phoneMap[phonetic.pos]}"] = phonetic.pos
                    }else if(phoneMap.containsValue(phonetic.phone)){
                        val pos = phpenReverseMap[phonetic.phone] + phonetic.pos
                        phoneMap.remove(phpenReverseMap[phonetic.phone])
                        phoneMap[pos] = phonetic.phone
                        phpenReverseMap[phonetic.phone] = pos
                    }else{
                        phoneMap[phonetic.pos] = phonetic.phone
                        phpenReverseMap[phonetic.phone] = phonetic.pos
                    }
                }
                // Only the phone texts are written, each in slashes and in insertion order; the
                // pos keys are not shown, e.g. "英: /a ; b//c/".
                val tempString = StringBuilder().apply {
                    append("英: ")
                    phoneMap.keys.forEach { key ->
                        append("/${phoneMap[key]}/")
                    }
                }.toString()
                findViewById<TextView>(R.id.tv_yin_b)?.let { view ->
                    view!!.text = tempString
                }
            }


        }
    }

    private fun onSpell() {
        // Cleared before the busy check, so a tap after stopSpell can start a new run.
        isStopSpell = false
        if(isSpelling){
            Toaster.showMsgShort(context, "拼读正在进行，完成之后才能再次拼读喔")
        }else{
            isSpelling = true
            // Rewriting the plain word drops spans left by an earlier run before colouring starts.
            findViewById<TextView>(R.id.tv_word).text = enWordData?.word
            enWordData?.let {
                if(!it.phonics.isNullOrEmpty()){
                    phonicPos = 0
                    animPhonics()
                }
            }
        }
    }



    private fun followPractice() {
        // Nothing plays when CswConsts gives an empty URL for the word.
        enWordData!!.let {
            val url = CswConsts.getDictWordVoiceUrl(it.word)
            if (!TextUtils.isEmpty(url)) {
                // Shows an animated reading icon until the player reports stop, when the static
                // icon is set back.
                Glide.with(this).asGif().load(R.drawable.ic_kid_word_read)
                    .into(findViewById(R.id.iv_stander_voice))
                audioPlayer.playAudioUrl(url, object: AudioPlayer.OnMediaStopListener{
                    override fun onMediaStop(url: String?, type: Int) {
                        findViewById<ImageView>(R.id.iv_stander_voice).setImageResource(R.drawable.ic_word_read)
                    }
                })
            }
        }
    }

    fun stopSpell(){
        isStopSpell = true
        isSpelling = false
        // handler is null while the view is detached, so queued steps are only removed when
        // attached.
        handler?.removeCallbacksAndMessages(null)
        findViewById<TextView>(R.id.tv_word).clearAnimation()
        findViewById<TextView>(R.id.tv_word).animate().cancel()
        findViewById<TextView>(R.id.tv_word).text = ""
        findViewById<TextView>(R.id.tv_word).setTextColor(resources.getColor(R.color.ke_color_text_1_light))
    }

    internal fun animPhonics(){
        if(isStopSpell){
            return
        }
        // Ends the chain after the last phonic or when the view is not visible, e.g. three phonics
        // stop once phonicPos reaches 3.
        if(phonicPos >= enWordData!!.phonics!!.size || visibility != View.VISIBLE){
            return
        }

        val color : Int
        val phonic = enWordData!!.phonics!!.get(phonicPos)

        var isYaodai = false
        for (i in 0 until (phonic.position.size)) {
            val pos = phonic.position.get(i)
            if(i < phonic.position.size - 1){
                isYaodai = (phonic.position.get(i + 1) - pos != 1)
            }
        }

        // With a sound, odd phonicPos use the sub colour and even ones the stress colour, so
        // neighbouring phonics alternate; a silent phonic uses the normal text colour.
        if(phonic.sound != null && phonic.sound!!.isNotEmpty()){
            color = if(phonicPos % 2 == 1){
                if(isYaodai){
                    context.resources.getColor(R.color.ke_color_sub_1_light)
                }else{
                    context.resources.getColor(R.color.ke_color_sub_1_light)
                }
            }else{
                context.resources.getColor(R.color.ke_color_text_stress_light)
            }
        }else{
            color = context.resources.getColor(R.color.ke_color_text_1_light)
        }

        //自然拼读规则染色
        for(pos in phonic.position){
            // Each position is coloured on top of the spans already on the text.
            animateChar(pos.toInt(), color)
        }

        // The next-step runnable runs directly for a silent phonic; otherwise it goes to the
        // sound-stop closure.
        val runnable = EnWordDetailViewAnimPhonicsClosure(this)
        //音频有的时候不播放
        if(phonic.sound != null && phonic.sound!!.isNotEmpty()){
            val downloadUrl = phonic.sound + ".mp3"
            val encodeUrl = URLEncoder.encode(downloadUrl, "utf-8")
            // The sound name gets ".mp3", is URL-encoded, put under flutter_assets/assets/, and
            // each "%" becomes "per", e.g. "ch/a" gives "flutter_assets/assets/chper2Fa.mp3".
            val assetUrl = String.format(SPELL_URI_FORMAT, encodeUrl).replace("%", "per")
            audioPlayer.playAssetMusic(context, assetUrl, EnWordDetailViewAnimPhonicsPhonicSoundStopClosure(this, runnable))
        }else{
            runnable.invoke()
        }
    }

    private fun animateChar(pos: Int, colors: Int){
        if(isStopSpell){
            return
        }
        val span = ForegroundColorSpan(colors)
        // Copying the current text keeps its existing spans, so colours from earlier phonics stay.
        val string = SpannableString(findViewById<TextView>(R.id.tv_word).text)
        // Skips positions past the end, e.g. position 3 in "cat" since 4 > 3.
        if(pos + 1 > string.length){
            return
        }
        string.setSpan(span, pos, pos + 1, 0)
        findViewById<TextView>(R.id.tv_word).text = string
    }



    /**
     * Paints text with a gradient from colors spanning textSize times the colour count, rotated 90
     * degrees and shifted right by textSize times translateXPercentage.
     */
    class AnimatedColorSpan(context: Context) : CharacterStyle(), UpdateAppearance {
        var colors: IntArray = context.resources.getIntArray(R.array.rainbow_red)
        private val matrix = Matrix()
        private var shader : Shader? = null
        var translateXPercentage: Float = 1.toFloat()


        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.style = Paint.Style.FILL
            val textLength = colors.size
            val textSize = textPaint.textSize * textLength
            // Built once with the first colors and text size; later calls only update the matrix.
            if (shader == null) {
                shader = LinearGradient(0f, 0f, textSize, textSize,
                        colors, null, Shader.TileMode.CLAMP)
            }
            matrix.reset()
            matrix.setRotate(90f)
            matrix.postTranslate(textSize * translateXPercentage, 0f)
            shader?.setLocalMatrix(matrix)
            textPaint.shader = shader
        }
    }


    companion object {
        const val ANIM_DURATION: Long = 3500
        const val SPELL_URI_FORMAT = "flutter_assets/assets/%s"
    }


    // 单词含义配置
    private class WordMeaningAdapter(private val meaningItems: List<EnWordData.MeaningItem>?) : RecyclerView.Adapter<MeaningHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeaningHolder {
            val layoutInflater: LayoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.view_query_word_mean, parent, false)
            return MeaningHolder(view)
        }

        override fun getItemCount(): Int {
            // Returns 0 for null or empty items, so onBindViewHolder's !! is only reached with a
            // list.
            return if(meaningItems.isNullOrEmpty()) 0 else meaningItems.size
        }

        override fun onBindViewHolder(holder: MeaningHolder, position: Int) {
            holder.setData(meaningItems!![position].pos, meaningItems[position].meaning)
        }

    }

    private class MeaningHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val tvPos : TextView = itemView.findViewById(R.id.tv_pos)
        private val tvMeaning : TextView = itemView.findViewById(R.id.tv_meaning)

        fun setData(pos: String?, meaning: String?){
            // Empty values clear the previous text, so a recycled holder does not show an older
            // row's pos or meaning.
            if(!TextUtils.isEmpty(pos)){
                tvPos.text = pos
            }else{
                tvPos.text = ""
            }
            if(!TextUtils.isEmpty(meaning)){
                tvMeaning.text = meaning
            }else{
                tvMeaning.text = ""
            }
        }
    }
}
