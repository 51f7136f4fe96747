/*
 * Shows a full-screen dialog for a live-session coupon. The user taps to claim it, a request is
 * sent, and on success the dialog switches to a detail view with a Lottie animation and a fade-in,
 * then offers a button that routes to a course, package or main screen. A one-minute auto-dismiss
 * runnable on a main-looper handler is posted in onCreate. It is cancelled when the user claims or
 * closes, and posted again when the claim animation ends. Each user action is logged with the
 * user, course, lesson and live ids.
 */
package com.youdao.ydliveaddtion.dialog

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.StringUtils
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.consts.JumpConst
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.model.CouponData
import com.youdao.ydliveaddtion.model.GetCoponRequestModel
import com.youdao.ydliveaddtion.model.LiveCouponModel
import com.youdao.ydliveaddtion.utils.ScreenUtils
import com.youdao.yjson.YJson

/**
 * The model supplies the teacher name, count and id for the claim view, and the coupon shown after
 * a successful claim. The three nullable ids are used only in log payloads.
 */
class LiveCouponReceiveDialog (val mContext: Context, val model: LiveCouponModel, private val liveId: String?, private val lessenId: String?, private val courseId: String?): Dialog(mContext, R.style.coupon_dialog){
    private lateinit var view: View
    /**
     * Set on the claim tap, before the network result is known. It only suppresses the
     * LiveCouponClose log if close is tapped afterwards.
     */
    private var hasGottenCoupon: Boolean = false
    /**
     * Created in onCreate, so it is null before then, and the ?. calls on it do nothing in that
     * state.
     */
    private var soundPoolHelper: SoundPoolHelper? = null
    val CLICK_COUPON_SOUND= "click_coupon_sound"
    /**
     * 1 × 60 × 1000 = 60000 ms, so the dialog closes itself one minute after the runnable is
     * posted.
     */
    val DELAY_TIME: Long = 1 * 60 * 1000
    /**
     * Bound to the main looper, so the runnable's dismiss runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The isShowing check makes a timer that fires after a manual close do nothing.
     */
    private val runnable =  Runnable(){
        if(isShowing)dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before setContentView, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        view = View.inflate(context, R.layout.dialog_coupon_receive, null)
        setContentView(view)
        view.findViewById<RelativeLayout>(R.id.coupon_get_content).visibility = View.VISIBLE
        // A transparent window background with match-parent size lets the inflated layout cover
        // the whole screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Stays hidden until showFetched starts the claim animation.
        view.findViewById<LottieAnimationView>(R.id.coupon_animation).visibility = View.GONE
        // The empty listener consumes background taps, so tapping outside does not close the
        // dialog before a claim. onAnimationEnd later replaces it with a dismiss listener.
        view.findViewById<ConstraintLayout>(R.id.dialog_background).setOnClickListener {  }
        // The flag is set and the timer cancelled even when fetchCoupon only opens login. In that
        // case the dialog stays open with no auto-dismiss pending.
        view.findViewById<View>(R.id.coupon_get).setOnClickListener {
            fetchCoupon(model.id)
            hasGottenCoupon = true
            handler.removeCallbacks(runnable)
            doLog("LiveCouponClick")
        }
        // Names longer than six characters are cut. An eight-character name shows its first six
        // characters plus "…". Length counts UTF-16 units.
        var tmpName = model.teacherName
        if (tmpName.length > 6) {
            tmpName = "${tmpName.substring(0, 6)}…"
        }
        view.findViewById<TextView>(R.id.coupon_from).text = tmpName
        view.findViewById<TextView>(R.id.coupon_limit).text = model.num.toString()
        view.findViewById<RelativeLayout>(R.id.coupon_get_content).visibility = View.VISIBLE
        view.findViewById<RelativeLayout>(R.id.coupon_info_content).visibility = View.GONE
        // Dismisses first, then logs only if no claim was tapped, then cancels the pending timer.
        view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dismiss()
            if(!hasGottenCoupon){
                doLog("LiveCouponClose")
            }
            handler.removeCallbacks(runnable)
        }
        // Registers the claim sound under CLICK_COUPON_SOUND; fetchCoupon plays it by that key.
        soundPoolHelper = SoundPoolHelper(context)
        soundPoolHelper?.putSoundRes(CLICK_COUPON_SOUND, com.youdao.ydchatroom.R.raw.redpacket_opend)
        // Must come after setContentView, because changeOrientation looks up views inside the
        // inflated layout.
        changeOrientation()
        handler.postDelayed(runnable, DELAY_TIME)
    }

    /**
     * userId comes from the account manager at call time. The constructor ids may be null and are
     * passed as they are.
     */
    private fun doLog(actionName: String) {
        YDCommonLogManager.getInstance()?.logWithActionName(
            context,
            actionName,
            mutableMapOf("userId" to YDAccountInfoManager.getInstance().userId, "courseId" to courseId, "lessonId" to lessenId, "liveId" to liveId)
        )
    }

    /**
     * Logged-in users hear the sound, and a request goes to FETCH_COUPON with the id formatted in
     * and the account cookie header attached. Other users are sent to login, and nothing here
     * retries the claim afterwards.
     */
    private fun fetchCoupon(couponId: Int) {
        if(YDAccountInfoManager.getInstance().isLogin){
            soundPoolHelper?.play(CLICK_COUPON_SOUND)
            RetrofitManager.getInstance()
                .getResponseToString(String.format(LiveAddtionHttpConsts.FETCH_COUPON, "$couponId"), YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                    override fun onSuccess(result: String) {
                        try {
                            // Any exception from parsing or indexing falls through to the catch,
                            // which shows the same toast as a network failure.
                            val model = YJson.getObj(result, GetCoponRequestModel::class.java)
                            // A null or empty data array counts as a failed claim.
                            if(model.data.isNullOrEmpty()){
                                Toaster.showMsg(mContext, "领取失败，请检查网络")
                                return
                            }
                           // Only the first element decides. Both 1 and -1 show the coupon from
                           // the dialog's constructor model, not from the response, and -1 also
                           // toasts that it was already claimed. 2 and 3 get specific failure
                           // toasts. Any other code is appended to the toast, so 5 shows a message
                           // ending in 5.
                           when(model.data[0]){
                                1 -> {
                                    // The this@ qualifier is needed because the local `model`
                                    // above shadows the dialog's property.
                                    showFetched(this@LiveCouponReceiveDialog.model.coupon)
                                }
                                -1 -> {
                                    showFetched(this@LiveCouponReceiveDialog.model.coupon)
                                    Toaster.showMsg(mContext, "已领取过该券")
                                }
                                2 -> {
                                    Toaster.showMsg(mContext, "领取失败，优惠券不存在")
                                }
                                3 -> {
                                    Toaster.showMsg(mContext, "领取失败，优惠券已领完")
                                }
                                else -> {
                                    Toaster.showMsg(mContext, "领取失败，错误码 ${model.data[0]}")
                                }
                            }
                        } catch (e: Exception) {
                            Toaster.showMsg(mContext, "领取失败，请检查网络")
                        }
                    }

                    // Transport failures show the same toast as parse failures.
                    override fun onFail(responseError: ResponseError, throwable: Throwable) {
                        Toaster.showMsg(mContext, "领取失败，请检查网络")
                    }

                })
        } else {
            // The cast requires mContext to be an Activity.
            JumpConst.startLoginActivityForResult(mContext as Activity, JumpConst.LOGIN_REQUEST_CODE)
        }

    }

    /**
     * Returns early for non-Activity contexts, leaving the XML sizes in place. Otherwise it sets
     * every size and margin through dp2px and writes the params back.
     */
    private fun changeOrientation() {
        if(mContext !is Activity)return
        val isLandscape = ScreenUtils.isScreenLandscape(mContext)
        val containerLayout = view.findViewById<RelativeLayout>(R.id.coupon_container).layoutParams as ConstraintLayout.LayoutParams
        val fromGroup = view.findViewById<LinearLayout>(R.id.coupon_from_group).layoutParams as RelativeLayout.LayoutParams
        val limitGroup = view.findViewById<LinearLayout>(R.id.coupon_limit_group).layoutParams as RelativeLayout.LayoutParams
        val couponGetLayout = view.findViewById<View>(R.id.coupon_get).layoutParams as RelativeLayout.LayoutParams
        val couponInfoLayout = view.findViewById<LinearLayout>(R.id.coupon_info).layoutParams as RelativeLayout.LayoutParams
        val couponUseLayout = view.findViewById<View>(R.id.coupon_use).layoutParams as RelativeLayout.LayoutParams
        // In landscape 331 dp becomes 331 × 0.88 = 291.28 dp before conversion to pixels; in
        // portrait it stays 331.
        containerLayout.width = dp2px(331f, isLandscape)
        containerLayout.height = dp2px(356f, isLandscape)
        fromGroup.setMargins(0, dp2px(55f, isLandscape), 0, 0)
        limitGroup.setMargins(0, dp2px(150f, isLandscape),0,0)
        couponGetLayout.width = dp2px(74f, isLandscape)
        couponGetLayout.height = dp2px(74f, isLandscape)
        couponGetLayout.setMargins(0, dp2px(200f, isLandscape), 0, 0)
        couponInfoLayout.width = dp2px(110f, isLandscape)
        couponInfoLayout.height = dp2px(40f, isLandscape)
        couponInfoLayout.setMargins(dp2px(125f, isLandscape), dp2px(113f, isLandscape), 0, 0)
        couponUseLayout.width = dp2px(135f, isLandscape)
        couponUseLayout.height = dp2px(45f, isLandscape)
        couponUseLayout.setMargins(0, dp2px(245f, isLandscape), 0, 0)
        // Assigning layoutParams again makes each view request a new layout with the changed
        // values.
        view.findViewById<RelativeLayout>(R.id.coupon_container).layoutParams = containerLayout
        view.findViewById<LinearLayout>(R.id.coupon_from_group).layoutParams = fromGroup
        view.findViewById<LinearLayout>(R.id.coupon_limit_group).layoutParams = limitGroup
        view.findViewById<View>(R.id.coupon_get).layoutParams = couponGetLayout
        view.findViewById<LinearLayout>(R.id.coupon_info).layoutParams = couponInfoLayout
        view.findViewById<View>(R.id.coupon_use).layoutParams = couponUseLayout

    }

    // In landscape the dialog is scaled down to 88%
    private fun dp2px(number: Float, isFullScreen: Boolean): Int =
        ScreenUtils.dpToPx(context, (if (isFullScreen) number * 0.88f else number))

    /**
     * Ignores a null coupon and shows the dialog if it is hidden, so it can be called whether or
     * not the dialog is open. The info block and use button are hidden, then made visible again
     * right after the Lottie animation starts.
     */
    fun showFetched(coupon: CouponData?){
        if(coupon == null)return
        if(!isShowing)show()
        view.findViewById<RelativeLayout>(R.id.coupon_get_content).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.coupon_info_content).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.coupon_info).visibility = View.GONE
        view.findViewById<View>(R.id.coupon_use).visibility = View.GONE
        // Category 2 is shown as a "折" value of 10 × (1 − promotionPrice), so 0.2 gives 8. Every
        // other category shows promotionPrice directly with "元".
        if(coupon.category == 2){
            view.findViewById<TextView>(R.id.coupon_price_tag).text = "折"
            view.findViewById<TextView>(R.id.coupon_price_number).text = StringUtils.removeDoubleZeros( 10 * (1 - coupon.promotionPrice))
        } else {
            view.findViewById<TextView>(R.id.coupon_price_tag).text = "元"
            view.findViewById<TextView>(R.id.coupon_price_number).text = StringUtils.removeDoubleZeros(coupon.promotionPrice)
        }
        // Every branch of this listener dismisses the dialog. Only the non-package routes log
        // LiveCouponUse.
        view.findViewById<View>(R.id.coupon_use).setOnClickListener {
            // availableCategory 4 with a detail present opens the package list keyed by the coupon
            // id, then returns without logging.
            if(coupon.availableCategory == 4 && coupon.availableDetail != null){
                JumpConst.startSellingPackagesListActivity(coupon.id.toString(),"LiveCoupon", "")
                this@LiveCouponReceiveDialog.dismiss()
                return@setOnClickListener
            }

            // Course ids are used only when course_category is null or empty. More than one id
            // opens a card list, exactly one opens that course, and an empty list opens nothing
            // but still logs and dismisses. A null id list, or a non-empty category, opens the
            // main screen.
            if(coupon.availableDetail?.course_category.isNullOrEmpty()){
                if(coupon.availableDetail?.course_id != null){
                    val courseId = coupon.availableDetail?.course_id!!
                    if(courseId.size > 1){
                        JumpConst.startCourseCardsListActivity(ArrayList(courseId),"LiveCoupon")
                    } else if(courseId.size == 1){
                        JumpConst.startCourseSellingActivity(courseId[0], "LiveCoupon")
                    }
                } else {
                    JumpConst.startMainActivity()
                }
            } else {
                JumpConst.startMainActivity()
            }
            this@LiveCouponReceiveDialog.doLog("LiveCouponUse")
            this@LiveCouponReceiveDialog.dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.coupon_get_content).visibility = View.GONE
        view.findViewById<LottieAnimationView>(R.id.coupon_animation).visibility = View.VISIBLE
        // The image folder and animation JSON are set on each call, just before playback.
        view.findViewById<LottieAnimationView>(R.id.coupon_animation).imageAssetsFolder = "couponFetch"
        view.findViewById<LottieAnimationView>(R.id.coupon_animation).setAnimation("CouponFetch.json")
        // fillAfter keeps the info block at full opacity after the two-second fade ends.
        val inAnim = AlphaAnimation(0.0f, 1.0f)
        inAnim.duration = 2000
        inAnim.fillAfter = true


        view.findViewById<LottieAnimationView>(R.id.coupon_animation).addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

                // Restarts the one-minute auto-dismiss that the claim tap cancelled.
                handler.postDelayed(runnable, DELAY_TIME)
                // After the animation, a background tap now closes the dialog.
                view.findViewById<ConstraintLayout>(R.id.dialog_background).setOnClickListener {
                    this@LiveCouponReceiveDialog.dismiss()
                }
                // Re-asserts visibility of the info block and use button at the end of the
                // animation.
                view.findViewById<LinearLayout>(R.id.coupon_info).visibility = View.VISIBLE
                view.findViewById<View>(R.id.coupon_use).visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        } )
        view.findViewById<LottieAnimationView>(R.id.coupon_animation).playAnimation()
        view.findViewById<LinearLayout>(R.id.coupon_info).visibility = View.VISIBLE
        view.findViewById<View>(R.id.coupon_use).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.coupon_info).startAnimation(inAnim)
    }

    /**
     * The runnable, the close button and the use button all close through this override, so each
     * of those paths also clears the animation. Reflection failures are only printed.
     */
    override fun dismiss() {
        super.dismiss()
        // findViewById returns null if the inflated layout has no view with this id.
        if(view.findViewById<LottieAnimationView>(R.id.coupon_animation) != null){
            // Release the Lottie composition through its non-public clearComposition method
            try {
                val clearMethod = view.findViewById<LottieAnimationView>(R.id.coupon_animation)::class.java.getDeclaredMethod("clearComposition")
                clearMethod.isAccessible = true
                clearMethod.invoke(view.findViewById<LottieAnimationView>(R.id.coupon_animation))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
