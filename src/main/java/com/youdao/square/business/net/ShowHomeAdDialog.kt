/*
 * Shows the home ad dialog for a fetched `HomeAdModel`, or continues straight to `nextEvent` when
 * the model has no id. The dialog is held weakly in `BusinessHttpManager.mAdDialog`. When its
 * callback fires, that reference is cleared before `nextEvent` runs.
 */
package com.youdao.square.business.net

import androidx.fragment.app.FragmentManager
import com.youdao.square.business.dialog.HomeAdDialog
import com.youdao.square.business.model.HomeAdModel
import java.lang.ref.WeakReference

internal class ShowHomeAdDialog(private val nextEvent: () -> Unit, private val fragmentManager: FragmentManager) : (HomeAdModel) -> Unit {
    override fun invoke(it: HomeAdModel) {
        if (it.id == null) {
            nextEvent()
        } else {
            BusinessHttpManager.mAdDialog = WeakReference(HomeAdDialog.newInstace(it) {
                BusinessHttpManager.mAdDialog = null
                nextEvent()
            })
            BusinessHttpManager.mAdDialog?.get()?.showAllowingStateLoss(fragmentManager, "弹窗广告")
        }
    }
}
