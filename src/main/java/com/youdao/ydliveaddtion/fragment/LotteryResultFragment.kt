/*
 * Shows the outcome of a lottery draw in a live lesson. newInstance packs the lesson ids, a
 * parcelable result and a split-screen flag into the arguments, and readIntent unpacks them before
 * initControls runs. initControls sizes the text for a pad, landscape or phone screen, sets up a
 * three-column grid and a sound helper, then hands the stored result to refreshView. refreshView
 * picks the win or lose background, Lottie animation and sound, fills the grid and writes the
 * duration, participation and chat lines. The sound helper exists only between initControls and
 * onDestroyView, so playback has to happen inside that window.
 */
package com.youdao.ydliveaddtion.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.kanyun.kace.AndroidExtensions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.adapter.LotteryResultAdapter
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.LotteryResultModel
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveaddtion.utils.ScreenUtils
import com.youdao.ydliveaddtion.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_lottery_result.*

class LotteryResultFragment : BaseFragment(), AndroidExtensions {


    // Read from KEY_IS_THREE_SPLIT_SCREEN; when true, refreshView uses the "3" variants of the win
    // and lose backgrounds.
    private var isThreeSplitScreen = false
    // Filled in readIntent; if the parcel is missing it stays null, initControls skips
    // refreshView, and the grid stays empty.
    var lotteryResultModel: LotteryResultModel? = null

    private var mAdapter: LotteryResultAdapter? = null

    // Assigned in initSound; playSound and onDestroyView both read it, so they must not run before
    // initControls.
    private lateinit var soundPoolHelper: SoundPoolHelper
    // Keys passed to playAfterLoaded with the raw resource id, one for each outcome.
    private val SOUND_WIN = "sound_win"
    private val SOUND_LOSE = "sound_lose"

    val TAG: String = javaClass.simpleName

    // The close icon goes through interceptBackPressed instead of removing the fragment here.
    override fun setListeners() {
        iv_close?.setOnClickListener {
            interceptBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lottery_result
    }

    // These keys must match the ones written in newInstance; with no bundle, the ids stay null and
    // the flag stays false.
    override fun readIntent() {
        val bundle = arguments
        bundle?.let {
            mCourseId = it.getString("course_id")
            mLessonId = it.getString("lesson_id")
            mLiveId = it.getString("live_id")
            mGroupId = it.getString("group_id")
            lotteryResultModel = it.getParcelable(KEY_RESULT)
            isThreeSplitScreen = it.getBoolean(KEY_IS_THREE_SPLIT_SCREEN)
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        initView()

        initSound()

        lotteryResultModel?.let { refreshView(it) }
        // The show event is logged even when there was no result to render.
        lotteryLog("raffleResultShow")
    }

    private fun initView() {

        // The pad check comes first, so a pad held in landscape still gets pad sizes; the
        // landscape sizes apply only to non-pad devices.
        when {
            ScreenUtils.isPad(context!!) -> {

                // pad样式
                tv_duration?.textSize = 12F
                tv_join_num?.textSize = 12F
                tv_chat_num?.textSize = 12F

                tv_center?.textSize = 16F

                // These casts need tv_duration and tv_chat_num to sit in a RelativeLayout; the
                // 38dp side margins are applied only on pads.
                var layoutParams = tv_duration?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = DensityUtils.dpToPx(context, 38F)
                tv_duration?.layoutParams = layoutParams

                layoutParams = tv_chat_num?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.rightMargin = DensityUtils.dpToPx(context, 38F)
                tv_chat_num?.layoutParams = layoutParams


                // Only on pads, the grid's ConstraintLayout bottom margin becomes 20dp.
                val constraintLayoutParams = recyclerView?.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.bottomMargin = DensityUtils.dpToPx(context, 20F)
                recyclerView?.layoutParams = constraintLayoutParams


            }
            ScreenUtils.isScreenLandscape(activity!!) -> {
                // 横屏样式

                tv_duration?.textSize = 10F
                tv_join_num?.textSize = 10F
                tv_chat_num?.textSize = 10F

                tv_center?.textSize = 14F


            }
            else -> {


                // 手机端
                tv_duration?.textSize = 8F
                tv_join_num?.textSize = 8F
                tv_chat_num?.textSize = 8F

                tv_center?.textSize = 10F


            }
        }
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_white_close_svg)
        // Tinting with a color state list lets the close icon change color with its pressed or
        // selected state.
        iv_close?.setImageDrawable(LiveAddtionViewUtils.tintDrawable(drawable!!, resources.getColorStateList(R.color.liveaddtion_selector_close)))

        initRecyclerView()
    }


    private fun initRecyclerView() {
        mAdapter = LotteryResultAdapter()
        // Three columns, so seven students lay out in rows of 3, 3 and 1.
        recyclerView?.layoutManager = GridLayoutManager(activity, 3)
        recyclerView?.adapter = mAdapter
    }


    // Both outcomes read from the unzipped "lottie_lottery" folder: the JSON sits at its root and
    // the images in lotteryWin/ or lotteryLose/. The image delegate is set before the composition
    // so image assets are decoded from that folder.
    private fun playAnim(isWin: Boolean) {
        if (isWin) {
            // 中奖

            lav_top?.setImageAssetDelegate {
                BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_lottery") + "lotteryWin/" + it.getFileName())
            }
            FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_lottery") + "LotteryWin.json")?.let {
                // The composition is delivered through a callback; playAnimation below runs right
                // after this call returns, not inside the callback. If the file stream is null, no
                // composition is set.
                LottieComposition.Factory.fromInputStream(it) { composition ->
                    composition?.let {
                        lav_top?.setComposition(composition)
                    }
                }
            }


        } else {

            // 未中奖
            lav_top?.setImageAssetDelegate {
                BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_lottery") + "lotteryLose/" + it.getFileName())
            }
            FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_lottery") + "LotteryLose.json")?.let {
                LottieComposition.Factory.fromInputStream(it) { composition ->
                    composition?.let {
                        lav_top?.setComposition(composition)
                    }
                }
            }
        }

        lav_top?.playAnimation()
    }

    fun refreshView(lotteryResultModel: LotteryResultModel) {
        // refreshView is public and can run again with a new result; the isAdded guard drops calls
        // that come while the fragment is detached.
        if (!isAdded) return
        if (lotteryResultModel.isReward) {
            // 用户中奖，显示用户头像
            iv_avatar?.visibility = View.VISIBLE
            iv_avatar_corner?.visibility = View.VISIBLE

            Glide.with(this).load(YDAccountInfoManager.getInstance().userImageUrl).into(iv_avatar)

            if (isThreeSplitScreen) {
                cl_root?.setBackgroundResource(R.drawable.bg_lottery_win3)
            } else {
                cl_root?.setBackgroundResource(R.drawable.bg_lottery_win)
            }

            playAnim(true)

            playSound(true)

            val winStudentList: List<LotteryResultModel.Student>? = lotteryResultModel.list
            // The winner count leaves out the current user. A list of 5 that includes the user
            // shows 4, and a null or empty list shows 0.
            tv_center?.text = getString(R.string.lottery_center_hint_win).format(
                (if (winStudentList.isNullOrEmpty()) 0 else winStudentList.size - 1)
            )

            // Every entry with the current user's id is dropped from the grid, because the user's
            // own avatar is already shown in iv_avatar.
            val showRedPackageList = winStudentList?.filter {
                !(it.userId == YDAccountInfoManager.getInstance().userId)
            }

            mAdapter?.setStudentList(showRedPackageList)

        } else {
            // 未中奖
            iv_avatar?.visibility = View.GONE
            iv_avatar_corner?.visibility = View.GONE

            if (isThreeSplitScreen) {
                cl_root?.setBackgroundResource(R.drawable.bg_lottery_lose3)
            } else {
                cl_root?.setBackgroundResource(R.drawable.bg_lottery_lose)
            }

            playAnim(false)

            playSound(false)

            val winStudentList: List<LotteryResultModel.Student>? = lotteryResultModel.list
            // On a loss nobody is excluded: 5 winners show 5, and the adapter gets the list
            // unfiltered.
            tv_center?.text = getString(R.string.lottery_center_hint_lose).format(
                (if (winStudentList.isNullOrEmpty()) 0 else winStudentList.size)
            )

            mAdapter?.setStudentList(lotteryResultModel.list)
        }

        // duration is in seconds and is turned into display text by TimeUtils.secondToTime.
        tv_duration?.text = getString(R.string.lottery_duration).format(
            TimeUtils.secondToTime(lotteryResultModel.duration)
        )

        // The format takes participants first, then the total number of students.
        tv_join_num?.text = getString(R.string.lottery_join_num).format(
            lotteryResultModel.participantCount,
            lotteryResultModel.totalStuCount
        )

        tv_chat_num?.text = getString(R.string.lottery_chat_num).format(
            lotteryResultModel.totalMsgCount
        )
    }

    private fun initSound() {
        soundPoolHelper = SoundPoolHelper(context)
    }

    private fun playSound(isWin: Boolean) {
        if (isWin) {
            // A win plays sound_pk_result under SOUND_WIN; a loss plays sound_chick_pop under
            // SOUND_LOSE.
            soundPoolHelper.playAfterLoaded(SOUND_WIN, R.raw.sound_pk_result)
        } else {
            soundPoolHelper.playAfterLoaded(SOUND_LOSE, R.raw.sound_chick_pop)
        }
    }

    override fun onDestroyView() {
        // The helper is released before super, to match its creation in initControls for each
        // view.
        soundPoolHelper.release()
        super.onDestroyView()
    }

    private fun lotteryLog(action: String) {
        // Uses the base fragment's liveLogMap as the event parameters.
        val map = liveLogMap
        YDCommonLogManager.getInstance().logWithActionName(
            context,
            action,
            map
        )
    }

    companion object {
        const val KEY_RESULT = "key_result"
        const val KEY_IS_THREE_SPLIT_SCREEN = "key_is_three_split_screen"

        /**
         * The string keys written here must stay the same as the ones read in readIntent, or the
         * ids come back null.
         */
        fun newInstance(liveCommonInfo: LiveCommonInfo, model: LotteryResultModel, isThreeSplitScreen: Boolean): LotteryResultFragment {
            val bundle = Bundle()
            val fragment = LotteryResultFragment()
            bundle.apply {
                putParcelable(KEY_RESULT, model)
                putBoolean(KEY_IS_THREE_SPLIT_SCREEN, isThreeSplitScreen)
                putString("course_id", liveCommonInfo.courseId)
                putString("lesson_id", liveCommonInfo.lessonId)
                putString("live_id", liveCommonInfo.liveId)
                putString("group_id", liveCommonInfo.groupId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
