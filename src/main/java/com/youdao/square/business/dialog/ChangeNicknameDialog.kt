/*
 * Shows a fixed-size modal dialog that prefills the account nickname, lets the user edit it,
 * validates it locally and submits it to the server. Constructing the dialog registers it with
 * EventBus, builds the view and shows it, so callers only need to instantiate it. Edits keep
 * mNickname and the clear icon in step. Confirm validates the text and calls changeNickName, whose
 * success path saves the name to UserInfo, posts a string event and closes the dialog.
 */
package com.youdao.square.business.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogChangeNicknameBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.tools.AdaptScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChangeNicknameDialog(
    private val mContext: Context,
    themeResId: Int = com.youdao.square.ui.R.style.SquareDialog
) :
    Dialog(mContext, themeResId) {

    /**
     * Latest edited text, written by the text watcher and again on confirm; read by
     * changeNickName.
     */
    private var mNickname: String? = null

    private var mBinding: DialogChangeNicknameBinding? = null

    init {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        show()
    }

    override fun dismiss() {
        // A dialog closed through cancel() rather than dismiss() relies on Dialog routing cancel
        // to dismiss.
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // dismiss may already have unregistered, so this only unregisters when still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_change_nickname, null, false)
        mBinding = DataBindingUtil.bind<DialogChangeNicknameBinding>(view)!!
        // The 640×400 pt size is converted to pixels for the screen-adapted layout.
        val width = AdaptScreenUtils.pt2Px(640f)
        val height = AdaptScreenUtils.pt2Px(400f)
        setContentView(view, ViewGroup.LayoutParams(width, height))
        setCanceledOnTouchOutside(false)
        mBinding?.run {
            tvNicknameHint.text =
                Html.fromHtml(mContext.getString(R.string.tv_change_nickname_notice))
            val originNickName = YDAccountInfoManager.getInstance().nickName ?: ""

            // Longer names are cut to their first 12 characters, so a 15-character name shows only
            // the first 12.
            etNickName.setText(
                if (originNickName.length > 12) originNickName.subSequence(
                    0,
                    12
                ) else originNickName
            )
            // Puts the cursor after the prefilled text.
            etNickName.setSelection(etNickName.text.length)

            btnCancel.setOnClickListener {
                cancel()
            }
            etNickName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string, which hides the clear icon.
                    mNickname = s?.toString() ?: ""
                    ivClearText.visibility = if (mNickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })

            ivClearText.setOnValidClickListener {
                etNickName.setText("")
            }

            btnConfirm.setOnClickListener {
                mNickname = etNickName.text.toString()
                // 2个字符以下不可用
                if (mNickname!!.length < 2) {
                    etNickName.setText("")
                    Toaster.show("昵称最少为2个字符")
                    return@setOnClickListener
                }
                // Text such as two spaces passes the length check but is rejected here.
                if (mNickname?.isBlank() == true) {
                    etNickName.setText("")
                    Toaster.show("昵称不可用")
                    return@setOnClickListener
                }
                changeNickName()
            }
        }
    }

    // 改昵称
    private fun changeNickName() {
        mNickname ?: return
        // On failure only the server message is shown and the dialog stays open for another try.
        UserInfoHttpManager.changeUserNickname(mNickname!!, {
            UserInfo.getInstance(mContext).userNickname = mNickname
            UserInfo.getInstance(mContext).saveToSp()
            Toaster.show("昵称修改成功")
            EventBus.getDefault().post("user_nick_name_change") // 修改昵称，通知取更新昵称
            // cancel reaches the overridden dismiss, which unregisters from EventBus.
            cancel()
        }, { _, errMsg ->
            Toaster.show(errMsg)
        })
    }

    @Subscribe
    fun onEvent(event: String) {}
}
