/*
 * Row binder for the questions of one checkmate set: a click logs the question id and opens a web
 * page for that question through JumpRouterManager, expecting a result. The page address comes
 * from XiangQiHttpConsts.XIANGQI_CHECKMATE_PAGE with the set id and the question id, and the
 * result returns under CheckmateDetailActivity.REQUEST_CHECKMATE_INDEX_CODE.
 */
package com.youdao.square.xiangqi.adapter

import android.app.Activity
import android.content.Context
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.activity.CheckmateDetailActivity
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.databinding.AdapterXiangqiCheckmateDetailItemBinding
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailItemModel

/**
 * 中象杀法题目列表：每一格是一道题；点开进入这道题的页面，返回 RESULT_OK 时带回题目序号，
 * 题目列表重新加载并滚动到那一题。
 */
class XiangQiCheckmateDetailAdapter(private val context: Context, private val checkmateId: String) :
    HeaderFooterBaseAdapter<XiangQiCheckmateDetailItemModel, AdapterXiangqiCheckmateDetailItemBinding>() {

    override fun AdapterXiangqiCheckmateDetailItemBinding.onBindingViewHolder(bean: XiangQiCheckmateDetailItemModel, position: Int) {
        root.setOnValidClickListener {
            LogUtils.click("中象杀法题目列表页", "${bean.id}")
            // context must be an Activity to receive the result, or the cast throws on click;
            // String.format puts checkmateId into the first placeholder and bean.id into the
            // second.
            JumpRouterManager.getInstance().startWebviewActivityForResult(
                context as Activity,
                String.format(XiangQiHttpConsts.XIANGQI_CHECKMATE_PAGE, checkmateId, bean.id),
                requestCode = CheckmateDetailActivity.REQUEST_CHECKMATE_INDEX_CODE
            )
        }
    }
}
