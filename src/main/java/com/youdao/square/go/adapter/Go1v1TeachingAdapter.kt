/*
 * Binds each one-on-one teaching row and turns a tap on an in-progress item into a selection
 * published through the view model. bindData sets the binding's lifecycle owner and item, shows
 * the living image only for statuses other than not-started, finished or cancelled, and installs a
 * click listener. That listener ignores inactive or already-selected items. It then goes through
 * checkMic, and writes the item id into clickItemIdFlow only after the microphone permission is
 * granted.
 */
package com.youdao.square.go.adapter

import android.annotation.SuppressLint
import android.widget.Toast
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.go.activity.Go1v1TeachingActivity
import com.youdao.square.go.databinding.Go1v1TeachingItemBinding
import com.youdao.square.go.model.Go1v1TeachingItemModel
import com.youdao.square.go.model.Go1v1TeachingStatus
import com.youdao.square.go.viewmodel.Go1v1TeachingViewModel
import com.youdao.square.userinfo.UserInfo

class Go1v1TeachingAdapter(private val activity: Go1v1TeachingActivity, private val viewModel: Go1v1TeachingViewModel) :
    PagingAdapter<Go1v1TeachingItemModel, Go1v1TeachingItemBinding>("") {

    @SuppressLint("CheckResult")
    override fun Go1v1TeachingItemBinding.bindData(
        data: Go1v1TeachingItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        // Giving the binding a lifecycle owner lets observable values used in the layout update
        // while the activity is alive.
        lifecycleOwner = activity
        item = data
        UserInfo.getInstance(activity).userId
        val status = data.status
        // Any status outside the three inactive ones counts as live and gets the living image.
        if (status != Go1v1TeachingStatus.UNSTART.value &&
            status != Go1v1TeachingStatus.FINISH.value &&
            status != Go1v1TeachingStatus.CANCEL.value
        ) {
            ivLiving.loadImage(null, null, com.youdao.square.course.player.R.drawable.ic_square_course_living)
        }
        root.setOnClickListener {
            // Status is read again at tap time from the bound model instead of reusing the value
            // captured at bind time.
            val status = data.status
            if (status == Go1v1TeachingStatus.UNSTART.value ||
                status == Go1v1TeachingStatus.FINISH.value ||
                status == Go1v1TeachingStatus.CANCEL.value) {
                return@setOnClickListener
            }
            if (viewModel.clickItemIdFlow.value == data.id) {
                // 防止点击的同一个item
                return@setOnClickListener
            }
            // Denial only shows a toast and leaves the current selection untouched. Only the
            // granted path publishes the id.
            checkMic({
                Toast.makeText(activity, "请允许麦克风权限", Toast.LENGTH_SHORT).show()
            }) {
                viewModel.clickItemIdFlow.value = data.id
            }
        }
    }

    // 检查麦克风权限
    @SuppressLint("CheckResult")
    private fun checkMic(onDeniedAction: () -> Unit, onGrantedAction: () -> Unit) {
        // Requests RECORD_AUDIO with a rationale message, then runs onGrantedAction when granted
        // and onDeniedAction when denied.
        XXPermissions.with(activity)
            .requestMessage("“有道纵横棋院”想访问您的麦克风")
            .permission(Permission.RECORD_AUDIO)
            .onGranted { _, _ ->
                onGrantedAction()
            }
            .onDenied { _, _ ->
                onDeniedAction()
            }
        .request()
    }
}
