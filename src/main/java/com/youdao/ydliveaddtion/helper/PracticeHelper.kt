/*
 * Shows a practice entry view inside a caller's container and a PracticeFragment in the parent
 * view whose id is parentId, using an activity held through a weak reference. Each tap on the
 * entry view switches the fragment and then rebuilds the entry view with the opposite type, so the
 * button flips between enter (0) and collapse (1). All fragment transactions use the same push and
 * recycle animations and commit allowing state loss. isShowFragment and isScreenLandscape are
 * shared across these methods, and setPosition reads both.
 */
package com.youdao.ydliveaddtion.helper

import android.content.pm.ActivityInfo
import android.os.Handler
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.fragment.PracticeFragment
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.view.PracticeEnterView

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

class PracticeHelper(activity: AppCompatActivity, parentId: Int) {

    private var practiceModel: PracticeModel? = null
    private var practiceEnterView: PracticeEnterView? = null
    private var refActivity: WeakReference<AppCompatActivity>? = null
    private var practiceFragment: PracticeFragment? = null
    /**
     * Set to true by open, show and add, and back to false by hide, remove, release,
     * removePracticeEnter and a failed add.
     */
    var isShowFragment = false
    var mHandler: Handler? = null
    /**
     * Set once practice is entered, so later taps on enter do not request landscape orientation
     * again.
     */
    private var isScreenLandscape: Boolean = false
    var parentId: Int = parentId

    val enterView: PracticeEnterView?
        get() = practiceEnterView

    val enterViewType: Int?
        get() = practiceEnterView?.type

    init {
        refActivity = WeakReference(activity)
    }

    /**
     * Redraws with the last stored model, and does nothing before the three-argument overload has
     * stored one.
     */
    fun showPracticeEnter(type: Int, container: RelativeLayout) {
        practiceModel?.let {
            showPracticeEnter(type, container, it)
        }
    }

    /**
     * Stored so the two-argument overload can rebuild the view later.
     */
    fun showPracticeEnter(type: Int, container: RelativeLayout, model: PracticeModel) {
        practiceModel = model

        EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.Practice))

        // The previous entry view is dismissed before it is replaced.
        practiceEnterView?.dismiss()
        practiceEnterView =
            PracticeEnterView(refActivity!!.get()!!, object : PracticeEnterView.OnViewClickListener {
                override fun onClick(viewType: Int) {
                    // 0：进入实战，1：收起实战
                    when (viewType) {
                        // Example: tapping a type-0 view requests landscape if needed, shows the
                        // fragment, then calls this method again with type 1, so a collapse view
                        // takes the place of the enter view.
                        0 -> {
                            if (!isScreenLandscape) {
                                refActivity?.get()!!.requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                            showPracticeFragment()
                            isScreenLandscape = true
                            showPracticeEnter(
                                1,
                                container = container,
                                model = model
                            )
                        }
                        // Collapsing hides the fragment but leaves the orientation as it is, then
                        // rebuilds the view as type 0.
                        1 -> {
                            hidePracticeFragment()
                            showPracticeEnter(
                                0,
                                container = container,
                                model = model
                            )
                        }
                    }
                }
            }).apply {
                this.type = type
            }
        container.addView(practiceEnterView)
        // Runs after addView and uses the flags as they are at that point, so the position follows
        // the current orientation and fragment state.
        practiceEnterView?.setPosition(isScreenLandscape, isShowFragment)
    }

    fun setScreenLandscape(isScreenLandscape: Boolean) {
        this.isScreenLandscape = isScreenLandscape
    }

    /**
     * True only when a fragment exists and is attached.
     */
    fun getPracticeFragment(): Boolean {
        return practiceFragment != null && practiceFragment!!.isAdded
    }

    /**
     * Posts a false event, the opposite of the true event posted when the entry view is shown.
     */
    fun removePracticeEnter() {
        EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.Practice))

        isShowFragment = false
        practiceEnterView?.dismiss()
        practiceEnterView = null
    }

    /**
     * Hide leaves the fragment attached, so showPracticeFragment can bring it back with its loaded
     * page.
     */
    fun hidePracticeFragment() {
        isShowFragment = false
        practiceFragment?.let { practiceFragment ->
            refActivity?.get()!!.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.liveaddition_fragment_practice_push,
                    R.anim.liveaddition_fragment_practice_recycle
                )
                .hide(practiceFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The fragment is removed before its reference is cleared, because removePracticeFragment
     * needs that reference.
     */
    fun release() {
        removePracticeFragment()
        if (practiceFragment != null) {
            practiceFragment = null
        }
        isShowFragment = false
        removePracticeEnter()
    }

    fun removePracticeFragment() {
        isShowFragment = false
        // A fragment that was never attached is skipped, and only the flag is reset.
        practiceFragment?.let { practiceFragment ->
            if (practiceFragment.isAdded) {
                refActivity?.get()!!.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.liveaddition_fragment_practice_push,
                        R.anim.liveaddition_fragment_practice_recycle
                    )
                    .remove(practiceFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Creates and adds a new fragment when there is none or it is detached. Otherwise it loads the
     * url into the existing one and shows it.
     */
    fun openPracticeFragment(url: String?) {
        isShowFragment = true
        if (practiceFragment == null || !practiceFragment!!.isAdded) {
            practiceFragment = PracticeFragment.newInstance(url)
            addPracticeFragment()
        } else {
            practiceFragment?.loadUrl(url)
            showPracticeFragment()
        }
    }

    /**
     * A null url or a missing fragment leaves everything unchanged.
     */
    fun reLoadPracticeFragment(url: String?) {
        url?.let {
            practiceFragment?.loadUrl(it)
        }
    }

    /**
     * With no fragment, only the flag changes and no transaction runs.
     */
    fun showPracticeFragment() {
        isShowFragment = true
        practiceFragment?.let { practiceFragment ->
            isShowFragment = true

            refActivity?.get()!!.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.liveaddition_fragment_practice_push,
                    R.anim.liveaddition_fragment_practice_recycle
                )
                .show(practiceFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * commitNow runs the add at once, so isAdded is true as soon as this returns. Exceptions are
     * printed and isShowFragment is reset to false when the add failed.
     */
    fun addPracticeFragment() {
        // If the fragment is already attached, nothing happens and isShowFragment keeps its value.
        practiceFragment?.let {
            if (!it.isAdded) {
                isShowFragment = true
                try {
                    refActivity?.get()!!.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.liveaddition_fragment_practice_push,
                            R.anim.liveaddition_fragment_practice_recycle
                        )
                        .add(parentId, it)
                        .commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    isShowFragment = false
                    e.printStackTrace()
                }
            }
        }
    }
}
