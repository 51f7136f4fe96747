/*
 * Row binder for the list of checkmate sets: each row shows the set's title and its progress as
 * finished count over question count. A click logs the event and opens the set's question screen
 * for a result. That screen is launched by class name with the set id as an extra, and its result
 * comes back to the hosting activity under CheckmateActivity.CHECKMATE_REQUEST_CODE.
 */
package com.youdao.square.xiangqi.adapter

import android.app.Activity
import android.content.Intent
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.activity.CheckmateActivity
import com.youdao.square.xiangqi.databinding.AdapterXiangqiCheckmateItemBinding
import com.youdao.square.xiangqi.model.XiangQiCheckmateItemModel

/**
 * 中象杀法列表：每一格是一组杀法题，显示已完成数/题目数；点开进入这一组的题目列表，
 * 返回 RESULT_OK 时杀法页重新加载进度。
 */
class XiangQiCheckmateAdapter(private val activity: Activity) :
    HeaderFooterBaseAdapter<XiangQiCheckmateItemModel, AdapterXiangqiCheckmateItemBinding>() {

    override fun AdapterXiangqiCheckmateItemBinding.onBindingViewHolder(bean: XiangQiCheckmateItemModel, position: Int) {
        tvTitle.text = bean.title
        // These are plain counts, not a percentage: 3 finished of 10 shows as 3/10.
        tvProgress.text = "${bean.finishedNum}/${bean.questionNum}"
        root.setOnValidClickListener {
            LogUtils.click("中象杀法页", bean.title)
            // The question list screen reads the set id under "checkmate_id".
            val intent = Intent().setClassName(activity, CHECKMATE_DETAIL_ACTIVITY)
                .putExtra("checkmate_id", bean.id)
            // The screen is started from activity, so the result reaches that activity's
            // onActivityResult rather than the adapter.
            activity.startActivityForResult(intent, CheckmateActivity.CHECKMATE_REQUEST_CODE)
        }
    }

    companion object {
        /**
         * This must equal the screen's fully qualified class name; a mismatch only shows up at
         * click time as a failed launch.
         */
        private const val CHECKMATE_DETAIL_ACTIVITY = "com.youdao.square.xiangqi.activity.CheckmateDetailActivity"
    }
}
