/*
 * Gates entry to the developer-mode screen behind a password typed into a reused room-entry dialog
 * layout. Every edit to the input field is mirrored into mPwd. When the button is tapped, that
 * copy is compared with a fixed code: a match starts DevModeActivity from the current top activity
 * and closes the dialog, and anything else shows an error toast.
 */
package com.youdao.square.activity.dev

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.kongzue.dialogx.dialogs.CustomDialog
import com.youdao.square.activity.DevModeActivity
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.DialogEnterRoomBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.roundCorners

class InputPwdDialog : BaseDialog<DialogEnterRoomBinding>() {

    override fun getDialogHeight() = 470.pt()
    override fun getDialogWidth() = 710.pt()

    /**
     * Holds the latest field text so the click handler need not read the view; it starts empty, so
     * tapping before typing fails.
     */
    private var mPwd = ""

    override fun DialogEnterRoomBinding.initBinding() {
        bg.roundCorners(
            fillColor = Color.parseColor("#FFF5DB"),
            cornerSize = 20.pt().toFloat(),
            strokeColor = Color.parseColor("#2BD99D60"),
            strokeWidth = 40.pt().toFloat(),
        )
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as empty text.
                mPwd = s?.toString() ?: ""
            }
        })
        etPhoneNumber.hint = "请输入密码"
        // The button is enabled up front, so it can be tapped even while the field is empty.
        btnEnterRoom.isEnabled = true
    }

    override fun DialogEnterRoomBinding.setListeners() {
        btnEnterRoom.text = "进入开发者模式"
        btnEnterRoom.setOnValidClickListener {
            if (mPwd == "10010") {
                // The top activity comes from the DialogX helper, so the new screen is launched
                // from an activity context rather than from the dialog.
                val topActivity: Context = CustomDialog.getTopActivity()
                topActivity.startActivity(
                    Intent(
                        topActivity,
                        DevModeActivity::class.java
                    )
                )
                dismiss()
            } else {
                Toaster.show("密码错误")
            }
        }
        ivClose.setOnValidClickListener {
            dismiss()
        }
    }

}
