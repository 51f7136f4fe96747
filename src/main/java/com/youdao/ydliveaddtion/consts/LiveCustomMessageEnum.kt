/*
 * Adds to CustomMessageEnum the Int type codes of live-room custom messages, grouped by feature:
 * course purchase and breaks, coupons, PK, vertical stream counters and status, lotteries, the
 * mirror wall, the Qinzi diary, focus mode, recall codes, ranking and the kill game.
 */
package com.youdao.ydliveaddtion.consts

import com.youdao.ydchatroom.model.CustomMessageEnum

/**
 * Codes are read as LiveCustomMessageEnum.X; all are const except LIVE_COUPON, a plain val that is
 * read through the object instead of being inlined. A feature's start and end codes come in pairs,
 * e.g. course break 245 and 246, lottery start 263 and finish 264, kill game 280 and 281.
 */
object LiveCustomMessageEnum: CustomMessageEnum() {
    /**
     * 购买课程
     */
    const val BUY_COURSE = 203

    /**
     * 发送优惠券
     */
    val LIVE_COUPON = 248

    /**
     * 单节课-开始
     */
    const val LIVE_COURSE_BREAK_START = 245

    /**
     * 单节课-结束
     */
    const val LIVE_COURSE_BREAK_END = 246

    /**
     * 直播pk 开始[pk匹配成了]
     */
    const val LIVE_PK_START = 250

    /**
     * pk中 没有匹配到用户
     */
    const val LIVE_PK_MATCHING = 252
    /**
     * pk结果
     */
    const val LIVE_PK_RESULT = 257

    /**
     * pk结束
     */
    const val LIVE_PK_END = 258

    /**
     * 复盘区
     */
    const val LIVE_PK_REVIEW = 259

    /**
     * 竖直流的点赞数变化
     */
    const val VERTICAL_LIVE_PRAISE_NUM_CHANGE = 94

    /**
     * 竖直流的观看数变化
     */
    const val VERTICAL_LIVE_VIEWER_NUM_CHANGE = 95

    /**
     * 竖直流的商品状态改变（大黄车里的状态）
     */
    const val VERTICAL_LIVE_PRODUCT_STATUS_CHANGE = 96

    /**
     * 竖直流直播间状态改变
     */
    const val VERTICAL_LIVE_ROOM_STATUS_CHANGE = 97

    /**
     * 红包抽奖开始
     */
    const val LIVE_LOTTERY_START = 263
    /**
     * 红包抽奖结束
     */
    const val LIVE_LOTTERY_FINISH = 264

    /**
     * 学贝抽奖结束
     */
    const val LIVE_LOTTERY_CLOSE = 265

    /**
     * 红包结束提示信息
     */
    const val LIVE_LOTTERY_TIMER = 266

    /**
     * 学贝结束提示信息
     */
    const val LIVE_LOTTERY_XUEBEI = 267

    /**
     * 用户手动关闭抽奖结束窗口
     */
    const val LIVE_LOTTERY_CLOSE_WINDOW = 268

    /**
     * 小镜像上墙开始
     */
    const val LIVE_EMO_NICK_START = 270

    /**
     * 小镜像数据定时推送
     */
    const val LIVE_EMO_NICK_DATA = 271

    /**
     * 小镜像上墙结束
     */
    const val LIVE_EMO_NICK_END = 272

    /**
     * 清子食记 开始
     */
    const val LIVE_QINZI_DIARY_START = 310
    /**
     * 清子食记 自动结束
     */
    const val LIVE_QINZI_DIARY_STOP = 311
    /**
     * 清子食记 用户点击关闭
     */
    const val LIVE_QINZI_DIARY_CLOSE = 312
    /**
     * N次互动 开启专注模式
     */
    const val LIVE_FOCUS_MODE_OPEN = 314
    /**
     * N次互动 关闭专注模式
     */
    const val LIVE_FOCUS_MODE_CLOSE = 315
    /**
     * 回忆口令 开始答题 此时需要弹出答题框
     */
    const val LIVE_ICODE_SEND = 201
    /**
     * 回忆口令 自动结束 此时需要拿到排名接口
     */
    const val LIVE_ICODE_CLOSE = 202
    /**
     * 挑灯看剑 排名
     */
    const val LIVE_INSPIRE_RESULT = 290
    /**
     * 杀小鸡开始时显示倒计时
     */
    const val LIVE_KILL_GAME_START = 280

    /**
     * 杀小鸡结束时
     */
    const val LIVE_KILL_GAME_END = 281


}
