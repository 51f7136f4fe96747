/*
 * Shows a full-screen JSON animation dialog in one of two modes. The "readyGo" mode closes itself
 * when the animation ends. The "success" mode shows a title with task and crown counts and stays
 * open until tapped. The mode and counts come from the constructor or setSuccessData, and initView
 * reads them only once, from onCreate. An animator listener keeps isStart true while the animation
 * plays, and both the tap handler and onBackPressed ignore input during that window.
 */
package com.youdao.ydimtask.common.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.youdao.ydimtask.R
import com.youdao.ydimtask.databinding.YdimAnimationDialogBinding

class AnimationDialog : AlertDialog {
    protected var dialog: Dialog? = null

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    protected constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Plain constructor selects the "readyGo" mode, with the title and count views hidden.
     */
    constructor(context: Context) : super(context) {
        isSuccess = false
    }

    /**
     * Selects the success mode; the two counts fill the task_count and crown_count views.
     */
    constructor(context: Context, taskcount: Int, crowncount: Int) : super(context) {
        isSuccess = true
        taskCount = taskcount
        crownCount = crowncount
    }

    /**
     * True between onAnimationStart and onAnimationEnd; while set, taps and back presses do
     * nothing.
     */
    private var isStart = false
    private var mBinding: YdimAnimationDialogBinding? = null


    private var isSuccess = false
    private var taskCount = 0
    private var crownCount = 0

    /**
     * Same effect as the three-argument constructor, but only if called before onCreate runs,
     * since initView reads these fields there and nowhere else.
     */
    fun setSuccessData(taskcount: Int, crowncount: Int) {
        isSuccess = true
        taskCount = taskcount
        crownCount = crowncount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.ydim_animation_dialog, null, false
        )
        setContentView(mBinding!!.root);
        // translucent black backdrop
        window!!.setBackgroundDrawable(ColorDrawable(0x66000000))
        // -1 is MATCH_PARENT, so the translucent backdrop fills the whole screen in both
        // directions.
        window!!.setLayout(-1, -1)
        setCanceledOnTouchOutside(true)
        // Reset before initView attaches the listener, so a newly created dialog never starts out
        // blocking input.
        isStart = false

        initView()
    }

    private fun initView() {
        if (isSuccess) {
            findViewById<TextView>(R.id.title)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.content_group)!!.visibility = View.VISIBLE
            (findViewById<TextView>(R.id.crown_count))!!.text = "" + crownCount
            findViewById<TextView>(R.id.task_count)!!.text = "" + taskCount
            mBinding!!.animationView.imageAssetsFolder = "success"
            mBinding!!.animationView.setAnimation("success.json")
        } else {
            findViewById<TextView>(R.id.title)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.content_group)!!.visibility = View.GONE
            mBinding!!.animationView.imageAssetsFolder = "readyGo"
            mBinding!!.animationView.setAnimation("readyGo.json")
        }
        mBinding!!.animationView.enableMergePathsForKitKatAndAbove(true)
        mBinding!!.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isStart = true
            }

            override fun onAnimationEnd(animator: Animator) {
                isStart = false
                // the "ready go" animation closes itself, the success one waits for a tap
                if (!isSuccess) {
                    dismiss()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        mBinding!!.animationView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps during playback are ignored; once the success animation has ended, a tap is
                // what closes it.
                if (isStart) {
                    return
                }
                dismiss()
            }
        })
        // Playback starts as soon as the dialog is created, which fires onAnimationStart and sets
        // isStart.
        mBinding!!.animationView.playAnimation()
    }

    /**
     * Back is swallowed while the animation plays; after that it falls through to the default
     * cancel.
     */
    override fun onBackPressed() {
        if (isStart) {
            return
        }
        super.onBackPressed()
    }
}
