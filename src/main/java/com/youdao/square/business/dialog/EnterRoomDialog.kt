/*
 * Routes a room number typed into this dialog to one of two screens. The text watcher copies the
 * input into mRoomNum and enables the enter button at 6 or more characters. The click handler then
 * opens the friend room for exactly 6 characters and sends any longer number to the class battle
 * page behind a login check.
 */
package com.youdao.square.business.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.activity.ClassBattleActivity
import com.youdao.square.business.activity.FriendRoomActivity
import com.youdao.square.business.databinding.DialogEnterRoomBinding
import com.youdao.square.ui.roundCorners

class EnterRoomDialog : BaseDialog<DialogEnterRoomBinding>() {
    /**
     * Latest input text, written only by the text watcher and read on click; it stays empty until
     * the user types.
     */
    private var mRoomNum = ""

    override fun DialogEnterRoomBinding.initBinding() {
        bg.roundCorners(
            fillColor = Color.parseColor("#FFF5DB"),
            cornerSize = 20.pt().toFloat(),
            strokeColor = Color.parseColor("#2BD99D60"),
            strokeWidth = 40.pt().toFloat()
        )

        // 输入框
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mRoomNum = it.toString()
                    // 房间号至少6位才可用
                    btnEnterRoom.isEnabled = it.length >= 6
                }
            }
        })
    }

    override fun DialogEnterRoomBinding.setListeners() {
        // 进入房间
        btnEnterRoom.setOnValidClickListener {
            LogUtils.click("好友约战首页", "进入房间")
            // 有房号进入好友约战房间
            if (mRoomNum.isNotEmpty() && mRoomNum.length == 6) {
                // For example, "123456" (length 6) opens the friend room with an empty first
                // argument, while "1234567" falls through to the class battle branch.
                FriendRoomActivity.start(CustomDialog.getTopActivity(), "", mRoomNum)
                dismiss()
            } else {
                // 其他长度的房号进入对战页面
                enterClassBattlePage()
            }
        }

        // 关闭
        ivClose.setOnValidClickListener {
            dismiss()
        }
    }

    /**
     * Does nothing unless the top activity is a FragmentActivity. The dismiss runs inside the
     * login-check callback, so the dialog stays open until that callback fires.
     */
    private fun enterClassBattlePage() {
        (CustomDialog.getTopActivity() as? FragmentActivity)?.let {
            it.checkLoginStatus {
                ClassBattleActivity.start(it, roomNum = mRoomNum)
                dismiss()
            }
        }
    }

    override fun getDialogWidth(): Int = 710.pt()

    override fun getDialogHeight(): Int = 470.pt()

}
