/*
 * Routes lottery chatroom attachments and status snapshots to a LotteryHelper that drives the
 * lottery UI. Message types 263 to 268 each map to one helper action, and the attachment value is
 * parsed as a LotteryModel where that action needs one. Any other type returns false as unhandled.
 * status() rebuilds the lottery view from the snapshot's raffle block.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.helper.LotteryHelper
import com.youdao.ydliveaddtion.model.LiveAddtionStatus
import com.youdao.ydliveaddtion.model.LotteryModel
import com.youdao.yjson.YJson

class LotteryDispatcher(var lotteryHelper: LotteryHelper) : OnCustomAttachDispatcher {

    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {

        when (type) {
            //显示抽奖入口
            263 -> {
                val lotteryModel = YJson.getObj(
                    (attachMessage as CustomAttachment).value,
                    LotteryModel::class.java
                )

                // A payload that parses to null is ignored.
                if (lotteryModel != null) {
                    // The entry is shown first and then any open lottery fragment is removed, so a
                    // new round starts from the entry point.
                    lotteryHelper?.showLotteryEnter(lotteryModel)
                    lotteryHelper?.removeLotteryFragment()
                }

                return true
            }
            //显示结果
            264 -> {
                val lotteryModel = YJson.getObj(
                    (attachMessage as CustomAttachment).value,
                    LotteryModel::class.java
                )

                // The result message carries its own model, which is handed on as parsed.
                lotteryHelper?.showResult(lotteryModel)
                return true
            }

            //关掉抽奖
            265, 268 -> {
                // Types 265 and 268 both close the lottery with the model parsed from their
                // payload.
                val lotteryModel = YJson.getObj(
                    (attachMessage as CustomAttachment).value,
                    LotteryModel::class.java
                )

                lotteryHelper?.closeLottery(lotteryModel)
                return true
            }

            // 开始计时
            266 -> {
                // Starting the timer needs no payload, so the attachment is not parsed.
                lotteryHelper?.startTimer()
                return true
            }
            //显示学呗弹窗  该功能可用配置控制
            267 -> {
                // When this flag is off, the message is not parsed but still reports handled.
                if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
                    val lotteryModel = YJson.getObj(
                        (attachMessage as CustomAttachment).value,
                        LotteryModel::class.java
                    )
                    // Only the model's count reaches the pop-up.
                    lotteryHelper?.showXuebeiPopWindow(lotteryModel.count)
                }
                return true
            }
        }

        return false

    }

    override fun status(status: String?): Boolean {
        if (status == null) {
            return false
        }
        val liveAddtionStatus = YJson.getObj(status, LiveAddtionStatus::class.java) ?: return false

        // A snapshot without a raffle block closes any open lottery and reports false.
        if (liveAddtionStatus.raffle == null) {
            lotteryHelper?.closeLottery()

            return false
        }

        if (liveAddtionStatus != null && liveAddtionStatus.raffle != null) {
            // A finished raffle shows its result and an unfinished one shows the entry, so the
            // view matches the snapshot's stage.
            if (liveAddtionStatus.raffle!!.finish) {
                lotteryHelper?.showResult(liveAddtionStatus.raffle)
            } else {
                lotteryHelper?.showLotteryEnter(liveAddtionStatus.raffle!!)
            }
        }

        return true
    }
}
