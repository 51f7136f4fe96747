/*
 * The boolean flags mark the kind of action and all start false, while score starts at 0.
 */
package com.youdao.ydchatroom.model

/**
 * 老师的好评、警告或排行榜动作
 */
class TeacherActionModel {
    var liveId: String? = null
    var teacherName: String = ""
    var teacherAvatar: String = ""
    var score: Int = 0
    var isTeacher: Boolean = false
    var isWarning: Boolean = false
    var isRankList: Boolean = false
}
