package com.youdao.ydchatroom.model

/**
 * 切换主讲老师
 */
class SwitchTeacherModel
