package com.youdao.ydliveaddtion.model

/**
 * The string passed in is not stored as a property, so it cannot be read back from a constant.
 */
enum class LiveButtonType(type: String) {
    PenButton("pen"),//画笔
    VoiceButton("voice"),//打开语音按钮
    PKButton("pk"),//pk功能按钮
    VideoMicButton("video"),//视频通话功能按钮
    CouponButton("coupon"),//抽奖 优惠券
    SFPLockButton("lock"),//小班优惠锁定
    LiveQuestion("question"),//直播提问
    LiveQuestionResult("questionResult"),//直播提问统计
    /**
     * These string values start with a capital letter, unlike the ones above.
     */
    Lottery("Lottery"),//抽奖
    Practice("Practice"),//练习
    BuyCourse("BuyCourse"),//小班购课
    InteractLookAnswer("InteractLookAnswer"),//小班互动查看答案
    HeiBanJi("HeiBanJi"),//小班黑板擦
    InteractQuiz("InteractQuiz"),//互动课堂
    QinziDiary("QinziDiary"),//亲子日记
}
