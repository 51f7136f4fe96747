/*
 * Immutable record of one course with its ids, display text, price, purchase flag, lessons,
 * progress and completion data; a null certificateDate means no certificate.
 */
package com.youdao.square.xiangqi.model

data class XiangQiCourse(
    val courseId: String,
    val keCourseId: String,
    val title: String,
    val subTitle: String,
    val teacher: String,
    val lessonNum: String,
    val adVideoUrl: String?,
    val adVideoCover: String?,
    val price: Double,
    val purchased: Boolean, // true: 已购买
    val lastCourseLessonId: String,
    val lessons: List<Lesson>,
    val progress: Int,
    val certificateDate: Long?, // 获取证书日期，null: 未获得证书
    val completionNum: Int
)
