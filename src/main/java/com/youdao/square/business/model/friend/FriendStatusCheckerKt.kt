package com.youdao.square.business.model.friend

/**
 *  对点好友状态检测--checkResult
 * */
const val  STATUS_CHANGE = "STATUS_CHANGE"/* 状态发生变更（老友需要刷新对点列表）*/
const val  REFUSE_ALL = "REFUSE_ALL"/*  拒绝所有人的邀请 */
const val  REFUSE_USER = "REFUSE_USER" /*  拒绝该用户的邀请 */
const val  USER_IN_GAME = "USER_IN_GAME"/* 正在对弈中 */
const val  RELATION_CHANGE = "RELATION_CHANGE"/* 互关好友关系变动 老友关系维护等 */
/**
 * Has no branch of its own in errStr; it gets the default text.
 */
const val  FREQUENCY_INVALID = "FREQUENCY_INVALID" /* 邀请频率过高 */
