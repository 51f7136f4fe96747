/*
 * Shows the account-deletion screen with two styled texts, an agreement checkbox and a delete
 * button. initBinding makes the agreement phrase open the deletion notice in a webview and turns a
 * fixed number in the description into a bold, underlined dial link. The button goes on only once
 * the checkbox is ticked, and then builds a confirmation dialog whose confirm action calls
 * doCancelAccount. On success, that method logs out locally and jumps to the home screen.
 */
package com.youdao.square.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.youdao.square.R
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.common.login.AccountUtils
import com.youdao.square.common.router.JumpManager
import com.youdao.square.databinding.ActivityCancelAccountBinding
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.Utils
import com.youdao.ydaccount.login.YDLoginManager

class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding>() {
    override fun ActivityCancelAccountBinding.initBinding(savedInstanceState: Bundle?) {
        //注销须知
        tvCancelPrivacy.movementMethod = LinkMovementMethod.getInstance()
        val hstring = "本人同意并接受注销须知"
        tvCancelPrivacy.text = SpannableStringBuilder(hstring).apply {
            setSpan("注销须知", ContextCompat.getColor(mContext, R.color.common_btn_text_color)) {
                val url2 = "https://app.example/account/logout.html"
                JumpManager.startWebviewActivity(url2, "账户注销须知", true)
            }
        }

        val string = getString(R.string.tv_cancel_account_desc)
        val atStart = "012\u201334567890"
        tvCancelAccountDesc.movementMethod = LinkMovementMethod.getInstance()
        tvCancelAccountDesc.text = SpannableStringBuilder(string).apply {
            // The range comes from the first match of atStart in the resource text, so that text
            // must contain it verbatim. For example, a match at index 10 gives end 22, because
            // atStart is 12 characters long with the escape counted as one.
            val start: Int = string.indexOf(atStart)
            val end = start + atStart.length
            // All four spans share start..end, so the number is clickable, bold, underlined and
            // coloured as one unit.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // When Utils.isPad reports true, the tap does nothing. Otherwise the dialer
                    // opens prefilled without placing the call.
                    if (!Utils.isPad(mContext)) {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${atStart}")))
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_text_color_2)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

    }

    /**
     * Reads nothing from the launching intent.
     */
    override fun readIntent() {

    }

    override fun ActivityCancelAccountBinding.setListeners() {
        ivBack.setOnValidClickListener { finish() }
        // Tapping the surrounding frame flips the checkbox, so the whole row works as the tap
        // target.
        flCancelAccountAccept.setOnClickListener {
            cbCancelAccountAccept.isChecked = !cbCancelAccountAccept.isChecked
        }
        btnCancelAccount.setOnValidClickListener {
            // An unticked agreement stops here with a toast, before any dialog is built.
            if (!cbCancelAccountAccept.isChecked) {
                Toaster.show("请先同意注销须知")
                return@setOnValidClickListener
            }
            SquareDialog(mContext)
                .setMessage("注销账户后，所有数据将被全部丢弃\n且不可恢复。是否确认注销？")
                .setNegativeButton("再想一想")
                .setPositiveButton("确认注销") {
                    doCancelAccount()
                }

        }
    }

    fun doCancelAccount() {
        YDLoginManager.getInstance(this).cancelAccount(object : YDLoginManager.OnAccountCancel {
            override fun onCancelSuccess() {
                Toaster.show("注销成功")
                // Local logout runs only after cancelAccount reports success, and the user is then
                // sent home.
                AccountUtils.logout()
                JumpManager.startHomeActivity()
            }

            override fun onCancelFailure(reason: String?) {
                // Failure leaves the login state untouched and does not show the reason.
                Toaster.show("注销失败，请重试")
            }
        })
    }
}
