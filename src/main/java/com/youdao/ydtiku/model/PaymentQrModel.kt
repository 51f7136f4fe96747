package com.youdao.ydtiku.model

/**
 *@desc 支付页面类型常量
 */
const val TYPE_SELL = 1 //人工售后
/**
 * Codes 1 to 7 identify the support channel shown on the payment page; each must stay distinct.
 */
const val TYPE_COACH = 2 //教练跟踪
const val TYPE_WECHAT_NUM = 3 //微信号
const val TYPE_QQ_GROUP = 4 //QQ群
const val TYPE_WECHAT_GROUP = 5 //微信群
const val TYPE_WECHAT_PUBLIC = 6 //微信公众号
const val TYPE_WECHAT_APPLET = 7 //微信小程序
