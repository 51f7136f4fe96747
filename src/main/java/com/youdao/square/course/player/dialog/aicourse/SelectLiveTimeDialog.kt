/*
 * Shows a dialog listing the given live-time options, lets the user pick one and posts that choice
 * for the course to the server. The selectedIndex LiveData drives both the confirm button's
 * enabled state and which row is disabled, and each tap rebinds the whole list. Confirm serialises
 * a PreferenceTime to JSON and, only when the request succeeds, runs the callback and closes.
 */
package com.youdao.square.course.player.dialog.aicourse

import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.AdapterDialogLiveTimeItemBinding
import com.youdao.square.course.player.databinding.DialogSelectLiveTimeBinding
import com.youdao.square.course.player.model.aicourse.AiCourseLiveTimeItem
import com.youdao.square.ui.Toaster
import com.youdao.yjson.YJson

class SelectLiveTimeDialog(private val mCourseId: String, private val mTimeList: List<AiCourseLiveTimeItem>, private val mOnSuccessSelect: () -> Unit): BaseDialog<DialogSelectLiveTimeBinding>() {

    // -1 means no time option has been selected yet
    private var selectedIndex: MutableLiveData<Int> = MutableLiveData<Int>(-1)

    override fun DialogSelectLiveTimeBinding.initBinding() {
        selectedIndex.observe(this@SelectLiveTimeDialog) {
            // The button is disabled only while the value is -1; a null value counts as a
            // selection.
            btnConfirm.isEnabled = (it == null || it != -1)
        }
        rvTimeOptions.setAdapter(object : BaseAdapter<AiCourseLiveTimeItem, AdapterDialogLiveTimeItemBinding>() {
            override fun AdapterDialogLiveTimeItemBinding.onBindingViewHolder(bean: AiCourseLiveTimeItem, position: Int) {
                tvTime.text = bean.time
                // The chosen row's text view is disabled, so it stops taking clicks while every
                // other row stays enabled.
                tvTime.isEnabled = (selectedIndex.value == null || position != selectedIndex.value)
                tvTime.setOnValidClickListener {
                    selectedIndex.value = position
                    // Rebinding all rows re-enables the previously chosen row and disables the new
                    // one.
                    notifyDataSetChanged()
                }
            }
        }.apply { setData(mTimeList) })
    }

    override fun DialogSelectLiveTimeBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }
        btnConfirm.setOnValidClickListener {
            if (selectedIndex.value == null || selectedIndex.value != -1) {
                http<String> {
                    url = PlayerHttpConsts.AI_COURSE_SELECT_LIVE_TIME
                    method = NetworkRequest.Method.POST_JSON

                    // The selected index picks the item out of mTimeList, and toString turns the
                    // pair into the JSON body.
                    json = PreferenceTime(mCourseId, mTimeList[selectedIndex.value!!]).toString()

                    onSuccess {
                        mOnSuccessSelect()
                        dismiss()
                    }
                    // On failure the dialog stays open with the same selection, so the user can
                    // confirm again.
                    onFailure { _, msg ->
                        Toaster.show(msg)
                    }
                }
            }
        }
    }


    /**
     * 直播预约偏好时间
     */
    data class PreferenceTime(
            val courseId: String,
            /**
             * 直接传一整个对象过去
             */
            val preference: AiCourseLiveTimeItem) {
        /**
         * The request body is built from this, so any logging of the object prints the same JSON.
         */
        override fun toString(): String {
            return YJson.getString(this, PreferenceTime::class.java)
        }
    }
}
