package com.youdao.square.activity

import android.os.Bundle
import com.youdao.square.R
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.databinding.ActivityMinorsGuideBinding

/**
 * 未成年人模式指引: shown by the system settings when the phone has no parental-control screen
 * of its own to open; it tells where the mode is turned on.
 */
class MinorsGuideActivity : BaseBindingActivity() {

    private var mBinding: ActivityMinorsGuideBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_minors_guide

    override fun readIntent() {
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityMinorsGuideBinding
    }

    override fun setListeners() {
        mBinding?.ivBack?.setOnValidClickListener { finish() }
    }
}
