/*
 * URL templates for the class task server, all built on one base URL. The base comes from
 * PreferenceUtil under IM_TASK_DEV_KEY and falls back to BASE_ONLINE_URL. The templates hold
 * format placeholders for team ids, quiz ids, paging and similar values.
 */
package com.youdao.ydimtask.common

import com.youdao.tools.PreferenceUtil

object HttpConsts {
    const val IM_TASK_DEV_KEY = "im_task_dev_key"
    const val BASE_ONLINE_URL = "http://learn.example/tiku/classtalk/"
    /**
     * Read once when the object is first used, so changing the stored value later doesn't alter
     * any URL here until the process starts again.
     */
    val BASE_URL = PreferenceUtil.getString(IM_TASK_DEV_KEY, BASE_ONLINE_URL)
    /**
     * For example, formatting with "t1" and 2 gives BASE_URL +
     * "team/t1/history/tasks?pageSize=20&page=2", with the page size fixed at 20.
     */
    val TASK_HISTORY = BASE_URL + "team/%s/history/tasks?pageSize=20&page=%s" //任务历史
    val TASK_BILLBOARD = BASE_URL + "team/%s/topList" //任务完成排行榜
    val TASK_ALL_QUESTIONS = BASE_URL + "task/quiz/%s" //所有的题目
    val TASK_NOTIFICATION = BASE_URL + "team/%s/info" //群消息提醒开关
    val TASK_NOTIFICATION_CHANGE = BASE_URL + "team/%s/turn/send?isSend=%s" //群消息提醒开关
    val TEAM_NICKNAME = BASE_URL + "team/%s/nick?name=%s" //修改群昵称
    val TEAM_FILE = BASE_URL + "team/%s/files?pageSize=20&page=%s" //群文件
    val TASK_SUMMARY = BASE_URL + "team/%s/summary?quizId=%s" //回放
    val TEAM_FILE_COUNT = BASE_URL + "team/file/count?fileId=%s" //文件下载上报
    val TEAM_STATUS = BASE_URL + "team/status?teamIds=%s" //群屏蔽状态
    val TEAM_NAME = BASE_URL + "admin/%s/name?teamName=%s" //修改群名称
    val TEAM_ADMIN_REVOKE = BASE_URL + "/admin/%s/recall?accid=%s&uuid=%s&timeTag=%s" //撤回
    val P2P_NAME_SAVE = BASE_URL + "/team/%s/relation?leftAccid=%s&rightAccid=%s" //p2p名称保存
    val P2P_NAME_GET = BASE_URL + "/team/relation?leftAccid=%s&rightAccid=%s" //p2p名称查询
    /**
     * The two counts use %d, so they must be integers; passing strings makes formatting throw
     * IllegalFormatConversionException.
     */
    val MANHATTAN_SEARCHING_NUMS = BASE_URL + "/team/%s/search/log?questionNumber=%d&availableNumber=%d" //浮窗搜索热点上报
    val RENEW_LIST = BASE_URL + "admin/%s/renew/students" //查询新用户列表
    val COURSE_INFO = BASE_URL+"share/course?courseId=%s" //根据课程ID获取课程信息
    val TEAM_NOTICE = BASE_URL + "team/%s/notice" //群公告通知
    val COURSE_ID_BY_TEAM = BASE_URL + "team/courseId?teamId=%s"
    val TASK_NEXT = BASE_URL + "admin/nextTask" //下一步
    val TASK_COLLECT = BASE_URL + "admin/finishTask" //收集
    val TASK_FINISH = BASE_URL + "admin/close" //结束
    val TASK_QUESTION_ONLY = BASE_URL + "task/base/%s" //题干
    val TASK_QUESTION_INFO = BASE_URL + "task/question/%s?teamId=%s&quizId=%s" //题目
    val TASK_SUBMIT = BASE_URL + "task/submit" //提交
    val TASK_PROCESS = BASE_URL + "team/%s/process" //过程
}
