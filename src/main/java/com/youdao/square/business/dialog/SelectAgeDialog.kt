/*
 * Shows a dropdown age picker inside a dialog that also displays the coin reward. The chosen label
 * lives in mSelectedAge, whose observer enables the confirm button and sets the picker text, while
 * the adapter highlights the matching row. Tapping the picker button toggles the list, tapping a
 * row selects it and closes the list, and confirming sends the label's list index as the age,
 * saving it locally only on success and closing the dialog either way.
 */
package com.youdao.square.business.dialog

import android.graphics.Color
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterSelectAgeItemBinding
import com.youdao.square.business.databinding.DialogSelectAgeBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.roundCorners
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager

class SelectAgeDialog(
    private val mCoinCount: Int,
    private val mOnSuccessListener: () -> Unit = {}
) : BaseDialog<DialogSelectAgeBinding>() {

    // Starts empty so the confirm button stays disabled until a row or the default is chosen.
    private val mSelectedAge = MutableLiveData<String>("")

    private val mData by lazy { getData() }

    override fun DialogSelectAgeBinding.initBinding() {

        mSelectedAge.observe(this@SelectAgeDialog) {
            btnConfirm.isEnabled = it.isNotBlank()
            if (it.isNotEmpty()) {
                btnSelectAge.text = it
            }
        }
        tvCoinCount.text = "+${mCoinCount}金币"
        rvAgeList.roundCorners(
            Color.parseColor("#FFF9ED"),
            16.pt().toFloat(),
            1.pt().toFloat(),
            Color.parseColor("#ECBF9D")
        )
        rvAgeList.adapter =
            object : BaseAdapter<String, AdapterSelectAgeItemBinding>() {
                override fun AdapterSelectAgeItemBinding.onBindingViewHolder(
                    bean: String,
                    position: Int
                ) {
                    tvAge.text = bean
                    // Only the row equal to the current selection is highlighted;
                    // notifyDataSetChanged below rebinds every row so the old highlight clears.
                    tvAge.isSelected = bean == mSelectedAge.value
                    root.setOnValidClickListener {
                        mSelectedAge.value = bean
                        // The list is visible here, so the toggle in setListeners hides it, and
                        // its default branch is skipped because a value is now set.
                        this@initBinding.btnSelectAge.performClick()
                        notifyDataSetChanged()
                    }
                }
            }.apply {
                setData(mData)
            }
    }

    // Index equals age: entries 0 to 39 hold those ages and index 40 is the open-ended last entry,
    // giving 41 rows.
    private fun getData(): List<String> {
        return mutableListOf<String>().apply {
            repeat(40) {
                add("${it}周岁")
            }
            add("40及以上")
        }
    }

    override fun DialogSelectAgeBinding.setListeners() {
        btnSelectAge.setOnClickListener {
            if (mSelectedAge.value.isNullOrBlank()) {
                mSelectedAge.value = DEFAULT_AGE
                rvAgeList.adapter?.notifyDataSetChanged()
                // DEFAULT_AGE is at index 13, so this scrolls to index 12, one row above the
                // preselected one.
                rvAgeList.scrollToPosition(mData.indexOf(DEFAULT_AGE) - 1)
            }
            rvAgeList.visibility =
                if (rvAgeList.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }
        clContent.setOnClickListener {
            if (rvAgeList.visibility == View.VISIBLE) {
                rvAgeList.visibility = View.GONE
            }
        }
        btnConfirm.setOnValidClickListener {
            UserInfoHttpManager.changeUserAge(
                mData.indexOf(mSelectedAge.value),
                {
                    // The stored age is the index of the current value, the same number sent to
                    // the server.
                    val age = mData.indexOf(mSelectedAge.value)
                    UserInfo.getInstance().age = age
                    UserInfo.getInstance().saveToSp()
                    LogUtils.addCommonParams("user_age" to age.toString())
                    Toaster.show("填写成功")
                    mOnSuccessListener.invoke()
                    dismiss()
                },
                { _, msg ->
                    Toaster.show(msg)
                    // On failure nothing is saved locally.
                    dismiss()
                }
            )
        }
    }

    companion object {
        private const val DEFAULT_AGE = "13周岁"
    }
}
