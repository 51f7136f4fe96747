/*
 * Holds one study report as a mutable data class. Every field is nullable, so callers must
 * null-check each one before use.
 */
package com.youdao.ydtiku.model

/**
 * The generated equals and copy cover all ten fields, including the nested result.
 */
data class StudyReportModel(var code: Int?,
                            var result: ReportResult?,
                            var success: Boolean?,
                            var studyTime: Long?,
                            var courseTitle: String?,
                            var moreThan: Int?,
                            var lessonId: String?,
                            var courseId: String?,
                            var liveId: String?,
                            var isLive: Boolean?)
