/*
 * Settings screen with two ways to reach support: an online customer service row handed to
 * FunctionManager.openQiyu, and a hotline row that builds a SquareDialog. The dialog's positive
 * button opens the phone dialer, or on tablets shows a toast instead.
 */
package com.youdao.square.fragment.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.databinding.FragmentContactUsSettingsBinding
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.Utils

class ContactUsFragment : BaseFragment<FragmentContactUsSettingsBinding>() {

    override fun FragmentContactUsSettingsBinding.initBinding(savedInstanceState: Bundle?) {

    }

    override fun FragmentContactUsSettingsBinding.setListeners() {
        apply {
            flCustomerService.setOnValidClickListener {
                FunctionManager.getInstance().openQiyu(mContext,"示例棋院-在线客服")
            }
            flCustomerServiceTelephone.setOnValidClickListener {
                SquareDialog(mContext)
                    .setMessage("客服热线：400-000-0000")
                    .setPositiveButton("拨打") {
                        // Utils.isPad picks the branch, so on a pad no dialer intent is started.
                        if (!Utils.isPad(mContext)) {
                            // ACTION_DIAL with a tel: URI only opens the dialer with the number
                            // filled in and does not place the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:" + "400-000-0000")
                            intent.data = data
                            startActivity(intent)
                        } else {
                            Toaster.show("平板不支持直接拨打电话")
                        }
                    }
            }

        }
    }

    override fun readIntent() {
    }

}
