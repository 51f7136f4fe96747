/*
 * Shows a prompt asking the user to fill in their location. The write button opens
 * ChangeLocationDialog and then dismisses this prompt, while the close icon only dismisses it. The
 * companion show() builds and displays the prompt, and initBinding stores a preference flag
 * marking it as shown.
 */
package com.youdao.square.business.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogNoLocationBinding
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

class NoLocationDialog : BaseDialogFragment<DialogNoLocationBinding>() {

    override fun readIntent() {

    }

    override fun DialogNoLocationBinding.initBinding(savedInstanceState: Bundle?) {
        // The flag is set as soon as the view is bound, so it is stored even if the user only
        // closes the dialog.
        PreferenceUtil.putBoolean(HAVE_SHOW_NO_LOCATION_DIALOG, true)
        LogUtils.dialog("地区引导弹窗")
    }

    override fun DialogNoLocationBinding.setListeners() {
        btnWrite.setOnValidClickListener {
            LogUtils.click("立即填写", "dialog_name" to "地区引导弹窗")
            // The new dialog goes on the host activity's fragment manager and is prefilled with
            // the current location string, so it is not tied to this dialog, which is dismissed on
            // the next line.
            ChangeLocationDialog.newInstance(UserInfo.getInstance().locationStr)
                .showAllowingStateLoss(this@NoLocationDialog.activity?.supportFragmentManager, "修改地区弹窗")
            dismissAllowingStateLoss()
        }
        ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The size is fixed at 936 by 592 pt() units.
     */
    override fun getDialogWidth(): Int {
        return 936.pt()
    }

    override fun getDialogHeight(): Int {
        return 592.pt()
    }

    companion object {
        const val HAVE_SHOW_NO_LOCATION_DIALOG = "have_show_no_location_dialog"

        fun show(fragmentManager: FragmentManager?) {
            val dialog = NoLocationDialog()
            // setStyle has to be called before the dialog is shown, or the theme is not applied to
            // the created dialog.
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(
                fragmentManager,
                "未选择地区弹窗"
            )
        }
    }
}
