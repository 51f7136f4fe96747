/*
 * Shows a full-screen dialog that plays a Lottie reward animation with a sound. It also shows a
 * title, an optional "+score" label and a one- or two-digit combo counter, then dismisses itself
 * when the Lottie animation ends. Callers set the public fields before show(). onCreate inflates
 * the layout and wires the end-of-animation and dismiss listeners. show() then runs initView
 * before startAnim, and that order matters because initView writes showBottomBar and startAnim
 * reads it. The SoundPoolHelper created in onCreate is released on dismiss, just before endCall
 * runs.
 */
package com.youdao.ydliveaddtion.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydliveaddtion.R

class InspireAnimationDialog(context: Context) : Dialog(context, R.style.coupon_dialog) {
    /**
     * Picks the sound, the view size and whether the score is hidden. show() also passes it to
     * startAnim as the Lottie image-assets folder.
     */
    var animString: String? = null
    /**
     * Lottie animation asset name given to setAnimation. If it is null or empty, show() displays
     * the dialog without binding views or playing anything.
     */
    var animJson: String? = null
    var title: String? = null
    var score: Int = 0
    /**
     * Runs from the dismiss listener after the sound pool is released, whatever caused the
     * dismissal.
     */
    var endCall: () -> Unit = { }
    private lateinit var view: View
    /**
     * A negative value hides the combo row. For example, 0..9 shows one digit image and 10..99
     * shows two; above 99 both digit views appear but their images are not set.
     */
    var combo:Int=-1
    /**
     * Cleared only in initView, for "inspireWrong" with a negative combo, and never set back to
     * true, so a reused dialog keeps the bar hidden.
     */
    private var showBottomBar = true//默认情况下是需要显示bottom的，出现错题的时候
    private var soundPoolHelper: SoundPoolHelper ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // initView and startAnim read this view, so they must run only after onCreate has inflated
        // it.
        view = View.inflate(context, R.layout.dialog_inspire_animation, null)
        setContentView(view)
        //点击外部不关闭
        this.setCanceledOnTouchOutside(false)
        // ARGB colour whose 0x66 alpha byte leaves the backdrop partly see-through.
        this.window?.setBackgroundDrawable(ColorDrawable(0x66040812))
        // 全屏
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        soundPoolHelper= SoundPoolHelper(context)
        val animation = KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java)
        animation?.enableMergePathsForKitKatAndAbove(true)
        KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java)?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Ending the Lottie animation closes the dialog, which triggers the dismiss listener
            // below.
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        setOnDismissListener {
            soundPoolHelper?.release()
            endCall()
        }
    }


    /**
     * Looks up a static field of R.drawable by name through reflection, e.g. "ic_inspire_7" gives
     * that drawable's id. A missing name throws, is printed and yields 0, and callers treat 0 as
     * leaving the image unchanged.
     */
    private fun getDrawableId(drawableName: String): Int {
        val res = try {
            val idObj = R.drawable::class.java
            val field = idObj.getField(drawableName)
            field.getInt(null)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return res
    }

    private fun initView() {
        KaceViewUtils.findViewById(view, R.id.tv_title, TextView::class.java).text = title
        // The animString check below runs after this one, so its visibility setting wins.
        if(score>0) {
            KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility= View.VISIBLE
            KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).text = "+$score"
        }else{
            KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility= View.GONE
        }
        if(TextUtils.equals(animString,"inspireWrong")) {
            KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility= View.GONE
            // A wrong answer with no combo hides the bottom detail bar as well.
            if(combo<0){
                showBottomBar=false
            }
        }else{
            KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility= View.VISIBLE
        }
        if(combo>=0) {
            KaceViewUtils.findViewById(view, R.id.iv_combo, ImageView::class.java).visibility= View.VISIBLE
            KaceViewUtils.findViewById(view, R.id.iv_x, ImageView::class.java).visibility= View.VISIBLE
            KaceViewUtils.findViewById(view, R.id.iv_combo_score, ImageView::class.java).visibility= View.VISIBLE
            KaceViewUtils.findViewById(view, R.id.iv_combo_score1, ImageView::class.java).visibility= if(combo>9) View.VISIBLE else View.GONE

            if(combo>9) {
                // Splits two digits: combo 37 gives 37/10=3, so "ic_inspire_3" goes in the first
                // view, and 37%10=7, so "ic_inspire_7" goes in the second.
                if(combo in 10..99){
                    val resComboId=getDrawableId("ic_inspire_"+combo/10)
                    if(resComboId!=0) {
                        KaceViewUtils.findViewById(view, R.id.iv_combo_score, ImageView::class.java).setImageResource(resComboId)
                    }
                    val resComboId1=getDrawableId("ic_inspire_"+combo%10)
                    if(resComboId1!=0) {
                        KaceViewUtils.findViewById(view, R.id.iv_combo_score1, ImageView::class.java).setImageResource(resComboId1)
                    }
                }
            }else{
                // Single digit, e.g. combo 5 loads "ic_inspire_5"; the second digit view was
                // already hidden above because combo is not above 9.
                val resComboId=getDrawableId("ic_inspire_"+combo)
                if(resComboId!=0)
                {
                    KaceViewUtils.findViewById(view, R.id.iv_combo_score, ImageView::class.java).setImageResource(resComboId)
                }
            }
        }else{
            KaceViewUtils.findViewById(view, R.id.iv_combo, ImageView::class.java).visibility= View.GONE
            KaceViewUtils.findViewById(view, R.id.iv_x, ImageView::class.java).visibility= View.GONE
            KaceViewUtils.findViewById(view, R.id.iv_combo_score, ImageView::class.java).visibility= View.GONE
            KaceViewUtils.findViewById(view, R.id.iv_combo_score1, ImageView::class.java).visibility= View.GONE
        }
    }
    private fun startAnim(images:String?,json: String) {
        KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java)?.visibility= View.VISIBLE
        if (!images.isNullOrEmpty()) {
            KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java)?.setImageAssetsFolder(images);
        }
        KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java)?.setAnimation(json)
        // The bottom bar slides in from 500 px to the right while fading from 0 to 1, both over
        // 500 ms. AnimationSet(true) shares one interpolator between them.
        val animation = TranslateAnimation(500f, 0f, 0f, 0f)
        animation.duration = 500
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation)
        animationSet.addAnimation(alphaAnimation)

        // A visible score is switched to INVISIBLE, which keeps its layout space, until the bar
        // animation ends. It then scales from 2x to 1x about its centre while fading in.
        if(KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility== View.VISIBLE){
            KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility=View.INVISIBLE
            //分数开始动画的地方需要放在底边氛围动画后完成
            val alphaAnimationScore = AlphaAnimation(0f, 1f)
            val scaleAnimation = ScaleAnimation(2f, 1f,2f, 1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f)
            val animationSetScore = AnimationSet(true)
            animationSetScore.addAnimation(alphaAnimationScore)
            animationSetScore.addAnimation(scaleAnimation)
            // Set on the AnimationSet, so this 300 ms applies to both child animations.
            animationSetScore.duration=300
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).visibility=View.VISIBLE
                    KaceViewUtils.findViewById(view, R.id.tv_score, TextView::class.java).startAnimation(animationSetScore)
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
        }

        // Any other animString maps to -1, so the check below plays no sound.
        val profileResId=when(animString){
         "inspireWrong"-> R.raw.inspire_wrong
         "inspireRight"-> R.raw.inspire_right
         "inspireAddScore"-> R.raw.inspire_add_score
         else->-1
        }
        // "inspireAddScore" gets a 350 dp square; every other animString gets 240 dp. Both are set
        // before playback starts.
        KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java).layoutParams.height= DensityUtils.dpToPx(context, if(TextUtils.equals(animString,"inspireAddScore")) 350f else 240f )
        KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java).layoutParams.width= DensityUtils.dpToPx(context, if(TextUtils.equals(animString,"inspireAddScore")) 350f else 240f )

        if(profileResId>0) {
            soundPoolHelper?.playAfterLoaded(animString,profileResId)
        }
        KaceViewUtils.findViewById(view, R.id.animation_view, LottieAnimationView::class.java)?.playAnimation()
        // When the bar is hidden, the bar animation never runs, so its listener never fires.
        if(showBottomBar) {
            KaceViewUtils.findViewById(view, R.id.rl_detail,RelativeLayout::class.java).visibility=View.VISIBLE
            KaceViewUtils.findViewById(view, R.id.rl_detail, RelativeLayout::class.java).startAnimation(animationSet)
        }else{
            KaceViewUtils.findViewById(view, R.id.rl_detail,RelativeLayout::class.java).visibility=View.GONE

        }
    }

    override fun show() {
        // On first display super.show() triggers onCreate, which inflates view before initView
        // uses it.
        super.show()
        if (animJson.isNullOrEmpty())
            return

        // Exceptions from initView or startAnim are caught and dropped, so show() itself does not
        // throw.
        try {
            initView()
            startAnim(animString,animJson!!)
        } catch (e: Exception) {

        }
    }

}
