/*
 * Shows a modal dialog for editing the user's bio as soon as it is constructed, prefilled from
 * UserInfo. Each edit normalizes the text by trimming trailing whitespace and turning newlines
 * into spaces, updates an "n/30" counter, and greys out and disables save while the text is blank.
 * Saving sends the normalized text through UserInfoHttpManager; on success it writes it to
 * UserInfo, persists it, passes it to mOnDismissListener and dismisses, while a failure only
 * toasts the message. The cancel button just dismisses.
 */
package com.youdao.square.business.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogChangeUserSignBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager

class ChangeUserSignDialog(var mContext: Context, themeResId: Int = R.style.SquareDialog) :
    Dialog(mContext, themeResId) {

    private var mBinding: DialogChangeUserSignBinding? = null
    // 用户当前个性签名
    private var mUserSign = UserInfo.getInstance().bio

    /**
     * Invoked only after a successful save, with the saved bio; cancelling never calls it.
     */
    var mOnDismissListener: ((bio: String) -> Unit)? = null

    init {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_change_user_sign, null, false)
        mBinding = DataBindingUtil.bind(view)
        setContentView(
            view,
            ViewGroup.LayoutParams(pt(642), pt(432))
        )
        // The back key and outside touches cannot close the dialog, so only the two buttons can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.run {
            initView(this)
        }
        show()
    }

    @Suppress("DEPRECATION")
    private fun initView(mBinding: DialogChangeUserSignBinding) {
        mBinding.tvChangeUserSignNotice.text =
            Html.fromHtml(mContext.getString(R.string.tv_change_bio_notice))

        if (mUserSign.isNotEmpty()) {
            // Example: "hi\nthere  " becomes "hi there", and the caret is placed after its 8
            // characters.
            mUserSign = mUserSign.trimEnd().replace('\n', ' ')
            mBinding.etUserSign.setText(mUserSign)
            mBinding.etUserSign.setSelection(mUserSign.length)
        }
        // The counter shows the normalized length, so "abc  " reads 3/30.
        mBinding.tvInputCount.text = String.format("%d/30", mUserSign.length)

        // 置灰保存按钮
        mBinding.btnDialogPositive.alpha = if (mUserSign.isBlank()) 0.5f else 1f
        mBinding.btnDialogPositive.isEnabled = !mUserSign.isBlank()
        // 设置EditText可响应输入事件
        mBinding.etUserSign.isFocusableInTouchMode = true
        // Focus plus the always-visible soft input mode opens the keyboard together with the
        // dialog.
        mBinding.etUserSign.requestFocus()
        // 显示软键盘
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        mBinding.etUserSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The field keeps its raw text and only mUserSign is normalized, so nothing is
                // written back and the watcher does not fire again. Whitespace-only input like "
                // " turns blank, which disables save at alpha 0.5.
                mUserSign = editable?.toString()?.trimEnd()?.replace('\n', ' ') ?: ""
                mBinding.tvInputCount.text = String.format("%d/30", mUserSign.length)
                mBinding.btnDialogPositive.alpha = if (mUserSign.isBlank()) 0.5f else 1f
                mBinding.btnDialogPositive.isEnabled = !mUserSign.isBlank()
            }
        })

        mBinding.inputView.setOnValidClickListener {
            // The caret goes to the normalized length, so trailing spaces still in the field end
            // up after it.
            mBinding.etUserSign.setSelection(mUserSign.length)
            val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(mBinding.etUserSign, 2)
        }

        mBinding.btnDialogNegative.setOnValidClickListener {
            dismiss()
        }

        mBinding.btnDialogPositive.setOnValidClickListener {
            LogUtils.click("修改签名保存")
            // 保存修改后的个性签名
            UserInfoHttpManager.changeUserBio(mUserSign, {
                UserInfo.getInstance().bio = mUserSign
                UserInfo.getInstance().saveToSp()
                Toaster.show("签名修改成功")
                mOnDismissListener?.invoke(mUserSign)
                dismiss()
            }, { _, msg ->
                Toaster.show(msg)
            })
        }
    }
}
