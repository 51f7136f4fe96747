/*
 * Shows a result page with a tip and a confirm button over the activity's content, keeping one
 * shared instance in the companion. Showing adds the page with fade animations, or only updates
 * its tip if it is already added. Hiding removes the page and clears the reference. On a page made
 * by the companion, the confirm click first hides the page and then runs the caller's listener.
 */
package com.youdao.ydliveaddtion.fragment

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.youdao.ydliveaddtion.R
import java.lang.ref.WeakReference

/**
 * 亲子日记录制结果界面
 */
class QinziDiaryRecordResultFragment(private val tipText: String, private val mConfirmListener: (() -> Unit)?) : BaseFragment(){

    /**
     * Used when the system rebuilds a shown result page: its tip text comes back with the view
     * state, and with no listener its confirm button only closes it.
     */
    constructor() : this("", null)

    companion object {
        // A non-null value does not mean the page is shown: the show path also checks isAdded and
        // replaces a page that is no longer attached.
        var qinziDiaryRecordResultFragment: QinziDiaryRecordResultFragment? = null

        /**
         * 显示/隐藏录制结果界面
         */
        fun showQinziDiaryRecordResultFragment(
                refActivity: WeakReference<AppCompatActivity>,
                showFragment: Boolean,
                tipText: String,
                confirmListener: (() -> Unit)?
        ) {
            if (showFragment) {
                //显示
                if (qinziDiaryRecordResultFragment == null || !qinziDiaryRecordResultFragment!!.isAdded) {
                    qinziDiaryRecordResultFragment =
                        QinziDiaryRecordResultFragment(tipText) {
                            // Hiding runs before the caller's listener, so a listener that shows
                            // the page again gets a new instance, not the one being removed.
                            showQinziDiaryRecordResultFragment(refActivity, false, "", null)
                            confirmListener?.invoke()
                        }
                    // The activity must still be reachable here; the page is laid over
                    // android.R.id.content.
                    refActivity.get()!!.supportFragmentManager
                            .beginTransaction().setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out).add(android.R.id.content, qinziDiaryRecordResultFragment!!).commitAllowingStateLoss();

                } else {
                    // For a page already added, only the text changes; the confirm listener passed
                    // in this call is ignored and the first one stays.
                    qinziDiaryRecordResultFragment?.setTipText(tipText)
                }
            } else {
                //隐藏
                if (qinziDiaryRecordResultFragment != null) {
                    // Hiding allows state loss, so it does not throw after the activity state is saved;
                    // the reference is cleared afterwards either way.
                    refActivity.get()!!.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out).remove(qinziDiaryRecordResultFragment!!).commitAllowingStateLoss();
                    qinziDiaryRecordResultFragment = null
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qinzi_diary_record_result
    }

    override fun readIntent() {

    }

    override fun setListeners() {
        requireView().findViewById<Button>(R.id.btn_result_succuss_confirm).setOnClickListener {
            mConfirmListener?.invoke() ?: dismiss()
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        setTipText(tipText)
    }

    fun setTipText(tipText: String) {
        // Before the view exists this does nothing; initControls later applies the constructor's
        // text.
        view?.findViewById<TextView>(R.id.tv_result_succuss_tip_text)?.text = tipText
    }
}
