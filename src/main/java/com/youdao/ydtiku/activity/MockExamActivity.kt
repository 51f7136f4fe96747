package com.youdao.ydtiku.activity

import com.youdao.ydbase.fragment.SingleFragmentActivity
import com.youdao.ydtiku.fragment.MockExamFragment

/**
 * The mock exam's screen: hosts MockExamFragment as the single-fragment screen does (the intent
 * names the fragment and its arguments); the upload views release its webcam through it.
 */
class MockExamActivity : SingleFragmentActivity() {

    fun releaseCamera(clearState: Boolean) {
        supportFragmentManager.fragments.filterIsInstance<MockExamFragment>()
            .forEach { it.releaseCamera(clearState) }
    }
}
