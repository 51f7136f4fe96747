/*
 * Builds the base parameter map for log events, adding team fields only when the team id is found
 * in TaskDatas.
 */
package com.youdao.ydimtask.common

import com.youdao.keuirepos.util.KELogUtils

object CommonLogUtil {
    fun getCommonLogMap(teamId: String?): HashMap<String, String>{
        val map = hashMapOf<String,String>()
        // A null or blank id returns an empty map.
        if(teamId?.isBlank() != false)return map //参数必须传
        val teamInfo = TaskDatas[teamId]
        teamInfo?.let {//如果存在的话传额外字段
            KELogUtils.getInstance().putExtraHome(map)
            map["teamId"] = teamId
            map["isBlocked"] = teamInfo.isBlock.toString()
            map["isTop"] = teamInfo.isTop.toString()
            map["isTaskGoing"] = teamInfo.isInTask.toString()
        }
        return map
    }
}
