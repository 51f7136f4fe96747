/*
 * Holds the AI course request URLs, built from BaseUrlManager's base URLs and Env.agent()'s common
 * info string.
 */
package unnamed

import com.youdao.commoninfo.Env
import com.youdao.commoninterface.BaseUrlManager

object AiCourseHttpConst {


    /**
     * This getter re-reads the base URL on each access, but the vals below are computed once, when
     * the object is first used.
     */
    val baseLiveQuizUrl: String
        get() = BaseUrlManager.getBaseUrlInterface().liveQuizBaseUrl

    val baseKeUrl: String
        get() = BaseUrlManager.getBaseUrlInterface().baseUrl

    /**
     * 获取AI互动课 课件资源
     */
    val AI_COURSE_RESOURCES = baseLiveQuizUrl + "aiLesson/getResource?aiLessonId=%s&lessonId=%s&check=%s" + Env.agent().commonInfo

    /**
     * AI互动课加分接口
     */
    val AI_COURSE_ADD_SCORE = baseLiveQuizUrl + "aiLesson/addScore?" + Env.agent().commonInfo

    /**
     * AI互动课程课表接口
     */
    val AI_COURSE_SCHEDULE = baseLiveQuizUrl + "aiLesson/schedule?" + Env.agent().commonInfo

    /**
     * Takes four %s values in order: one for the path segment, then lessonId, interval and
     * recordType.
     */
    val POST_PLAY_PROGRESS = baseKeUrl +
            "course/play/%s/schedule.json?lessonId=%s&interval=%s&recordType=%s" + Env.agent().getCommonInfo()

    val AI_COURSE_QUIZ_BASE = "https://course-test.example/"
    /**
     * 随堂测：
     * quizid：随堂练id
     * aiLessonId: ai课id
     * courseId: 课程id
     * lessonId: 节id
     */
    val AI_COURSE_QUIZ_URL = "?quizId=%s&aiLessonId=%s&courseId=%s&lessonId=%s"
    /**
     * The placeholder order here is lessonId, courseId, aiLessonId, which differs from the quiz
     * query's order.
     */
    val AI_COURSE_REPORT_URL: String = "https://course-app.example/study-report?lessonId=%s&courseId=%s&aiLessonId=%s"

}
