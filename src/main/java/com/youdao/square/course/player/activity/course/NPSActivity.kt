/*
 * Collects a 0 to 10 rating for one course lesson through a seek bar and posts it with the course
 * and lesson ids. Each seek bar change turns the progress into mScore. setScore then updates the
 * commit button, thumb and floating score badge, and showType builds the highlight array that the
 * 11-column grid adapter draws. Committing sends the request and closes the screen at once; the
 * network callback only logs or calls finish again. Every exit goes through finish, which records
 * the lesson id under the course id in the course_nps preferences.
 */
package com.youdao.square.course.player.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.ActivityNpsBinding
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.adapter.NpsScoreAdapter
import org.json.JSONObject

@Route(path = "/player/activity/course/NPSActivity")
class NPSActivity : BaseActivity<ActivityNpsBinding>() {
    companion object {

        const val INTENT_KE_COURSE_ID_KEY = "intent_ke_course_id_key"
        const val INTENT_KE_LESSON_ID_KEY = "intent_ke_lesson_id_key"
        /**
         * Both branches start the screen as a new task with the same two extras: ARouter is used
         * when there is no context, and an explicit Intent otherwise.
         */
        fun start(context: Context?, courseId: String?, lessonId: String?) {
            if (context == null) {
                ARouter.getInstance().build("/player/activity/course/NPSActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString(INTENT_KE_COURSE_ID_KEY, courseId)
                    .withString(INTENT_KE_LESSON_ID_KEY, lessonId)
                    .navigation()
            } else {
                val intent = Intent(
                    context,
                    NPSActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(INTENT_KE_COURSE_ID_KEY, courseId)
                intent.putExtra(INTENT_KE_LESSON_ID_KEY, lessonId)
                context.startActivity(intent)
            }
        }
    }

    private val mCourseId: String by getIntentString(INTENT_KE_COURSE_ID_KEY, "")
    private val mLessonId: String by getIntentString(INTENT_KE_LESSON_ID_KEY, "")
    /**
     * -1 means no score is picked and keeps the commit button disabled; any other value is 0 to 10
     * and is used as an index into the grid's mark array.
     */
    private var mScore = -1
    private var mProgress = 0
    private var mAdapter: NpsScoreAdapter? = null
    private var mShowType = booleanArrayOf()

    override fun ActivityNpsBinding.initBinding(savedInstanceState: Bundle?) {
        npsScoreView.setHasFixedSize(true)
        // Eleven columns give one cell per score from 0 to 10.
        val mManager = GridLayoutManager(mContext, 11)
        npsScoreView.layoutManager = mManager
        mAdapter = NpsScoreAdapter()
        npsScoreView.adapter = mAdapter
    }

    override fun ActivityNpsBinding.setListeners() {
        // Tapping the blank area and tapping the down button both log Cancel and close; finish
        // still records this lesson as shown.
        npsViewBlank.setOnValidClickListener {
            YDChatRoomManager.getmLogInterface()?.logStrings(
                mContext,
                "NPSAction",
                "Cancel"
            )
            finish()
        }
        npsDown.setOnValidClickListener {
            YDChatRoomManager.getmLogInterface()?.logStrings(
                mContext,
                "NPSAction",
                "Cancel"
            )
            finish()
        }
        npsCommitNew.setOnValidClickListener {
            // The nps value is the score at the moment of tapping, and the button is enabled only
            // when it is not -1.
            val map = mutableMapOf(
                Pair("courseId", mCourseId),
                Pair("lessonId", mLessonId),
                Pair("nps", mScore.toString())
            )
            RetrofitManager.getInstance()
                .postResponseToString(
                    PlayerHttpConsts.NPS_URL,
                    YDAccountInfoManager.getInstance().cookieHeader,
                    map,
                    object : MyCallback<String>() {
                    override fun onSuccess(response: String?) {
                        // A blank body, a body that is not valid JSON, or success missing or false
                        // all take the same commitFailure path as a network failure.
                        if (response.isNullOrBlank()) {
                            commitFailure(map)
                        } else {
                            runCatching {
                                val responseJsonObject = JSONObject(response)
                                val isSuccess = responseJsonObject.optBoolean("success", false)
                                if (isSuccess) finish()
                                else commitFailure(map)
                            }.onFailure { commitFailure(map) }
                        }
                    }

                    override fun onFail(error: ResponseError?, t: Throwable?) {
                        commitFailure(map)
                    }
                })
            // This runs right after the request is queued, so the screen closes before any
            // response arrives.
            finish()
        }

        npsSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mProgress = progress

                // Every 9 progress steps make one score point; the first step means no score (-1)
                val fp = mProgress / 9f
                // With 9 steps per point, progress 40 gives 40 / 9 = 4.44, so the score is 4 - 1 =
                // 3. Progress 0 to 8 gives -1.
                mScore = (fp).toInt() - 1
                // The x value multiplies before dividing so integer math keeps precision. For
                // example, paddings of 20, width 1000 and progress 45 of max 90 give 20 + 960 * 45
                // / 90 - 4 = 496.
                seekBar?.let {
                    // Thumb position on the track, shifted left by 4 px for the score badge
                    val xHead =
                        it.paddingLeft + (it.width - it.paddingLeft - it.paddingRight) * it.progress / it.max - 4
                    setScore(this@setListeners, mScore, xHead)
                    mShowType = showType
                    mAdapter?.setType(mShowType)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val fp = mProgress / 9f
                // Snaps the thumb to the start of its score band when released, so progress 40
                // becomes 36, and the badge is placed again from the snapped value.
                seekBar?.progress = 9 * fp.toInt()
                mScore = (fp).toInt() - 1
                seekBar?.let {
                    val xHead =
                        it.paddingLeft + (it.width - it.paddingLeft - it.paddingRight) * it.progress / it.max - 4
                    setScore(this@setListeners, mScore, xHead)
                    mShowType = showType
                    mAdapter?.setType(mShowType)
                }
            }
        })
    }

    /**
     * Logs None when no score was picked and Confirm otherwise, then logs the request parameters
     * under NPSScore.
     */
    fun commitFailure(params: MutableMap<String, String>?) {
        if (mScore == -1) {
            YDChatRoomManager.getmLogInterface()?.logStrings(
                mContext,
                "NPSAction",
                "None"
            )
        } else {
            YDChatRoomManager.getmLogInterface()?.logStrings(
                mContext,
                "NPSAction",
                "Confirm"
            )
        }
        YDChatRoomManager.getmLogInterface()
            ?.logWithActionName(mContext, "NPSScore", params?.also {
                it["score"] = mScore.toString()
            })
    }

    /**
     * The drawable names are built from mScore, not from p; callers always pass mScore, so the two
     * match.
     */
    private fun setScore(binding: ActivityNpsBinding, p: Int, x: Int) {
        if (p == -1) {
            binding.npsCommitNew.isEnabled = false
            binding.npsSeekBar.thumb = AppCompatResources.getDrawable(mContext, R.drawable.nps_seekbar_thumb_normal)
            binding.npsScoreItem.visibility = View.GONE
        } else {
            binding.npsCommitNew.isEnabled = true
            binding.npsScoreItem.x = x.toFloat()
            binding.npsScoreItem.visibility = View.VISIBLE
            binding.npsSeekBar.thumb = AppCompatResources.getDrawable(
                mContext,
                resources.getIdentifier("thumb_button$mScore", "drawable", packageName)
            )
            binding.npsScoreItem.setImageResource(
                resources.getIdentifier(
                    "ic_$mScore",
                    "drawable",
                    packageName
                )
            )
        }
    }

    // Marks the selected score; toggles against the adapter's current marks when they already differ
    private val showType: BooleanArray
        get() {
            // typeTemp is the adapter's own array, while type and mShowType are copies, so the
            // comparison below runs against the marks the adapter is showing now.
            val typeTemp = mAdapter?.type ?: booleanArrayOf()
            val type = mAdapter?.type?.copyOf() ?: booleanArrayOf()
            mShowType = mAdapter?.type?.copyOf() ?: booleanArrayOf()
            if (mScore != -1) {
                type[mScore] = true
                // If index 5 is marked and the score is 5, nothing changes and the current marks
                // are kept. If index 2 is marked and the score is 5, the arrays differ only at 5,
                // so the XOR leaves only index 5 marked.
                if (type.contentEquals(typeTemp)) {
                    mShowType = type
                } else {
                    // Indexes 0 to 10 are read, so the adapter's array is expected to hold 11
                    // entries.
                    for (i in 0..10) {
                        mShowType[i] = typeTemp[i].xor(type[i])
                    }
                }
            } else {
                // With no score, every mark is cleared.
                for (i in mShowType.indices) {
                    mShowType[i] = false
                }
            }
            return mShowType
        }

    /**
     * The lesson id is stored whether the user commits or cancels. The preference key is the
     * course id, and its value is the set of lesson ids for that course.
     */
    override fun finish() {
        super.finish()
        val npsSharedPreferences = getSharedPreferences("course_nps", Context.MODE_PRIVATE)
        // The returned set is copied into a new mutable set, because a set returned by
        // getStringSet must not be changed in place. Since it is a set, adding an id that is
        // already there does nothing.
        val lessonIds = npsSharedPreferences.getStringSet(mCourseId, HashSet())?.toMutableSet() ?: mutableSetOf()
        lessonIds.add(mLessonId)
        npsSharedPreferences.edit().putStringSet(mCourseId, lessonIds).apply()
    }

    override fun readIntent() {
    }
}
