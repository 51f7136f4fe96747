package com.youdao.ydtiku.model

/**
 * 学习报告结果实体model
 */
data class UserStudyReportModel(var code: Int?,
                                var moreThan: Int?,
                                var courseTitle: String?,
                                var data: UserStudyReportResultModel?,
                                var success: Boolean?)
