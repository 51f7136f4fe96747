/*
 * Binds each puzzle answer record to one list row, and its button reopens that puzzle in review
 * mode.
 */
package com.youdao.square.xiangqi.adapter

import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.xiangqi.databinding.AdapterPuzzleRecordItemBinding
import com.youdao.square.xiangqi.model.XiangQiPuzzleRecordItemModel

class XiangQiPuzzleRecordAdapter : PagingAdapter<XiangQiPuzzleRecordItemModel, AdapterPuzzleRecordItemBinding>("当前暂无作答记录~") {

    override fun AdapterPuzzleRecordItemBinding.bindData(
        data: XiangQiPuzzleRecordItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        tvQuestionNum.text = data.questionId.toString()
        // Shows steps as answered over total; for example, answerStep 3 and questionStep 5 give
        // "3/5". The %d specifiers need both values to be integral types.
        tvQuestionSteps.text = String.format("%d/%d", data.answerStep, data.questionStep)
        tvQuestionCostTime.text = data.getAnswerLength()
        tvQuestionType.text = data.knowledgePoints
        tvAnswerTime.text = data.answerTime
        btnToReview.setOnValidClickListener {
            LogUtils.click("中象我的战绩", "去巩固")
            // Opens the puzzle by the record's id rather than questionId, with the string flags
            // isReview and type marking a review session.
            JumpRouterManager.getInstance().startGamingPage(data.id, isPuzzle = true, otherParams = mapOf("isReview" to "true", "type" to "review"))
        }
    }

}
