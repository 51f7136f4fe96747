/*
 * Shows the outcome of a two-player PK round: both players' avatars and names, a tie or win Lottie
 * animation, a result sound, and a timed result popup. The PKModel comes from the constructor or
 * from the arguments Bundle in readIntent. initView branches on its type to pick the animations,
 * and endAnim schedules the popup and the exit callbacks. Both share the Handler that initView
 * creates, so initView must run before endAnim. onDestroyView cancels everything still pending on
 * that Handler, clears the animations, dismisses the popup and releases the sound pool.
 */
package com.youdao.ydliveaddtion.fragment.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.fragment.BaseFragment
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.PKModel
import com.youdao.ydliveaddtion.utils.ScreenUtils
import com.youdao.ydliveaddtion.view.PkCommonPopWindow
import org.greenrobot.eventbus.EventBus

/**
 * PK结果页
 */
class PkResultFragment(private  var pkModel: PKModel, private var mLayoutId: Int) : BaseFragment(), AndroidExtensions {

    /**
     * The no-argument form starts with an empty PKModel and layout id 0; readIntent replaces both
     * from the arguments when they are present.
     */
    constructor() : this(PKModel(), 0)

    /**
     * Created in initView and shared by the delayed silver-cup start and the three endAnim timers,
     * so a single removeCallbacksAndMessages in onDestroyView cancels all of them.
     */
    private lateinit var hander: Handler
    /**
     * Stays 0 unless userIsWinner finds the current user on the winning side; it then feeds the
     * pk_win text and the posted XueBeiModel.
     */
    private var mScore = 0
    //获胜方头像放大动画
    private lateinit var animatorSet1: AnimatorSet

    /**
     * Shown by the 5 s timer and dismissed by the 8 s timer, by interceptBackPressed, or in
     * onDestroyView, whichever comes first.
     */
    private var popWindow: PkCommonPopWindow? = null //弹窗

    private lateinit var soundPoolHelper: SoundPoolHelper
    /**
     * Key under which SoundPoolHelper registers the raw result sound.
     */
    private val SOUND_PK_RESULT = "sound_pk_result"

    companion object {
        fun newInstance(liveCommonInfo: LiveCommonInfo, model: PKModel, layoutId: Int): PkResultFragment {
            // The ids, the model and the layout id travel in the arguments Bundle, so a fragment
            // the system recreates reads them back in readIntent.
            val fragment = PkResultFragment(model, layoutId)
            val bundle = Bundle().apply {
                putString("course_id", liveCommonInfo.courseId)
                putString("lesson_id", liveCommonInfo.lessonId)
                putString("live_id", liveCommonInfo.liveId)
                putString("group_id", liveCommonInfo.groupId)
                putBoolean("is_three", liveCommonInfo.isThree)
                putSerializable("pk_model", model)
                putInt("layout_id", layoutId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Return codes of userIsWinner; MISS (0) means the current user is neither player, so endAnim
     * shows no popup and logs nothing.
     */
    private val TYPE_MYSELF_WIN = 1
    private val TYPE_MYSELF_LOST_OR_EQUAL = 2
    private var TYPE_MYSELF_MISS = 0

    val TAG = javaClass.simpleName


    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_pk_result
    }

    /**
     * 获取公共参数
     */
    override fun readIntent() {
        // With no arguments the constructor values stay in place.
        if(this.arguments != null) {
            mCourseId = this.arguments!!.getString("course_id")
            mLessonId = this.arguments!!.getString("lesson_id")
            mLiveId = this.arguments!!.getString("live_id")
            mGroupId = this.arguments!!.getString("group_id")
            mIsThree = this.arguments!!.getBoolean("is_three", false)
            pkModel = this.arguments!!.getSerializable("pk_model") as PKModel
            mLayoutId = this.arguments!!.getInt("layout_id")
        }
    }

    /**
     * 视图初始化
     */
    override fun initControls(savedInstanceState: Bundle?) {
        // initView has to come first because it creates hander, which endAnim posts to; reversing
        // them would touch an uninitialized lateinit.
        initView()

        endAnim()

        initSound()
        
    }

    private fun initView() {
        // selected must hold at least two entries: index 0 is side 1 and index 1 is side 2,
        // matching type values 1 and 2.
        Glide.with(this).load(pkModel.selected!![0].avatar).into(findViewByIdCached(this, R.id.img_user_avatar1, CircleImageView::class.java))
        Glide.with(this).load(pkModel.selected!![1].avatar).into(findViewByIdCached(this, R.id.img_user_avatar2, CircleImageView::class.java))

        // Name size is 16 in landscape and 9 in portrait; the float overload of setTextSize takes
        // sp.
        val screenLandscape = ScreenUtils.isScreenLandscape(activity!!)
        if(screenLandscape) {
            findViewByIdCached(this, R.id.tv_name1, TextView::class.java)?.textSize = 16f
            findViewByIdCached(this, R.id.tv_name2, TextView::class.java)?.textSize = 16f
        } else {
            findViewByIdCached(this, R.id.tv_name1, TextView::class.java)?.textSize = 9f
            findViewByIdCached(this, R.id.tv_name2, TextView::class.java)?.textSize = 9f
        }
        findViewByIdCached(this, R.id.tv_name1, TextView::class.java)?.text = pkModel.selected!![0].nickName
        findViewByIdCached(this, R.id.tv_name2, TextView::class.java)?.text = pkModel.selected!![1].nickName
        hander = Handler()
        //展示日志状态 0-非胜负 1-有一方获胜
        var showState = 0
        //type 0-平局 1-1方胜 2-2方胜
        when (pkModel?.type) {
            0 -> {
                //平
                showEqualAnim()
            }

            1 -> {
                //1方胜
                showWinAnimation(
                    findViewByIdCached(this, R.id.img_user_avatar1, CircleImageView::class.java),
                    findViewByIdCached(this, R.id.lav_avatar1, LottieAnimationView::class.java),
                    findViewByIdCached(this, R.id.lav_light1, LottieAnimationView::class.java),
                    findViewByIdCached(this, R.id.lav_avatar2, LottieAnimationView::class.java),
                    findViewByIdCached(this, R.id.lav_light2, LottieAnimationView::class.java)
                )
                dealTextViewMarginTop(findViewByIdCached(this, R.id.tv_name1, TextView::class.java)!!)
                showState = 1
            }
            
            2 -> {
                //2方胜
                showWinAnimation(
                    findViewByIdCached(this, R.id.img_user_avatar2, CircleImageView::class.java),
                    findViewByIdCached(this, R.id.lav_avatar2, LottieAnimationView::class.java),
                    findViewByIdCached(this, R.id.lav_light2, LottieAnimationView::class.java),
                    findViewByIdCached(this, R.id.lav_avatar1, LottieAnimationView::class.java),
                    findViewByIdCached(this, R.id.lav_light1, LottieAnimationView::class.java)
                )

                dealTextViewMarginTop(findViewByIdCached(this, R.id.tv_name2, TextView::class.java)!!)
                showState = 1
            }
        }
        // Logged once per view creation, with state 1 only when a side won.
        pkResultLog(showState, "PkResultShow")
    }

    /**
     * 初始化音效
     */
    private fun initSound() {
        soundPoolHelper = SoundPoolHelper(context)
        soundPoolHelper.playAfterLoaded(SOUND_PK_RESULT, R.raw.sound_pk_result)
    }

    /**
     * 监听
     */
    override fun setListeners() {

    }

    override fun onDestroyView() {
        findViewByIdCached(this, R.id.lav_equal, LottieAnimationView::class.java)?.clearAnimation()
        findViewByIdCached(this, R.id.lav_avatar1, LottieAnimationView::class.java)?.clearAnimation()
        findViewByIdCached(this, R.id.lav_avatar2, LottieAnimationView::class.java)?.clearAnimation()
        findViewByIdCached(this, R.id.lav_light1, LottieAnimationView::class.java)?.clearAnimation()
        findViewByIdCached(this, R.id.lav_light2, LottieAnimationView::class.java)?.clearAnimation()
        findViewByIdCached(this, R.id.lav_title, ImageView::class.java)?.clearAnimation()
        // Cancels the pending popup, dismiss, exit and silver-cup callbacks, so none of them runs
        // against a destroyed view.
        hander.removeCallbacksAndMessages(null)
        popWindow?.dismiss()
        soundPoolHelper.release()
        super.onDestroyView()
    }

    /**
     * 平局时候的动画
     */
    private fun showEqualAnim() {
        findViewByIdCached(this, R.id.iv_vs, ImageView::class.java)?.visibility = View.GONE
        findViewByIdCached(this, R.id.lav_equal, LottieAnimationView::class.java)?.visibility = View.VISIBLE

        // Each image the tie animation asks for is read from the pkEqual/ subfolder of the
        // unzipped lottie_pk folder.
        findViewByIdCached(this, R.id.lav_equal, LottieAnimationView::class.java)?.setImageAssetDelegate(getImageAssetDelegate("pkEqual/"))
        // The JSON path is the unzip path plus PkEqual.json; if the file cannot be opened,
        // inputStream is null and no composition is set on lav_equal.
        val inputStream = FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "PkEqual.json")
        if (inputStream != null) {
            LottieComposition.Factory.fromInputStream(inputStream
            ) { composition ->
                if(null != composition) {
                    findViewByIdCached(this, R.id.lav_equal, LottieAnimationView::class.java)?.setComposition(composition)
                }
            }
        }
        findViewByIdCached(this, R.id.lav_equal, LottieAnimationView::class.java)?.playAnimation()
    }

    /**
     * 获胜的动画
     */
    private fun showWinAnimation(view: CircleImageView, gold: LottieAnimationView, goldLight: LottieAnimationView,
                                 silver: LottieAnimationView, silverLight: LottieAnimationView) {
        //1.头像的放大动画
        val viewAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.25f.toFloat())
        // Both axes go from 1.0 to 1.25 together over 1000 ms, so a 100 px avatar ends at 125 px;
        // the scale is never reset.
        val viewAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.25f.toFloat())

        animatorSet1 = AnimatorSet()
        animatorSet1.play(viewAnimatorScaleX)?.with(viewAnimatorScaleY) //两个动画同时开始

        animatorSet1.duration = 1000
        animatorSet1.start()

        //2.金色獎杯动画展示
        gold?.setImageAssetDelegate(getImageAssetDelegate("goldAwardBorder/"))
        val inputStream =
            FileUtil.fileToInputStream(
                LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "GoldAwardBorder.json")
        if (inputStream != null) {
            LottieComposition.Factory.fromInputStream(
                    inputStream
                ) { composition ->
                    if (null != composition) {
                        gold.setComposition(composition)
                    }
                }
        }

        // The gold and silver light animations share the awardLight/ image folder but load
        // different JSON files.
        goldLight?.setImageAssetDelegate(getImageAssetDelegate("awardLight/"))
        val inputStream1 =
                FileUtil.fileToInputStream(
                    LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "GoldAwardLight.json")
        if (inputStream1 != null) {
            LottieComposition.Factory.fromInputStream(
                    inputStream1
                ) { composition ->
                    if (null != composition) {
                        goldLight.setComposition(composition)
                    }
                }
        }

        //3.银杯动画，延迟1秒播放
        silver?.setImageAssetDelegate(getImageAssetDelegate("silverAwardBorder/"))
        val inputStream2 =
                FileUtil.fileToInputStream(
                    LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "SilverAwardBorder.json")
        if (inputStream2 != null) {
            LottieComposition.Factory.fromInputStream(
                    inputStream2
                ) { composition ->
                    if (null != composition) {
                        silver.setComposition(composition)
                    }
                }
        }

        silverLight?.setImageAssetDelegate(getImageAssetDelegate("awardLight/"))
        val inputStream3 =
                FileUtil.fileToInputStream(
                    LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "SilverAwardLight.json")
        if (inputStream3 != null) {
            LottieComposition.Factory.fromInputStream(
                    inputStream3
                ) { composition ->
                    if (null != composition) {
                        silverLight.setComposition(composition)
                    }
                }
        }

        gold?.playAnimation()
        goldLight?.playAnimation()
        // Posted on hander so that onDestroyView can cancel it if the view goes away within that
        // second.
        hander.postDelayed({
            silver.playAnimation()
            silverLight.playAnimation()
        }, 1000)
    }

    /**
     * Builds a delegate that decodes each Lottie image straight from disk at unzip path +
     * assetName + the asset's fileName, for example unzip path + "awardLight/" + fileName;
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    private fun getImageAssetDelegate(assetName: String): ImageAssetDelegate {
        return ImageAssetDelegate { asset ->
            BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + assetName + asset.fileName)
        }
    }

    /**
     * 5S后弹出结果弹窗，8S后关闭弹窗，9S后自动关闭PK页面
     */
    private fun endAnim() {
        //5S后弹出结果弹窗
        hander.postDelayed({
            // -1 means the user took no part, and it suppresses the PkResult log further down.
            var logType = -1 //状态 0-平局 1-用户胜利 2-用户失败
            val winner = userIsWinner()
            if(winner == TYPE_MYSELF_WIN) {
                //用户获胜
                logType = 1
                var show = ""
                // The flag chooses between the score-formatted pk_win text and the plain
                // pk_win_no_pay text.
                if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
                    show = String.format(getString(R.string.pk_win), mScore)
                }else {
                    show = getString(R.string.pk_win_no_pay)
                }
                popWindow = PkCommonPopWindow.show(context, mLayoutId, 3, show)
            } else if(winner == TYPE_MYSELF_LOST_OR_EQUAL) {
                //用户失败 或者 平局
                if (pkModel.type != 0) {
                    logType = 2//失败
                } else {
                    logType = 0//平局
                }

                popWindow = PkCommonPopWindow.show(context, mLayoutId, 4, getString(R.string.pk_lost))
            }

            // Posted every time, even for non-players, carrying mScore, which is 0 unless the user
            // won.
            EventBus.getDefault().post(XueBeiModel(mScore))

            if(logType != -1) {
                pkResultLog(logType, "PkResult")
            }
        }, 5000)
        //8S后收起弹窗
        hander.postDelayed({
            if(popWindow != null) {
                popWindow?.dismiss()
            }
        }, 8000)
        //9S后收起主页面
        hander.postDelayed({
            // At 9 s the code dismisses any popup and hands over to the base class's back
            // handling, the same path as a manual back press.
            interceptBackPressed()
        }, 9000)
    }

    override fun interceptBackPressed(): Boolean {
        // popWindow stays set after dismiss, so this dismiss call can run again on a popup that is
        // already gone.
        if(popWindow != null) {
            popWindow?.dismiss()
        }
        return super.interceptBackPressed()
    }

    /**
     * pk结果的log
     */
    private fun pkResultLog(state: Int, action: String) {
        // Starts from the base class's live log map; the state goes in as a string, so 1 becomes
        // "1".
        val map = getLiveLogMap()!!
        map["state"] = state.toInt().toString()
        YDCommonLogManager.getInstance().logWithActionName(context,
            action, map)
    }

    /**
     * 需要单独处理胜者文字的top margin
     */
    private fun dealTextViewMarginTop(textView: TextView) {
        //这里做适配需要变化margin参数
        val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
        // Only the winner's name TextView gets this margin, and it uses the same landscape
        // dimension in either orientation.
        layoutParams.topMargin = context!!.resources.getDimensionPixelSize(R.dimen.pk_result_name_land_margin_t)
        textView?.setLayoutParams(layoutParams)
    }

    /**
     * 判断用户的胜负结果
     */
    private fun userIsWinner():Int {
        if(pkModel == null) {
            return TYPE_MYSELF_LOST_OR_EQUAL
        }
        // A win needs both conditions: the winning side's index and the current user's id on that
        // side. For type 1 with user id equal to selected[0].userId, mScore takes
        // selected[0].score.
        if(pkModel.type == 1 && YDAccountInfoManager.getInstance().userId == pkModel.selected!![0].userId) {
            mScore = pkModel.selected!![0].score
            return TYPE_MYSELF_WIN
        }
        if(pkModel.type == 2 && YDAccountInfoManager.getInstance().userId == pkModel.selected!![1].userId) {
            mScore = pkModel.selected!![1].score
            return TYPE_MYSELF_WIN
        }

        // If the user's id matches neither entry, the user is a spectator, and endAnim shows no
        // popup.
        if(YDAccountInfoManager.getInstance().userId != pkModel.selected!![0].userId &&
            YDAccountInfoManager.getInstance().userId != pkModel.selected!![1].userId) {
            return TYPE_MYSELF_MISS
        }

        // If the code reaches this line, the user is one of the two players and did not win, so
        // the result is a loss or a tie.
        return TYPE_MYSELF_LOST_OR_EQUAL
    }

    /**
     * Every view lookup in this class goes through this one AndroidExtensionsImpl instance, with
     * this fragment as the owner.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

    private val androidExtensionsImpl = AndroidExtensionsImpl()

}
