package com.youdao.square.activity

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.youdao.square.R
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.commoninterface.JumpRouter
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.common.constant.IntentConsts
import com.youdao.square.databinding.ActivitySettingsBinding

/**
 * 设置页: the user center, system settings, contact us and about us sections, one shown at a time.
 * The section to open comes with the intent (IntentConsts.SETTING_SELECT_ITEM); the user center is
 * the default.
 */
@Route(path = "/square/activity/SettingsActivity")
class SettingsActivity : BaseBindingActivity() {

    private var mBinding: ActivitySettingsBinding? = null
    private var mSelectItem = JumpRouter.SETTING_USER_CENTER

    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun readIntent() {
        mSelectItem = intent.getStringExtra(IntentConsts.SETTING_SELECT_ITEM) ?: JumpRouter.SETTING_USER_CENTER
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivitySettingsBinding
        // A restored activity keeps the section its fragment manager restored.
        if (savedInstanceState == null) {
            selectItem(mSelectItem)
        } else {
            mSelectItem = supportFragmentManager.findFragmentById(R.id.fl_setting_container)?.tag ?: mSelectItem
            mBinding?.run {
                tvUserCenter.isSelected = mSelectItem == JumpRouter.SETTING_USER_CENTER
                tvSystemSettings.isSelected = mSelectItem == JumpRouter.SETTING_SYSTEM_SETTINGS
                tvContactUs.isSelected = mSelectItem == JumpRouter.SETTING_CONTACT_US
                tvAboutUs.isSelected = mSelectItem == JumpRouter.SETTING_ABOUT_US
            }
        }
    }

    override fun setListeners() {
        mBinding?.run {
            ivBack.setOnValidClickListener { finish() }
            tvUserCenter.setOnValidClickListener { selectItem(JumpRouter.SETTING_USER_CENTER) }
            tvSystemSettings.setOnValidClickListener { selectItem(JumpRouter.SETTING_SYSTEM_SETTINGS) }
            tvContactUs.setOnValidClickListener { selectItem(JumpRouter.SETTING_CONTACT_US) }
            tvAboutUs.setOnValidClickListener { selectItem(JumpRouter.SETTING_ABOUT_US) }
        }
    }

    /**
     * Shows the section's fragment and marks its tab; an unknown item opens the user center.
     */
    private fun selectItem(item: String) {
        val binding = mBinding ?: return
        val fragmentClass = SECTIONS[item] ?: SECTIONS.getValue(JumpRouter.SETTING_USER_CENTER)
        mSelectItem = if (SECTIONS.containsKey(item)) item else JumpRouter.SETTING_USER_CENTER
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_setting_container, fragment, mSelectItem)
            .commitAllowingStateLoss()
        val tabs: Map<String, TextView> = mapOf(
            JumpRouter.SETTING_USER_CENTER to binding.tvUserCenter,
            JumpRouter.SETTING_SYSTEM_SETTINGS to binding.tvSystemSettings,
            JumpRouter.SETTING_CONTACT_US to binding.tvContactUs,
            JumpRouter.SETTING_ABOUT_US to binding.tvAboutUs,
        )
        tabs.forEach { (key, tab) -> tab.isSelected = key == mSelectItem }
    }

    companion object {
        /** The fragment of each section, by the item names the routes and deep links use. */
        private val SECTIONS = mapOf(
            JumpRouter.SETTING_USER_CENTER to "com.youdao.square.fragment.setting.UserCenterFragment",
            JumpRouter.SETTING_SYSTEM_SETTINGS to "com.youdao.square.fragment.setting.SystemSettingsFragment",
            JumpRouter.SETTING_CONTACT_US to "com.youdao.square.fragment.setting.ContactUsFragment",
            JumpRouter.SETTING_ABOUT_US to "com.youdao.square.fragment.setting.AboutUsFragment",
        )
    }
}
