package com.youdao.square.course.player.activity.course

import android.content.Intent
import android.widget.TextView
import com.kongzue.dialogx.DialogX
import com.youdao.square.ShopTestEnv
import com.youdao.square.course.player.R
import com.youdao.square.course.player.fragment.aicourse.ErrorStateFragment
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The AI chapter player with the chapter its lesson list request gave: it opens the lesson the
 * chapter selects (the first, no lesson being remembered) and shows a locked lesson as not yet
 * unlocked. (The app opens it through ARouter with the chapter as the one extra.)
 */
@RunWith(RobolectricTestRunner::class)
class AiCourseChapterDetailActivityTest {

    private fun lesson(id: String, locked: Boolean, expired: Boolean) =
        AiCourseChapterLesson(null, null, id, "AI", locked, null, id, null, "TODO", null, expired)

    @Before
    fun setUp() {
        ShopTestEnv.setUp()
        DialogX.init(ShopTestEnv.app)
    }

    @After
    fun tearDown() = ShopTestEnv.tearDown()

    @Test
    fun lockedLessonShowsAsNotUnlocked() {
        val chapter = AiCourseChapterDetail(mutableListOf(lesson("a1", true, false), lesson("a2", false, true)),
            null, null, null)
        chapter.updateData("c1", "ch1", null)
        val intent = Intent(ShopTestEnv.app, AiCourseChapterDetailActivity::class.java)
            .putExtra("intent_ai_course_chapter_detail_key", chapter)
        val player = Robolectric.buildActivity(AiCourseChapterDetailActivity::class.java, intent).setup().get()
        val shown = player.supportFragmentManager.findFragmentById(R.id.fl_lesson_container)
        assertTrue(shown.toString(), shown is ErrorStateFragment)
        assertEquals("本环节还未解锁", shown!!.requireView().findViewById<TextView>(R.id.tv_error_title).text.toString())
    }
}
