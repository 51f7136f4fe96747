/*
 * Holds URL format strings for the live add-on endpoints, each filled with String.format in the
 * order of its %s slots. Every value except KILL_GAME_WEB starts with the live base URL. That base
 * is read once when the object is first used, so the concatenated URLs keep it even if
 * BaseUrlManager later returns another one. KILL_GAME_WEB instead takes the game page address as
 * its first argument. QINZI_DIARY_SUBMIT and the ZHIYUN values have no slots.
 */
package com.youdao.ydliveaddtion.consts

import com.youdao.commoninterface.BaseUrlManager

/**
 * Live add-on endpoints. The live server base comes from BaseUrlManager when the object is first
 * used.
 */
object LiveAddtionHttpConsts {

    /**
     * Evaluated once during object initialization, before the vals below that are concatenated
     * from it. Whatever base BaseUrlManager returns at that moment ends up inside each URL here.
     */
    private val BASE_LIVE_URL = BaseUrlManager.getBaseUrlInterface().liveBaseUrl

    /**
     * 领取优惠券：优惠券id
     */
    val FETCH_COUPON = BASE_LIVE_URL + "coupon/fetch?couponId=%s"

    /**
     * 直播间优惠券列表
     */
    val GET_COUPON_LIST = BASE_LIVE_URL + "coupon/list?liveId=%s&groupId=%s"

    /**
     * 优惠券详情：逗号分隔的优惠券id
     */
    val GET_COUPON_DETAILS = BASE_LIVE_URL + "coupon/details?ids=%s"

    /**
     * pk 匹配结果：直播，小组，pk id
     */
    val PK_USER_QUERY = BASE_LIVE_URL + "pk/query?liveId=%s&groupId=%s&pkId=%s"

    /**
     * 杀小鸡游戏页：游戏页地址，比赛id
     */
    val KILL_GAME_WEB = "%s?contestId=%s"

    /**
     * 小镜像表情点击回传：作品id，昵称
     */
    val EMO_NICK_TOUCH = BASE_LIVE_URL + "emoNick/touch?workId=%s&nick=%s"

    /**
     * pk 复盘区汇总
     */
    val PK_USER_SUMMARY = BASE_LIVE_URL + "pk/summary?lessonId=%s"

    /**
     * pk 上传作品：课程，课节，直播，小组，pk id，图片地址
     */
    val PK_USER_SUBMIT = BASE_LIVE_URL + "pk/submit?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&pkId=%s&imageUrl=%s"

    /**
     * 挑灯看剑结果
     */
    val LIVE_INSPIRE_RESULT = BASE_LIVE_URL + "inspire/result?liveId=%s&groupId=%s"

    /**
     * 抽奖结果：抽奖id
     */
    val LOTTERY_GET_RESULT = BASE_LIVE_URL + "lottery/result?id=%s"

    /**
     * 亲子日记用户作答：课程，课节，直播，日记互动id
     */
    val QINZI_DIARY_USER_ANSWER = BASE_LIVE_URL + "diary/answer?courseId=%s&lessonId=%s&liveId=%s&diaryInteractId=%s"

    /**
     * 亲子日记引导内容：日记id
     */
    val QINZI_DIARY_GET = BASE_LIVE_URL + "diary/get?diaryId=%s"

    /**
     * 亲子日记提交录音（表单）
     */
    val QINZI_DIARY_SUBMIT = BASE_LIVE_URL + "diary/submit"

    /**
     * 录音转文字：建任务，分片上传，合并，查进度，取结果（表单，带任务id）
     */
    val ZHIYUN_PREPARE = BASE_LIVE_URL + "zhiyun/prepare"
    /**
     * Like ZHIYUN_PREPARE, these have no %s slots, so formatting them leaves them unchanged.
     */
    val ZHIYUN_UPLOAD = BASE_LIVE_URL + "zhiyun/upload"
    val ZHIYUN_MERGE = BASE_LIVE_URL + "zhiyun/merge"
    val ZHIYUN_GET_PROCESS = BASE_LIVE_URL + "zhiyun/process"
    val ZHIYUN_GET_RESULT = BASE_LIVE_URL + "zhiyun/result"
}
