/*
 * Runs an oral practice screen: it reads course, article and question ids from the launch intent,
 * loads practice items from the server or from a test JSON string, and hands them to
 * OralPracticeAdapter in a RecyclerView. Playback is driven by OralPlayEvent messages that arrive
 * over EventBus, and the activity receives them only between onStart and onStop. A toolbar button
 * cycles the playback speed, which reaches the shared AudioPlayer only for original-audio playback
 * as tracked by isOrigin. Word info events open a bottom dialog. A back press opens a confirm
 * dialog that posts a sticky OralPracticeResult before the activity finishes.
 */
package com.youdao.ydtiku.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.kanyun.kace.AndroidExtensions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.layoutmanager.TopSmoothLayoutManager
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.adapter.OralPracticeAdapter
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.OralPracticeItemModel
import com.youdao.ydtiku.model.OralPracticeResult
import com.youdao.ydtiku.model.OralWordInfoModel
import com.youdao.ydtiku.util.NetUtils
import com.youdao.ydtiku.util.Utils
import com.youdao.ydtiku.view.OralPracticeBottomDialog

import java.io.IOException

import kotlinx.android.synthetic.main.activity_oral_practice.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OralPracticeActivity : AppCompatActivity(), AndroidExtensions {


    /**
     * Holds at most one pronunciation dialog at a time; showErrorDialog replaces it and onStop
     * dismisses and clears it.
     */
    var wordDialog: OralPracticeBottomDialog? = null

    /**
     * Takes only 1.0, 1.25, 0.5 or 0.75 through the toolbar cycle, so the exact float matches in
     * the when block stay valid.
     */
    var speed = 1.0f
    var adapter = OralPracticeAdapter(this)

    /**
     * Copied from the latest start event; decides whether the chosen speed or a fixed 1.0 is
     * applied to the player.
     */
    private var isOrigin: Boolean = false
    var courseId: String? = ""
    var articleId: String? = ""
    var questionId: String? = ""
    var testString: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oral_practice)
        // Must run before requestData, which branches on the ids and testString that this sets.
        readIntent()
        initToolbarSpeed()
        network_view.setBtnOnClick(object : KENetworkView.OnBtnClickListener{
            override fun onBtnClick() {
               requestData()
            }
        })
        // Releases whatever the shared player still holds before this screen starts issuing
        // playback.
        AudioPlayer.getInstance(this).release()
        content_list.layoutManager = TopSmoothLayoutManager(this)
        content_list.adapter = adapter
        adapter.recyclerView = content_list
        requestData()
    }


    override fun onStart() {
        super.onStart()
        // Paired with the unregister calls in onStop, so play and word events are handled only
        // while the screen is visible.
        NetUtils.registerNetworkListener(this, true)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Closes the word dialog, stops the adapter, drops listeners and releases the player, in
        // that order, when the screen leaves view.
        wordDialog?.dismiss()
        wordDialog = null
        adapter.onStop()
        NetUtils.registerNetworkListener(this, false)
        EventBus.getDefault().unregister(this@OralPracticeActivity)
        AudioPlayer.getInstance(this).release()
    }

    override fun onBackPressed() {
        // A back press never finishes directly; it only opens the confirm dialog and stops any
        // playing audio.
        showConfirmDialog()
        if (AudioPlayer.getInstance(this).isPlaying)
            AudioPlayer.getInstance(this).stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    fun onEvent(event: OralPlayEvent?) {
        // A null event or a stop event halts playback and resets the player speed to 1.0.
        if (event == null || !event.isStart) {
            AudioPlayer.getInstance(this).stop()
            AudioPlayer.getInstance(this).setSpeed(1.0f)
        } else {
            // When offline, shows a toast and still calls completeListener with code 2, the same
            // code sent on normal completion.
            if (!NetUtils.isNetworkAvailable(this)) {
                Toaster.showMsg(this, "网络连接失败")
                if (event.completeListener != null) {
                    event.completeListener.onMediaStop(event.url, 2);
                }
                return
            }
            isOrigin = event.isOrigin
            // Skips playback once the activity is finishing or destroyed.
            if (isFinishing || isDestroyed)
                return
            val audioPlayer: AudioPlayer = AudioPlayer.getInstance(this)
            audioPlayer.setMediaPlayListener(event.prepareListener)
            audioPlayer.setOnErrorListener(event.exceptionListener)
            // Example: with speed at 1.25, original audio plays at 1.25 and any other audio at
            // 1.0.
            if (isOrigin) audioPlayer.setSpeed(speed)
            else audioPlayer.setSpeed(1.0f)
            // On completion the speed is reset to 1.0 before the listener is notified.
            audioPlayer.playAudioUrl(event.url) { _, _ ->
                AudioPlayer.getInstance(this@OralPracticeActivity).setSpeed(1.0f)
                if (event.completeListener != null) {
                    event.completeListener.onMediaStop(event.url, 2);
                }
            }
        }
    }


    /**
     * Uses EventBus's default posting mode, so it runs on the poster's thread and builds a dialog
     * there; it must be posted from the main thread.
     */
    @Subscribe
    fun onDialogEvent(event: OralWordInfoModel) {
        YDCommonLogManager.getInstance().logWithActionName(this, "speaking_sign_click",
                mapOf("questionId" to questionId, "type" to 0.toString()).toMutableMap())
        showErrorDialog(event)
    }

    private fun initToolbarSpeed() {
        toolbar.setTitle("口语练习")
        toolbar.setOnLeftClickListener(View.OnClickListener { onBackPressed() })
        toolbar.getRightButtonTextView().setBackgroundResource(R.drawable.bg_oral_speed_btn);
        toolbar.getRightButtonTextView().setTextColor(Color.parseColor("#FFFFFF"));
        toolbar.getRightButtonTextView().setTextSize(12f);
        val dip2px = Utils.dip2px(this, 8f)
        val dip2px1 = Utils.dip2px(this, 3.5f)
        toolbar.getRightButtonTextView().setPadding(dip2px, dip2px1, dip2px, dip2px1)
        speed = 1.0f
        toolbar.setRightButtonText("1.0x")
        toolbar.setOnRightClickListener(View.OnClickListener {
            // Cycles 1.0 → 1.25 → 0.5 → 0.75 → 1.0, and the button label tracks each step.
            when (speed) {
                1.0f -> {
                    speed = 1.25f
                    toolbar.setRightButtonText("1.25x")
                }
                1.25f -> {
                    speed = 0.5f
                    toolbar.setRightButtonText("0.5x")
                }
                0.5f -> {
                    speed = 0.75f
                    toolbar.setRightButtonText("0.75x")
                }
                0.75f -> {
                    speed = 1.0f
                    toolbar.setRightButtonText("1.0x")
                }
            }
            // Changes the running player only when the latest playback was original audio;
            // otherwise the value waits for the next original play.
            if (isOrigin) AudioPlayer.getInstance(this).setSpeed(speed)
            YDCommonLogManager.getInstance().logWithActionName(this, "speaking_change_speed",
                    mapOf("questionId" to questionId).toMutableMap())
        })
    }

    private fun readIntent() {
        // getStringExtra returns null for an absent key, so these fields can be null rather than
        // empty; start() never sets TEST_STRING.
        courseId = intent.getStringExtra(COURSE_ID)
        articleId = intent.getStringExtra(ARTICLE_ID)
        questionId = intent.getStringExtra(QUESTION_ID)
        testString = intent.getStringExtra(TEST_STRING)
        adapter.articleId = articleId
        adapter.questionId = questionId
        adapter.courseId = courseId
    }

    private fun requestData() {
        network_view.visibility = View.VISIBLE
        network_view.showLoadingView()
        // Test data passed in through startTest is shown instead of loading from the server
        if (!testString.isNullOrEmpty() && articleId.isNullOrEmpty() && questionId.isNullOrEmpty()) {
            // The parsed test item is listed three times, as the original plus two copies.
            val data = Gson().fromJson(testString, OralPracticeItemModel::class.java)
            val list = ArrayList<OralPracticeItemModel>()
            list.add(data)
            list.add(data.copy())
            list.add(data.copy())
            adapter.setData(list)
            network_view.visibility = View.GONE
            return
        }
        // A null or empty base URL falls back to a fixed host; the format fills questionId first
        // and articleId second into the ORAL_PRACTICE_GET pattern.
        val url = String.format((if (TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) "https://api.example/" else TikuConsts.TIKU_BASE_URL) +
                TikuConsts.ORAL_PRACTICE_GET, questionId, articleId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().getCookieHeader(),
                object : MyCallback<String>() {
                    override fun onSuccess(s: String?) {
                        try {
                            // Expects data.content.childList; if any level is missing, a null
                            // follows and the exception below shows the fail view and a toast.
                            val jsonArray = JSONObject(s).optJSONObject("data").optJSONObject("content").optJSONArray("childList")
                            val list = ArrayList<OralPracticeItemModel>()
                            for (i in 0 until jsonArray.length()) {
                                list.add(Gson().fromJson(jsonArray.get(i).toString(), OralPracticeItemModel::class.java))
                            }
                            adapter.setData(list)
                            network_view.visibility = View.GONE
                        } catch (e: Exception) {
                            network_view.showNetFailView()
                            e.printStackTrace()
                            Log.e("OralPracticeActivity", e.toString())
                            Toaster.showMsg(this@OralPracticeActivity, "口语练习数据解析失败！")
                        }
                    }

                    override fun onFail(error: ResponseError?, e: Throwable?) {
                        // On request failure the fail view appears, and its button calls
                        // requestData again.
                        network_view.showNetFailView()
                    }
                })
    }

    private fun showConfirmDialog() {
        // The negative button logs the exit and leaves, and the positive button resumes practice.
        val confirmDialog = KeDialogShort(this)
        confirmDialog.setTitle("确认退出本次练习？退出后录制的音频将不保存")
        confirmDialog.setNegativeButton("退出", object : KeDialogShort.CustomOnClick {
            override fun onClick() {
                YDCommonLogManager.getInstance().logWithActionName(this@OralPracticeActivity, "speaking_exit",
                        mapOf("questionId" to questionId, "num" to adapter.getRecordNum().toString()).toMutableMap())
                // Posted sticky, so a subscriber that registers after this activity finishes still
                // receives the result.
                EventBus.getDefault().postSticky(OralPracticeResult())
                finish()
            }
        })
        confirmDialog.setPositiveButton("继续练习", object : KeDialogShort.CustomOnClick {
            override fun onClick() {
                confirmDialog.dismiss()
                adapter.dialogShow(false)
            }
        })
        confirmDialog.show()
        // Tells the adapter a dialog is open; the continue button and the word dialog's dismiss
        // listener set this back to false.
        adapter.dialogShow(true)

    }

    private fun showErrorDialog(wordInfo: OralWordInfoModel) {
        // Dismisses any dialog still showing before building a new one, so two never stack.
        wordDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            wordDialog = null
        }
        wordDialog = OralPracticeBottomDialog(this)
        wordDialog?.let {
            it.title = "发音点评"
            it.wordInfo = wordInfo
            it.setOnDismissListener {
                adapter.dialogShow(false)
            }
            it.show()
        }
    }


    companion object {
        const val COURSE_ID = "course_id"
        const val ARTICLE_ID = "article_id"
        const val QUESTION_ID = "question_id"
        /**
         * The key string is used as it stands, and both start methods share it with readIntent.
         */
        const val TEST_STRING = "test_staring"

        /**
         * With a null context the intent is built but nothing is started.
         */
        fun start(context: Context?, courseId: String?, articleId: String?, questionId: String?) {
            val intent = Intent(context, OralPracticeActivity::class.java)
            intent.putExtra(ARTICLE_ID, articleId)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(QUESTION_ID, questionId)
            context?.startActivity(intent)
        }

        @Deprecated("only fo test, never call it")
        fun startTest(context: Context?, testString: String?) {
            val intent = Intent(context, OralPracticeActivity::class.java)
            intent.putExtra(TEST_STRING, testString)
            context?.startActivity(intent)
        }
    }
}
