/*
 * Waits for the PPT crop fragment to report that it has finished. It then removes that fragment
 * from the activity 500 ms later, unless the activity is finishing by then.
 */
package com.youdao.ydliveplayer.activity

import android.os.Handler
import com.youdao.ydliveplayer.fragment.PPTCorpFragment
import com.youdao.ydliveplayer.utils.ActivityUtils

class YDLiveActivity2OnCorpPPTCorpFinishClosure internal constructor(
    private val activity: YDLiveActivity2,
    private val corpFragment: PPTCorpFragment
) : PPTCorpFragment.CorpFinishListener {
    override fun onFinish() {
        val handler = Handler()
        handler.postDelayed({
            // This is checked when the delayed task runs, not when it is posted, so a fragment
            // manager that is being torn down is left alone.
            if (!activity.isFinishing) {
                ActivityUtils.removeFragmentFromActivity(activity.supportFragmentManager, corpFragment)
            }
        }, 500)
    }
}
