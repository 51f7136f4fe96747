package com.youdao.aicourse

/**
 * AI课程zip资源文件信息
 */

data class AiCourseResourceModel (
    val dynamicZipInfo: List<DynamicZipInfo>,//动态 zip 资源
    val lessonId: Long,//lesson的id
    val lessonName: String,//lesson的名称
    val questionZipInfos: List<QuestionZipInfo>,//问题 zip 资源
    val quizQuestions: List<QuizQuestion>,
    val staticZipInfo: StaticZipInfo,//静态 zip
    val status: Int,
    val userId: String,
    val videoUrl: String,//lesson对应的视频
    val heartbeatInterval: Int,//多长时间提交进度到服务端
)
