package com.youdao.square.go.activity

import android.content.Intent
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity

internal class GoHomeActivityShowMoreEntranceGetChildViewTakePhotoAfterLoginClosure(private val activity: GoHomeActivity, private val pop: PopupWindow) : (FragmentActivity) -> Unit {
    /**
     * The parameter shadows the field, so this.activity is needed for the home activity's flags.
     */
    override fun invoke(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, TakePhotoCountActivity::class.java))
        // Clears notEnterTakePhoto and sets mHasJumpTest before the popup closes.
        this.activity.setNotEnterTakePhoto(false)
        this.activity.mHasJumpTest = true
        pop.dismiss()
    }
}
