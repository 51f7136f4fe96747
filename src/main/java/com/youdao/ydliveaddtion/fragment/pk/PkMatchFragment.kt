/*
 * Runs a timed PK matching sequence: on start it requests the match result for the live, group and
 * PK ids, and mPkMatchingModel must be assigned before initView plays the sequence. initView fills
 * two columns of names that start scrolled to the bottom and roll back to the top. It then swaps
 * the two Lottie avatar views for the first two selected avatars, shows a pop-up chosen by the
 * match status, and logs that status. All steps are posted with fixed delays on one Handler, so
 * onDestroyView must clear it before the view goes away. The pop-up is kept in a field so the
 * timer, back press and view teardown can each dismiss it.
 */
package com.youdao.ydliveaddtion.fragment.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.custom.kefont.FontUtils
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.keuirepos.scrollview.InterpolatorScrollView
import com.youdao.keuirepos.scrollview.interpolator.Ease
import com.youdao.keuirepos.scrollview.interpolator.EasingInterpolator
import com.youdao.tools.FileUtil
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.fragment.BaseFragment
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.PkMatchingModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydliveaddtion.utils.ScreenUtils
import com.youdao.ydliveaddtion.view.PkCommonPopWindow
import com.youdao.ydvolley.VolleyError
import org.greenrobot.eventbus.EventBus

/**
 * pkId and containerId come from newInstance. If the system recreates the fragment through the
 * no-argument constructor, readIntent overwrites them from the arguments.
 */
class PkMatchFragment(var pkId: String, var containerId: Int) : BaseFragment() {

    /**
     * The framework needs this constructor to recreate the fragment; readIntent replaces its
     * values whenever arguments are present.
     */
    constructor() : this("", 0)

    val TAG = javaClass.simpleName

    /**
     * Kept so the 10-second step, interceptBackPressed and onDestroyView can dismiss it. It stays
     * null until the 6-second step shows a pop-up, and stays null if the status is unknown.
     */
    private var popWindow: PkCommonPopWindow? = null

    /**
     * Both sets are built in initAnimation and started by the 5-second step, so initAnimation must
     * run first or the lateinit access throws.
     */
    private lateinit var animatorSet1: AnimatorSet
    private lateinit var animatorSet2: AnimatorSet

    /**
     * Created in initControls; every timed step of initView is posted here, and onDestroyView
     * clears them all.
     */
    private lateinit var mHandler: Handler

    /**
     * Keys match those written by newInstance. A missing pk_id falls back to an empty string, and
     * a missing container_id reads as 0.
     */
    override fun readIntent() {
        val args = arguments
        if (args != null) {
            mCourseId = args.getString("course_id")
            mLessonId = args.getString("lesson_id")
            mLiveId = args.getString("live_id")
            mGroupId = args.getString("group_id")
            pkId = args.getString("pk_id") ?: ""
            mIsThree = args.getBoolean("is_three", false)
            containerId = args.getInt("container_id")
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_pk_match


    /**
     * The sound helper is created before the request so it exists when the 1-second step plays.
     * The show event is logged right away, whether or not the request succeeds.
     */
    override fun initControls(savedInstanceState: Bundle?) {
        mHandler = Handler()
        initSound()
        getMatchResult(mLiveId, mGroupId, pkId)

        YDCommonLogManager.getInstance()
            .logWithActionName(context, "PkChooseShow", liveLogMap)
    }

    override fun setListeners() {

    }

    /**
     * Must be assigned before initView runs. initView and initScrollView read selected, listL and
     * listR with non-null assertions, so a null list or fewer than two selected entries throws.
     */
    lateinit var mPkMatchingModel: PkMatchingModel

    /**
     * Delays all count from this call: 1 s scroll and sound, 2 s timer, 5 s avatar reveal, 6 s
     * result pop-up and log, 10 s pop-up dismissed, 11 s exit. Glide loads the first two selected
     * avatars into the image views that the 5-second step makes visible.
     */
    fun initView() {
        Glide.with(this).load(mPkMatchingModel.selected!![0].avatar)
            .into(requireView().findViewById<CircleImageView>(R.id.img_user_avatar1))
        Glide.with(this).load(mPkMatchingModel.selected!![1].avatar)
            .into(requireView().findViewById<CircleImageView>(R.id.img_user_avatar2))
        initAnimation()
        initScrollView()
        // initAnimation only gave the timer its composition; playback starts here, one second
        // after the names begin scrolling.
        mHandler.postDelayed({
            requireView().findViewById<LottieAnimationView>(R.id.lav_timer).playAnimation()
        }, 2000L)

        // Pauses and hides both avatar Lottie views and shows the loaded avatar images in their
        // place, each fading in and growing from zero size over one second.
        mHandler.postDelayed({
            requireView().findViewById<LottieAnimationView>(R.id.lav_avatar1).pauseAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.lav_avatar1).visibility =
                View.INVISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.lav_avatar2).pauseAnimation()

            requireView().findViewById<LottieAnimationView>(R.id.lav_avatar2).visibility =
                View.INVISIBLE

            requireView().findViewById<CircleImageView>(R.id.img_user_avatar1).visibility =
                View.VISIBLE

            animatorSet1.start()


            requireView().findViewById<CircleImageView>(R.id.img_user_avatar2).visibility =
                View.VISIBLE
            animatorSet2.start()
        }, 5000L)

        // Maps the status to a pop-up style and a log code: selected gives 0, unselected 1, not
        // uploaded 2. Any other status shows no pop-up and still logs 0. For selected, the message
        // includes the score only when SHOULD_SHOW_STUDY_PAY is set, and the score is also posted
        // on EventBus as a XueBeiModel.
        mHandler.postDelayed({
            val code = when (mPkMatchingModel.status) {
                PkMatchingModel.STATUS_SELECTED -> {
                    val msg = if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
                        String.format(getString(R.string.pk_selected), mPkMatchingModel.score)
                    } else {
                        getString(R.string.pk_selected_no_pay)
                    }
                    popWindow = PkCommonPopWindow.show(
                        context,
                        containerId,
                        0,
                        msg
                    )
                    EventBus.getDefault().post(XueBeiModel(mPkMatchingModel.score))
                    0
                }
                PkMatchingModel.STATUS_UNSELECTED -> {
                    popWindow =
                        PkCommonPopWindow.show(
                            this.context,
                            containerId,
                            1,
                            getString(R.string.pk_unselected)
                        )
                    1
                }
                PkMatchingModel.STATUS_NOT_UPLOAD -> {
                    popWindow = PkCommonPopWindow.show(
                        this.context,
                        containerId,
                        2,
                        getString(R.string.pk_miss)
                    )
                    2
                }
                else -> 0
            }
            val logMap = liveLogMap!!
            logMap["state"] = code.toString()
            YDCommonLogManager.getInstance()
                .logWithActionName(this.context, "PkChoose", logMap)
        }, 6000L)
        // Both columns start at their bottom, placed there by the layout listeners, and roll back
        // to the top over 5000 ms with the cubic ease-out set in initScrollView. The matching
        // sound plays once it has loaded.
        mHandler.postDelayed({
            requireView().findViewById<InterpolatorScrollView>(R.id.scrollView1)
                .smoothScrollToSlow(0, 0, 5000)
            requireView().findViewById<InterpolatorScrollView>(R.id.scrollView2)
                .smoothScrollToSlow(0, 0, 5000)
            soundPoolHelper.playAfterLoaded(SOUND_PK_MATCH, R.raw.sound_pk_match)
        }, 1000L)
        // Leaves the result pop-up on screen for four seconds before it is dismissed.
        mHandler.postDelayed({
            popWindow?.dismiss()
        }, 10000L)
        // One second after the pop-up closes, the fragment takes the same exit path as a back
        // press.
        mHandler.postDelayed({
            interceptBackPressed()
        }, 11000L)
    }

    /**
     * Sizes both scroll views by orientation and fills each name column. Each column is scrolled
     * to its bottom on first layout, so the later smooth scroll to the top rolls through every
     * name.
     */
    private fun initScrollView() {
        val lp1 =
            requireView().findViewById<InterpolatorScrollView>(R.id.scrollView1).layoutParams as ConstraintLayout.LayoutParams
        val lp2 =
            requireView().findViewById<InterpolatorScrollView>(R.id.scrollView2).layoutParams as ConstraintLayout.LayoutParams
        if (ScreenUtils.isScreenLandscape(activity!!)) {
            lp1.height = context!!.resources.getDimensionPixelSize(R.dimen.pk_scrollview_land_h)
            lp2.height = context!!.resources.getDimensionPixelSize(R.dimen.pk_scrollview_land_h)
        } else {
            lp1.height = context!!.resources.getDimensionPixelSize(R.dimen.pk_scrollview_h)
            lp2.height = context!!.resources.getDimensionPixelSize(R.dimen.pk_scrollview_h)
        }
        // Assigning the params back is what applies the new heights to the views.
        requireView().findViewById<InterpolatorScrollView>(R.id.scrollView1).layoutParams = lp1
        requireView().findViewById<InterpolatorScrollView>(R.id.scrollView2).layoutParams = lp2
        // One interpolator instance is shared by both scroll views.
        val easeOutInterpolator = EasingInterpolator(Ease.CUBIC_OUT)
        requireView().findViewById<InterpolatorScrollView>(R.id.scrollView1)
            .setEasingInterpolator(easeOutInterpolator)
        requireView().findViewById<InterpolatorScrollView>(R.id.scrollView2)
            .setEasingInterpolator(easeOutInterpolator)
        // listL fills the left column and listR the right; each name becomes one TextView from
        // createNameTextView.
        mPkMatchingModel.listL!!.forEach {
            requireView().findViewById<LinearLayout>(R.id.ll_name_container1)
                .addView(createNameTextView(it))
        }
        mPkMatchingModel.listR!!.forEach {
            requireView().findViewById<LinearLayout>(R.id.ll_name_container2)
                .addView(createNameTextView(it))
        }
        // The column height is known only after layout, so the jump to the bottom waits for the
        // first global layout. The listener then removes itself, so later layout passes, such as
        // those during the smooth scroll, do not snap the column back down. Views are looked up
        // through view?, so nothing happens once the view is destroyed.
        requireView().findViewById<LinearLayout>(R.id.ll_name_container1)
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view?.findViewById<LinearLayout>(R.id.ll_name_container1)
                        ?.let letLayoutListener@{ linearLayout ->
                            view?.findViewById<InterpolatorScrollView>(R.id.scrollView1)
                                ?.let {
                                    it.scrollTo(0, linearLayout.height)
                                }
                            linearLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                }
            })
        // The same one-shot listener for the right column.
        requireView().findViewById<LinearLayout>(R.id.ll_name_container2)?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view?.findViewById<LinearLayout>(R.id.ll_name_container2)
                        ?.let letLayoutListener@{ linearLayout ->
                            view?.findViewById<InterpolatorScrollView>(R.id.scrollView2)
                                ?.let {
                                    it.scrollTo(0, linearLayout.height)
                                }
                            linearLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                }
            })

    }

    /**
     * Landscape uses 16 sp text capped at 15 ems, portrait 9 sp capped at 8 ems. Longer names are
     * cut to a single line ending in an ellipsis, and each view is centered horizontally in its
     * column.
     */
    private fun createNameTextView(name: String): TextView {
        val textView = TextView(this.context)
        textView.text = name
        textView.setTextColor(
            ContextCompat.getColor(
                this.context!!,
                R.color.white
            )
        )
        textView.typeface = FontUtils.getBoldFont(this.context)
        if (ScreenUtils.isScreenLandscape(activity!!)) {
            textView.typeface = FontUtils.getBoldFont(this.context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.maxEms = 15
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            textView.maxEms = 8

        }
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        val layoutParam =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL
        textView.layoutParams = layoutParam
        return textView
    }

    /**
     * Loads three Lottie files from the unzipped lottie_pk resources, each with its own image
     * folder: PkAvatar.json shared by both avatar views, PkMatching.json for the title and
     * Timer3s.json for the timer. If a file cannot be opened, the stream is null and that view
     * gets no composition. Also builds the two reveal sets used by the 5-second step.
     */
    fun initAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lav_avatar1)
            .setImageAssetDelegate(getImageAssetDelegate("pkAvatar/"))
        requireView().findViewById<LottieAnimationView>(R.id.lav_avatar2)
            .setImageAssetDelegate(getImageAssetDelegate("pkAvatar/"))
        val jsonInputStream =
            FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "PkAvatar.json")
        if (jsonInputStream != null) {

            // Parsing reports back in a callback, so the views are looked up through view? in case
            // the view is gone by then. One composition object serves both avatar views.
            LottieComposition.Factory.fromInputStream(jsonInputStream) { composition ->
                composition?.let { layer ->
                    view?.findViewById<LottieAnimationView>(R.id.lav_avatar1)?.let {
                        it.setComposition(layer)
                    }
                    view?.findViewById<LottieAnimationView>(R.id.lav_avatar2)?.let {
                        it.setComposition(layer)
                    }
                }
            }
        }
        // Avatar and title playback is requested right away; only the timer waits, for initView's
        // 2-second step.
        requireView().findViewById<LottieAnimationView>(R.id.lav_avatar1).playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.lav_avatar2).playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.lav_title)
            .setImageAssetDelegate(getImageAssetDelegate("pkMatching/"))
        val jsonInputStream2 =
            FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "PkMatching.json")
        if (jsonInputStream2 != null) {
            LottieComposition.Factory.fromInputStream(jsonInputStream2) { composition ->
                composition?.let { layer ->
                    view?.findViewById<LottieAnimationView>(R.id.lav_title)?.let {
                        it.setComposition(layer)
                    }
                }
            }
        }
        requireView().findViewById<LottieAnimationView>(R.id.lav_title).playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.lav_timer)
            .setImageAssetDelegate(getImageAssetDelegate("timer/"))
        val jsonInputStream3 =
            FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "Timer3s.json")
        if (jsonInputStream3 != null) {
            LottieComposition.Factory.fromInputStream(jsonInputStream3) { composition ->
                composition?.let { layer ->
                    view?.findViewById<LottieAnimationView>(R.id.lav_timer)?.let {
                        it.setComposition(layer)
                    }
                }
            }
        }
        // Alpha, scaleX and scaleY each go from 0 to 1, so each avatar fades in while growing from
        // nothing around its pivot.
        val objectAnimator11 = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.img_user_avatar1),
            "alpha",
            0f,
            1f
        )
        val objectAnimator12 = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.img_user_avatar1),
            "scaleX",
            0f,
            1f
        )
        val objectAnimator13 = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.img_user_avatar1),
            "scaleY",
            0f,
            1f
        )
        val objectAnimator21 = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.img_user_avatar2),
            "alpha",
            0f,
            1f
        )
        val objectAnimator22 = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.img_user_avatar2),
            "scaleX",
            0f,
            1f
        )
        val objectAnimator23 = ObjectAnimator.ofFloat(
            requireView().findViewById<CircleImageView>(R.id.img_user_avatar2),
            "scaleY",
            0f,
            1f
        )
        // The three animators of each avatar play together, each lasting 1000 ms.
        animatorSet1 = AnimatorSet()
        animatorSet1.play(objectAnimator11).with(objectAnimator12).with(objectAnimator13)
        animatorSet1.duration = 1000
        animatorSet2 = AnimatorSet()
        animatorSet2.play(objectAnimator21).with(objectAnimator22).with(objectAnimator23)
        animatorSet2.duration = 1000
    }


    /**
     * Each image a composition asks for resolves to the lottie_pk unzip path plus the given folder
     * plus the image's file name, e.g. "pkAvatar/" followed by that file name.
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    private fun getImageAssetDelegate(assetName: String): ImageAssetDelegate {
        return ImageAssetDelegate {
            return@ImageAssetDelegate BitmapFactory.decodeFile(
                LottieResManager.getInstance(
                    context
                ).getUnZipPath("lottie_pk") + assetName + it.fileName
            )
        }
    }

    /**
     * The key under which SoundPoolHelper plays R.raw.sound_pk_match in the 1-second step.
     */
    private val SOUND_PK_MATCH = "sound_pk_match"
    /**
     * Created by initSound from initControls and released in onDestroyView.
     */
    private lateinit var soundPoolHelper: SoundPoolHelper
    private fun initSound() {
        soundPoolHelper = SoundPoolHelper(context)
    }

    /**
     * On success the response goes through HttpResultFilter to PkMatchResultListener. On a
     * network error a toast is shown and the page closes.
     */
    private fun getMatchResult(liveId: String, groupId: String, pkId: String) {
        // The request is built from the live, group and PK ids that initControls passes in.
        VolleyManager.getInstance().doStringRequest(PkMatchResultRequest(liveId, groupId, pkId),
            object : VolleyManager.Listener<String> {
                override fun onSuccess(result: String) {
                    HttpResultFilter.checkHttpResult(
                        this@PkMatchFragment.context,
                        result,
                        PkMatchResultListener(this@PkMatchFragment)
                    )
                }

                override fun onError(volleyError: VolleyError) {
                    volleyError.printStackTrace()
                    // getString needs an attached fragment, so an error that arrives after the
                    // fragment was removed only prints the trace.
                    if (!isAdded) return
                    Toaster.showMsg(this@PkMatchFragment.context, getString(R.string.network_error))
                    interceptBackPressed()
                }
            })
    }

    /**
     * Every exit, by back press or by the 11-second step, dismisses the pop-up first, then returns
     * BaseFragment's result.
     */
    override fun interceptBackPressed(): Boolean {
        popWindow?.dismiss()
        return super.interceptBackPressed()
    }

    /**
     * Removing every pending callback stops the timed steps from calling requireView after the
     * view is gone, which would throw. The pop-up is dismissed and the sound pool is released
     * here as well.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        popWindow?.dismiss()
        soundPoolHelper.release()
        super.onDestroyView()
    }

    companion object {
        /**
         * Sets the ids through the constructor and also in the arguments bundle, so readIntent
         * restores the same values if the system recreates the fragment. The key names must stay
         * in step with readIntent.
         */
        fun newInstance(liveCommonInfo: LiveCommonInfo, pkId: String, containerId: Int): PkMatchFragment {
            val f = PkMatchFragment(pkId, containerId)
            val args = Bundle()
            args.putString("course_id", liveCommonInfo.courseId)
            args.putString("lesson_id", liveCommonInfo.lessonId)
            args.putString("live_id", liveCommonInfo.liveId)
            args.putString("group_id", liveCommonInfo.groupId)
            args.putString("pk_id", pkId)
            args.putBoolean("is_three", liveCommonInfo.isThree)
            args.putInt("container_id", containerId)
            f.arguments = args
            return f
        }
    }


}
