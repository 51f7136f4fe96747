/*
 * Shows phone regions from a raw JSON resource in a list anchored to the bottom of the screen,
 * scrolls to the selected code, and passes a tapped code to the callback before closing. Building
 * the adapter during init reads mData, which parses the file at that point.
 */
package com.youdao.square.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.youdao.square.R
import com.youdao.square.databinding.DialogKeSelectPhoneRegionBinding
import com.youdao.yjson.YJson

class KeSelectPhoneRegionDialog(private val mContext: Context,
                                mSelectedPhoneRegionCode: String,
                                mOnRegionSelect: (String) -> Unit)
    : Dialog(mContext, R.style.ChooseStageTheme) {

    private val mBinding: DialogKeSelectPhoneRegionBinding
    private val mData: List<PhoneRegion> by lazy {
        val json = mContext.resources.openRawResource(R.raw.phone_region_num).bufferedReader().use { it.readText() }
        // If parsing returns null, the list is empty, so the adapter and position lookup still
        // run.
        YJson.getList(json, Array<PhoneRegion>::class.java) ?: emptyList()
    }

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_ke_select_phone_region, null, false)
        mBinding.rvPhoneRegionList.adapter = PhoneRegionAdapter(mData, mSelectedPhoneRegionCode) {
            // The callback runs before dismiss.
            mOnRegionSelect(it)
            dismiss()
        }
        // If several regions share the selected code, the first one is used.
        val scrollPosition = mData.indexOfFirst { it.regionCode == mSelectedPhoneRegionCode }
        mBinding.rvPhoneRegionList.scrollToPosition(scrollPosition)
        mBinding.viewTop.setOnClickListener { dismiss() }
        mBinding.ivClose.setOnClickListener { dismiss() }
        setContentView(mBinding.root)
        setCancelable(true)
        window?.setDimAmount(0.8f)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.PopupAnimation)
    }

}
