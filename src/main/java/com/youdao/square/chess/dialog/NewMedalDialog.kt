package com.youdao.square.chess.dialog

import androidx.fragment.app.FragmentActivity
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.dialog.ShareViewDialog
import com.youdao.square.chess.databinding.DialogNewMedalBinding
import com.youdao.square.chess.model.MedalItemModel

class NewMedalDialog(
    private val data: MedalItemModel
) : BaseDialog<DialogNewMedalBinding>() {

    override fun DialogNewMedalBinding.initBinding() {
        // Image and title come from the medal passed in, so the dialog shows exactly the medal it
        // was created with.
        ivMedal.loadImage(data.img)
        tvTitle.text = data.title
    }

    override fun DialogNewMedalBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }

        btnShowOff.setOnValidClickListener {
            // If the dialog has no owner activity or it is not a FragmentActivity,
            // null is passed to the share dialog.
            ShareViewDialog.showChessMedal(data.title, data.img, ownActivity as? FragmentActivity)
        }
    }

}
