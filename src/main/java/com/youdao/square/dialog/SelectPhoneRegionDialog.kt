package com.youdao.square.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.databinding.DialogSelectPhoneRegionBinding
import com.youdao.yjson.YJson

/**
 * Country/region code picker of the login and bind-phone forms: lists the regions of the raw
 * resource phone_region_num, marks the selected code, and hands the tapped code to
 * mOnRegionSelect before closing. A centred dialog when mIsCenter, else a bottom sheet.
 */
class SelectPhoneRegionDialog(
    private val mSelectedPhoneRegionCode: String,
    private val mIsCenter: Boolean,
    private val mOnRegionSelect: (String) -> Unit
) : BaseDialog<DialogSelectPhoneRegionBinding>() {

    init {
        setAlign(if (mIsCenter) ALIGN.CENTER else ALIGN.BOTTOM)
    }

    private val mData: List<PhoneRegion> by lazy {
        val json = Env.context().resources.openRawResource(R.raw.phone_region_num).bufferedReader().use { it.readText() }
        YJson.getList(json, Array<PhoneRegion>::class.java) ?: emptyList()
    }

    override fun DialogSelectPhoneRegionBinding.initBinding() {
        rvRegionList.layoutManager = LinearLayoutManager(root.context)
        rvRegionList.adapter = PhoneRegionAdapter(mData, mSelectedPhoneRegionCode) {
            mOnRegionSelect(it)
            dismiss()
        }
        rvRegionList.scrollToPosition(mData.indexOfFirst { it.regionCode == mSelectedPhoneRegionCode }.coerceAtLeast(0))
    }

    override fun DialogSelectPhoneRegionBinding.setListeners() {
    }
}
