/*
 * Shows one sentence of a speaking exercise as a card that can be collapsed or expanded. The card
 * has the sentence, a button for the original audio, a record button, a button that replays the
 * user's own recording, and a star rating. setData stores the model; init then resets the card and
 * wires its click handlers, and initData lays out the collapsed or expanded form. When the card is
 * expanded, initData also auto-plays the original audio after 500 ms. No audio is played in this
 * class: playVoice and pauseVoice post OralPlayEvent on EventBus, and the view itself subscribes
 * only while attached, to hear dialog and network events. processFinishRecord takes a recording's
 * JSON result and path, marks per-word stress, liaison and plosion, stores the styled text and
 * score on the model, and replays the recording.
 */
package com.youdao.ydtiku.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.ralrato.listener.OnRecordListener
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.animview.VoiceLineView
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.OralPlayEvent
import com.youdao.ydtiku.adapter.OralSwitchListener
import com.youdao.ydtiku.manager.STRecordManager
import com.youdao.ydtiku.model.OralPracticeItemModel
import com.youdao.ydtiku.model.OralWordInfoModel
import com.youdao.ydtiku.model.STResultModel
import com.youdao.ydtiku.util.CenterImageSpan
import com.youdao.ydtiku.util.HtmlImageGetter
import com.youdao.ydtiku.util.NetUtils
import com.youdao.ydtiku.util.NetWorkEvent
import com.youdao.ydtiku.util.OralPracticeSpannableUtil
import com.youdao.ydtiku.util.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OralRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The model being shown. processFinishRecord and setResultText write recordPath, score,
     * wordResult and resultSpan back into it, so a later setData with the same model shows the
     * scored state.
     */
    var mData: OralPracticeItemModel? = null
    var position = 0
    var questionId: String? = null
    var total = 0
    var listener: OralSwitchListener? = null
    /**
     * Set to true by onDialogEvent or dialogShow(true), and cleared only by dialogShow(false).
     * While it is true, the delayed auto-play is skipped and an origin clip that starts playing is
     * paused at once.
     */
    var isDialogShowing = false
    private val TAG = "OralRecordView"
    /**
     * Set to true right before the stopRecord calls in onStop and onNetworkEvent, which cut a
     * recording short.
     */
    var forceStop = false
    /**
     * While true, the delayed auto-play of the original audio is skipped and an origin clip that
     * starts playing is paused. The permission callbacks in checkRecordPermission reset it to
     * false.
     */
    internal var recordProcess = false

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_oral_item, this, true)
    }

    /**
     * View-side expand state, flipped to false by a tap on the collapsed card and passed to
     * listener.onChanged. The model's collapsed flag, which is what initData reads, is not changed
     * here.
     */
    var collapsed = true
    /**
     * init has to run before initData. init resets the card and sets the sentence text; initData
     * then picks the collapsed or expanded layout, the rating, the counters and the my-voice
     * button for the same model.
     */
    fun setData(content: OralPracticeItemModel?, questionId: String, position: Int, total: Int, listener: OralSwitchListener) {
        mData = content
        this.position = position
        this.questionId = questionId
        this.total = total
        this.listener = listener
        init()
        initData()
    }

    /**
     * Returns the card's controls to idle. A recording in progress (record group visible) is
     * stopped and the buttons come back, the loading overlay is hidden, and both playback
     * indicators are reset. No pause event is posted here.
     */
    fun onStop() {
        val recordView: RelativeLayout? = findViewById(R.id.record_group)
        if (recordView != null && recordView.visibility == View.VISIBLE) {
            forceStop = true
            STRecordManager.getInstance(context).stopRecord()
            findViewById<RelativeLayout>(R.id.record_group)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.buttons_group)?.visibility = View.VISIBLE
        }

        findViewById<RelativeLayout>(R.id.loading_group)?.visibility = View.GONE
        pauseOriginVoice()
        pauseMyVoice()
    }

    fun dialogShow(isShowing: Boolean) {
        isDialogShowing = isShowing
    }

    /**
     * Registration lasts exactly as long as the view is attached, so a detached card receives no
     * dialog or network events.
     */
    override fun onAttachedToWindow() {
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Fires on every attached card for any OralWordInfoModel posted on the bus, not only on the
     * card that posted it. It stops playback with a pause event and resets both playback
     * indicators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogEvent(event: OralWordInfoModel) {
        isDialogShowing = true
        pauseVoice()
        pauseOriginVoice()
        pauseMyVoice()
    }

    /**
     * Acts only on a disconnect that arrives while this card is recording: it shows the error
     * toast, stops the recorder and swaps the record group back to the buttons. Connect events and
     * cards that aren't recording are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkEvent(event: NetWorkEvent?) {
        if (event != null) {
            if (!event.connect) {
                val recordView: RelativeLayout? = findViewById(R.id.record_group)
                if (recordView != null && recordView.visibility == View.VISIBLE && isAttachedToWindow && context != null) {
                    Toaster.showMsg(context, "网络异常，录制失败，请检查网络设置后重试")

                    forceStop = true
                    STRecordManager.getInstance(context).stopRecord()
                    findViewById<RelativeLayout>(R.id.record_group)?.visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.buttons_group)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs on every setData to bring the card back to idle. Only the buttons group is shown, the
     * recorder's length is cleared, any recording it holds is stopped, and both playing animations
     * are hidden.
     */
    internal fun init() {
        findViewById<RelativeLayout>(R.id.loading_group).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.record_group).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.buttons_group).visibility = View.VISIBLE
        STRecordManager.getInstance(context).clearRecordLength()
        STRecordManager.getInstance(context).stopRecord()

        findViewById<ImageView>(R.id.anim_origin).visibility = View.GONE
        findViewById<ImageView>(R.id.anim_my_voice).visibility = View.GONE

        // The tap only flips this card to expanded and reports (false, position). It neither
        // auto-plays the original audio nor updates mData.collapsed.
        findViewById<RelativeLayout>(R.id.item_collapsed).setOnClickListener {
            collapsed = false
            findViewById<RelativeLayout>(R.id.item_collapsed).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.item_expanded).visibility = View.VISIBLE
            listener?.onChanged(collapsed, position)
        }
        mData?.let { it ->
            if (it.resultSpan != null) {
                findViewById<TextView>(R.id.item_collapsed_text).text = it.resultSpan
                findViewById<TextView>(R.id.question_content).text = it.resultSpan
                findViewById<TextView>(R.id.question_content).movementMethod = LinkMovementMethod.getInstance()
            } else {

                findViewById<TextView>(R.id.item_collapsed_text).text = if (TextUtils.isEmpty(it.tag)) it.rawSentence else "${it.tag} ${it.rawSentence}"
                fromHtml(findViewById<TextView>(R.id.question_content), it.tag, it.sentence)
            }
        }

        processOriginVoice()
        processRecordBtn()
    }

    private fun initData() {
        mData?.let { it ->
            if (it.collapsed) {
                findViewById<RelativeLayout>(R.id.item_collapsed).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.item_expanded).visibility = View.GONE
                val lp = findViewById<RelativeLayout>(R.id.item_collapsed).layoutParams
                if (it.resultSpan != null) {
                    lp.height = Utils.dip2px(context, 110f)
                    // Stars go up one per 20 score points. Score 100 gives 99 × 0.05 = 4.95,
                    // truncated to 4, plus 1 = 5 stars. Score 20 gives 0.95 → 0 + 1 = 1 star,
                    // score 21 gives 1.0 → 2 stars, and zero or below gives 0.
                    findViewById<RatingBar>(R.id.collapsed_rating_bar).progress = if (it.score <= 0) 0 else ((it
                            .score - 1) * 0.05).toInt() + 1
                    findViewById<RatingBar>(R.id.collapsed_rating_bar).visibility = View.VISIBLE
                } else {
                    lp.height = Utils.dip2px(context, 81f)
                    findViewById<RatingBar>(R.id.collapsed_rating_bar).visibility = View.GONE
                }
                findViewById<RelativeLayout>(R.id.item_collapsed).layoutParams = lp
            } else {
                findViewById<RelativeLayout>(R.id.item_collapsed).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.item_expanded).visibility = View.VISIBLE
                if (it.resultSpan != null) {
                    findViewById<RatingBar>(R.id.rating_bar).progress = if (it.score <= 0) 0 else ((it.score - 1) * 0.05).toInt() + 1
                } else {
                    findViewById<RatingBar>(R.id.rating_bar).progress = 0
                }
            }

            // position is zero-based, so the first card reads 第1句.
            findViewById<TextView>(R.id.index_number).text = "第${position + 1}句"
            findViewById<TextView>(R.id.index_all).text = "共${total}句"
            processMyVoiceBtn(it.recordPath)
            // Auto-play applies only to an expanded card. The three checks run when the 500 ms
            // delay ends, so a recording, dialog or record flow started during the wait still
            // prevents playback.
            mData?.let { item ->
                if (!item.collapsed) {
                    postDelayed({
                        if (findViewById<RelativeLayout>(R.id.record_group).visibility == View.VISIBLE) return@postDelayed
                        if (isDialogShowing) return@postDelayed
                        if (recordProcess) return@postDelayed
                        playOriginVoice()
                    }, 500)
                }
            }
        }
    }

    /**
     * Cleans and renders the HTML sentence: backslashes and <p>/</p> tags are removed, a non-empty
     * tag is prefixed with a space, and images load through HtmlImageGetter. Null or empty content
     * leaves the TextView unchanged.
     */
    internal fun fromHtml(textView: TextView?, tag: String?, content: String?) {
        if (content == null || content.isEmpty()) return
        if (TextUtils.isEmpty(content)) return
        var subHtml = content
        if (subHtml.contains("\\")) {
            subHtml = subHtml.replace("\\", "")
        }
        if (subHtml.contains("<p>")) {
            subHtml = subHtml.replace("<p>", "")
        }
        if (subHtml.contains("</p>")) {
            subHtml = subHtml.replace("</p>", "")
        }
        if (context == null) return
        if (!tag.isNullOrEmpty()) {
            subHtml = "$tag $subHtml"
        }
        val spanned = Html.fromHtml(subHtml, HtmlImageGetter(context, textView), null)
        val spanBuilder = SpannableStringBuilder(spanned)
        val imgSpanArray = spanBuilder.getSpans(0, spanBuilder.length, ImageSpan::class.java)
        // Each ImageSpan gets a CenterImageSpan with the same drawable, over the same range and
        // with the same flags.
        for (it in imgSpanArray) {
            val lastFlag = spanBuilder.getSpanFlags(it)
            val start = spanBuilder.getSpanStart(it)
            val end = spanBuilder.getSpanEnd(it)
            val drawable = it.drawable
            val replaceSpan = CenterImageSpan(drawable)  // 重新替换ImageSpan
            spanBuilder.setSpan(replaceSpan, start, end, lastFlag)
        }
        textView?.text = spanBuilder
    }

    /**
     * Three images show the origin audio's state: btn_origin_voice when idle, btn_origin_load
     * while loading, and anim_origin while playing. Tapping the loading or playing image stops
     * playback and returns to idle. The play button first resets the my-voice controls, so only
     * one indicator is active.
     */
    private fun processOriginVoice() {
        findViewById<ImageView>(R.id.btn_origin_voice).setOnClickListener {
            pauseMyVoice()
            playOriginVoice()
        }

        findViewById<ImageView>(R.id.anim_origin).setOnClickListener {
            pauseVoice()
            pauseOriginVoice()
        }

        findViewById<ImageView>(R.id.btn_origin_load).setOnClickListener {
            findViewById<ImageView>(R.id.btn_origin_load).visibility = View.GONE
            pauseVoice()
            pauseOriginVoice()
            findViewById<ImageView>(R.id.btn_origin_voice).visibility = View.VISIBLE
        }
    }

    /**
     * With no network, only a toast is shown. Otherwise the load animation appears at once and the
     * play request goes out. The stop and error callbacks return the controls to idle, and the
     * play callback swaps the load image for the playing animation.
     */
    private fun playOriginVoice() {
        if (!NetUtils.isNetworkAvailable(context)) {
            Toaster.showMsg(context, "网络连接失败")
        } else {
            findViewById<ImageView>(R.id.btn_origin_voice).visibility = View.GONE
            findViewById<ImageView>(R.id.btn_origin_load).visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.oral_load_btn).listener(PlayOriginLoadListener()).into(findViewById<ImageView>(R.id.btn_origin_load))

            playVoice(mData?.audioUrl, true, AudioPlayer.OnMediaStopListener { _, _ ->
                findViewById<ImageView>(R.id.anim_origin).visibility = View.GONE
                findViewById<ImageView>(R.id.btn_origin_voice).visibility = View.VISIBLE
            }, AudioPlayer.OnErrorListener { _, _ ->

                findViewById<ImageView>(R.id.anim_origin).visibility = View.GONE
                findViewById<ImageView>(R.id.btn_origin_load).visibility = View.GONE
                findViewById<ImageView>(R.id.btn_origin_voice).visibility = View.VISIBLE
                false
            }, AudioPlayer.OnMediaPlayListener { _, _ ->
                val activity = context ?: return@OnMediaPlayListener
                if (activity is Activity) {
                    if (activity.isFinishing) return@OnMediaPlayListener
                    if (activity.isDestroyed) return@OnMediaPlayListener
                }
                findViewById<ImageView>(R.id.btn_origin_load).visibility = View.GONE
                // If recording or a dialog began while the clip was loading, the clip is paused as
                // soon as it starts and the card shows idle.
                if (recordProcess || isDialogShowing) {
                    pauseVoice()
                    findViewById<ImageView>(R.id.anim_origin).visibility = View.GONE
                    findViewById<ImageView>(R.id.btn_origin_voice).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.anim_origin).visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.oral_voice).listener(PlayOriginVoiceListener()).into(findViewById<ImageView>(R.id.anim_origin))
                }
            })
        }
    }

    /**
     * Nothing is played here. The request and its callbacks go out as an OralPlayEvent with play
     * set to true; the subscriber to that event does the playback and calls the listeners.
     * isOrigin tells it whether the path is the sample audio or the user's recording.
     */
    private fun playVoice(path: String?, isOrigin: Boolean, listener: AudioPlayer.OnMediaStopListener?, exceptionListener: AudioPlayer.OnErrorListener? = null, preparedListener: AudioPlayer.OnMediaPlayListener? = null) {
        val event = OralPlayEvent(true, path, isOrigin, listener, exceptionListener, preparedListener)
        EventBus.getDefault().post(event)
    }

    /**
     * A pause is the same event with play set to false and no path or listeners. It resets none of
     * this card's icons, so callers pair it with pauseOriginVoice or pauseMyVoice.
     */
    internal fun pauseVoice() {
        val event = OralPlayEvent(false, null, false, null)
        EventBus.getDefault().post(event)
    }

    private fun processRecordBtn() {
        // Starting a recording is handled by RecordButtonListener, which is given this view.
        findViewById<ImageView>(R.id.btn_start_record).setOnClickListener(RecordButtonListener(this))

        // Tapping the voice line ends a recording by hand: the loading overlay replaces both
        // groups and stopRecord is called. processFinishRecordBtnView is what hides the overlay
        // again.
        findViewById<VoiceLineView>(R.id.voice_line_view).setOnClickListener {
            findViewById<RelativeLayout>(R.id.loading_group).visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.oral_loading).listener(RecordLoadingListener()).into(findViewById<ImageView>(R.id.img_loading))
            findViewById<RelativeLayout>(R.id.record_group).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.buttons_group).visibility = View.GONE
            STRecordManager.getInstance(context).stopRecord()
        }
    }

    /**
     * The user's avatar is loaded, circle-cropped, into the my-voice button on every call. With no
     * recording path, the cover is shown and both play and pause are hidden. Otherwise the play
     * button shows and both click handlers are rebound to this path.
     */
    private fun processMyVoiceBtn(path: String?) {
        Glide.with(this).load(YDAccountInfoManager.getInstance().userImageUrl).apply(RequestOptions.circleCropTransform()).into(findViewById<ImageView>(R.id.btn_my_voice))
        if (null == path || path.isEmpty()) {
            findViewById<ImageView>(R.id.play_my_voice).visibility = View.GONE
            findViewById<ImageView>(R.id.pause_my_voice).visibility = View.GONE
            findViewById<View>(R.id.cover_my_voice).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.cover_my_voice).visibility = View.GONE
            findViewById<ImageView>(R.id.pause_my_voice).visibility = View.GONE
            findViewById<ImageView>(R.id.play_my_voice).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.play_my_voice).setOnClickListener {
                if (!NetUtils.isNetworkAvailable(context)) {
                    Toaster.showMsg(context, "网络连接失败")
                } else {
                    pauseOriginVoice()
                    playMyVoice(path)
                }
            }

            findViewById<ImageView>(R.id.pause_my_voice).setOnClickListener {
                pauseVoice()
                pauseMyVoice()
            }
        }
    }

    /**
     * Resets the icons only when the model has a recording. With no path, the cover set by
     * processMyVoiceBtn is left as it is.
     */
    internal fun pauseMyVoice() {
        val path = mData?.recordPath
        if (!path.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.anim_my_voice)?.visibility = View.GONE
            findViewById<ImageView>(R.id.pause_my_voice)?.visibility = View.GONE
            findViewById<ImageView>(R.id.play_my_voice)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.bg_my_voice)?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the origin audio controls to idle from any of their three states.
     */
    internal fun pauseOriginVoice() {
        findViewById<ImageView>(R.id.btn_origin_load).visibility = View.GONE
        findViewById<ImageView>(R.id.anim_origin)?.visibility = View.GONE
        findViewById<ImageView>(R.id.btn_origin_voice).visibility = View.VISIBLE
    }

    /**
     * Switches the my-voice controls to playing before the request goes out. Only a stop callback
     * is passed, and it restores the play icon.
     */
    private fun playMyVoice(path: String?) {
        findViewById<View>(R.id.bg_my_voice).visibility = View.GONE
        findViewById<ImageView>(R.id.anim_my_voice).visibility = View.VISIBLE
        Glide.with(context).load(R.drawable.oral_voice).listener(PlayMyVoiceListener()).into(findViewById<ImageView>(R.id.anim_my_voice))
        findViewById<ImageView>(R.id.pause_my_voice).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.play_my_voice).visibility = View.GONE
        playVoice(path, false, AudioPlayer.OnMediaStopListener { _, _ ->
            findViewById<ImageView>(R.id.anim_my_voice).visibility = View.GONE
            findViewById<ImageView>(R.id.pause_my_voice).visibility = View.GONE
            findViewById<ImageView>(R.id.play_my_voice).visibility = View.VISIBLE
        })
    }

    /**
     * result is the recording's JSON and path its saved audio. The outer catch logs and swallows
     * exceptions thrown while restoring the buttons or in listener.stepDown.
     */
    internal fun processFinishRecord(result: String?, path: String?) {
        try {
            // The path is saved before parsing, so a malformed result still leaves recordPath set.
            mData?.recordPath = path
            // A null or empty result string makes Gson return null, and a malformed one ends the
            // scoring in the inner catch. Either way the buttons are still restored and the step
            // still advances.
            try {
                val stResult = Gson().fromJson(result, STResultModel::class.java)
                stResult?.let {
                    parseRecordResult(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "录音结果解析失败 $e")
            }
            // The buttons are restored and the recording replayed before this position is passed
            // to listener.stepDown.
            processFinishRecordBtnView(path)
            listener?.stepDown(position)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "录音结果解析失败 $e")
        }
    }

    /**
     * Turns a parsed result into per-word marks: the expected marks come from data.sign, then
     * stResult.result confirms or leaves them.
     */
    private fun parseRecordResult(stResult: STResultModel) {
        // In dev mode, the record id is shown in a toast and copied to the clipboard.
        val isDevMode = PreferenceUtil.getBoolean("is_dev_mode_open", false)
        if (isDevMode) {
            Toaster.showMsg(context, "录音id=${stResult.recordId} 已复制到剪贴板")
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", stResult.recordId))
        }

        // The submit is logged before any word marking, so it is recorded even if the marking
        // below throws.
        YDCommonLogManager.getInstance()?.logWithActionName(
                context, "speaking_record_submit", mapOf(
                Pair("questionId", questionId),
                Pair("num", position.toString()),
                Pair("recordId", stResult.recordId)
        ).toMutableMap()
        )

        val wordInfoMap: ArrayList<OralWordInfoModel> = ArrayList()
        findViewById<RatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        findViewById<RatingBar>(R.id.rating_bar).progress = if (stResult.result.overall <= 0) 0 else
            ((stResult.result.overall - 1) * 0.05).toInt() + 1
        // The rating and the model score are set before the word marks, so they stay even if the
        // marking throws.
        mData?.score = stResult.result.overall
        mData?.let { data ->
            wordInfoMap.addAll(buildWordInfoMap(data))
            // With an empty wordList nothing is marked and setResultText is skipped. resultSpan
            // then keeps its old value while the rating already shows the new score.
            if (wordInfoMap.size > 0) {
                // The sign index lists and the result word positions are used directly as indexes
                // into wordInfoMap. They must stay within wordList bounds, or an
                // IndexOutOfBoundsException ends the scoring in processFinishRecord's inner catch.
                data.sign.prominence.forEach { index ->
                    wordInfoMap[index].needProminence = true
                }
                (0 until stResult.result.words.size).forEach { index ->
                    val wordItem = stResult.result.words[index]
                    // Result words are matched to wordList by position, index i to index i. Score
                    // and phonics are copied for every result word, but isProminence is set only
                    // where sign.prominence asked for stress, and only when the result's
                    // prominence equals 1.
                    wordInfoMap[index].score = wordItem.scores.overall
                    wordInfoMap[index].phonics = wordItem.phonics
                    if (wordInfoMap[index].needProminence) {
                        wordInfoMap[index].isProminence = wordItem.scores.prominence == 1
                    }
                }
                // Each sign.liaison entry is a group of word indexes. Every word in the group gets
                // the group itself, starts as not linked, and gets the group's words joined by
                // spaces. For example, group [1, 2] over wordList ["I", "want", "it"] gives "want
                // it " with a trailing space.
                data.sign.liaison.forEach { liaisonList ->
                    val liaisonStr = StringBuilder()
                    liaisonList.forEach {
                        liaisonStr.append("${data.wordList[it]} ")
                    }
                    liaisonList.forEach {
                        wordInfoMap[it].needLiaison = true
                        wordInfoMap[it].isLiaison = false
                        wordInfoMap[it].liaisonList = liaisonList
                        wordInfoMap[it].liaisonStr = liaisonStr.toString()
                    }
                }
                // A result pair counts only when the first word's group contains both indexes.
                // With group [1, 2], pair (1, 2) marks both words as linked, while pair (2, 3)
                // marks nothing.
                stResult.result.liaison?.forEach {
                    val index1 = it.first.index
                    val index2 = it.second.index
                    if (wordInfoMap[index1].needLiaison
                            && wordInfoMap[index1].liaisonList?.contains(index1) == true
                            && wordInfoMap[index1].liaisonList?.contains(index2) == true
                    ) {
                        wordInfoMap[index1].isLiaison = true
                        wordInfoMap[index2].isLiaison = true
                    }
                }
                // Plosion groups are set up like liaison groups, but without a joined string.
                data.sign.plosion.forEach { plosionList ->
                    plosionList.forEach {
                        wordInfoMap[it].plosionList = plosionList
                        wordInfoMap[it].isPlosion = false
                        wordInfoMap[it].needPlosion = true
                    }
                }
                // Unlike liaison, each side of a plosion pair is checked against its own group.
                // With group [1, 2], pair (2, 3) marks word 2, and word 3 only if word 3 is in a
                // plosion group of its own.
                stResult.result.plosion?.forEach {
                    val index1 = it.first.index
                    val index2 = it.second.index
                    if (wordInfoMap[index1].needPlosion
                            && wordInfoMap[index1].plosionList?.contains(index1) == true
                    ) {
                        wordInfoMap[index1].isPlosion = true
                    }
                    if (wordInfoMap[index2].needPlosion
                            && wordInfoMap[index2].plosionList?.contains(index2) == true
                    ) {
                        wordInfoMap[index2].isPlosion = true
                    }
                }
                setResultText(data, wordInfoMap)
            }
        }
    }

    /**
     * Saves the marks and the styled sentence on the model, so init shows this span on later
     * rebinds, and shows it now with clickable spans.
     */
    private fun setResultText(data: OralPracticeItemModel, wordInfoMap: ArrayList<OralWordInfoModel>) {
        mData?.wordResult = wordInfoMap
        val spannable = OralPracticeSpannableUtil.setResultText(data.rawSentence, data.tag, wordInfoMap)
        mData?.resultSpan = spannable
        findViewById<TextView>(R.id.question_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.question_content).text = spannable
    }

    /**
     * Finds each word of wordList in rawSentence. The returned list lines up index for index with
     * wordList, and a word that isn't found gets start -1.
     */
    private fun buildWordInfoMap(data: OralPracticeItemModel): ArrayList<OralWordInfoModel> {
        val wordInfoMap: ArrayList<OralWordInfoModel> = ArrayList()
        data.wordList.forEachIndexed { index, s ->
            // search after the end of the previous word so short words are not matched inside it
            val start = if (index == 0) 0 else wordInfoMap[index - 1].start.let { prevStart ->
                if (prevStart < 0) prevStart else prevStart + data.wordList[index - 1].length
            }
            // In "a cat at a mat", the word "at" is searched from 5 ("cat" at 2 + length 3) and
            // found at 6, not inside "cat" at 3. A start of -1 carries forward, and String.indexOf
            // treats a negative start as 0, so the word after a missing one is searched from the
            // sentence start.
            val wordStart = data.rawSentence.indexOf(s, start)
            wordInfoMap.add(index, OralWordInfoModel(s, wordStart))
        }
        return wordInfoMap
    }

    /**
     * Brings back the idle buttons and rebinds the my-voice button to the new path. When a path
     * exists, the recording is played straight away.
     */
    private fun processFinishRecordBtnView(path: String?) {
        findViewById<RelativeLayout>(R.id.loading_group).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.record_group).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.buttons_group).visibility = View.VISIBLE
        processMyVoiceBtn(path)
        path?.let {
            playMyVoice(path)
        }
    }

    /**
     * Starts at once when the record permission is held. Otherwise it asks: it starts on grant,
     * and on onDenied or onAsked it shows the denied toast and clears recordProcess.
     */
    internal fun checkRecordPermission() {
        if (PermissionHelper.hasRecordPermissions(context)) {
            startRecord()
        } else {
            PermissionHelper.requestRecordPermission(context, "RecordFragment", object : PermissionRequestListener {
                override fun onDenied(activity: Activity, requestCode: Int) {
                    Toaster.show(context, R.string.voice_permission_denied)
                    recordProcess = false
                    Log.i(TAG, "STATE_NO_PERMISSION ")
                }

                override fun onAsked(activity: Activity, requestCode: Int) {
                    Toaster.show(context, R.string.voice_permission_denied)
                    recordProcess = false
                    Log.i(TAG, "STATE_NO_PERMISSION ")
                }

                override fun onGranted(activity: Activity, requestCode: Int) {
                    startRecord()
                }
            })
        }
    }

    /**
     * Recording goes through the STRecordManager instance with rawSentence as the text, and a
     * StartRecordListener built on this view receives its callbacks.
     */
    fun startRecord() {
        val listener: OnRecordListener = StartRecordListener(this)
        STRecordManager.getInstance(context).startRecord(mData?.rawSentence, "sent.eval", listener, null)
    }
}
