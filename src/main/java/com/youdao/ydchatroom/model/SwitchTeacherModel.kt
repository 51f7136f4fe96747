package com.youdao.ydchatroom.model

/**
 * 切换主讲老师：新老师的直播 id、分组 id 和线路
 */
class SwitchTeacherModel {
    var liveId: String = ""
    var logicGroupId: String = ""
    var lines: List<VideoLineModel>? = null
}
