package com.youdao.square.go.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.R
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.go.fragment.PracticeLevelsDialogFragment
import com.youdao.tools.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Go special practice as the Go home opens it: the chosen level's knowledge categories and
 * topics from the server, a topic opening its detail, a members-only topic asking to join; the
 * detail lists its questions, explains the topic and opens a question's web exercise.
 */
@RunWith(RobolectricTestRunner::class)
class GoPracticeTest {
    private lateinit var host: BusinessTestHost

    @Before
    fun setUp() {
        host = BusinessTestHost().start()
        PreferenceUtil.putString(PracticeLevelsDialogFragment.SELECTED_PHASE_ID_KEY, "p1")
        PreferenceUtil.putString(PracticeLevelsDialogFragment.SELECTED_PHASE_TITLE_KEY, "Beginner")
    }

    @After
    fun tearDown() {
        host.stop()
    }

    @Test
    fun specialPracticeOpensATopicAndAsksToJoinForAMembersOnlyOne() {
        host.ok("/leafCategory/appType/p1", """{"phase":{"id":"p1","name":"Beginner","levelRange":"25K-20K"},"list":[{"id":"c1","name":"Life and death"}]}""")
        host.ok(
            "/ropaChessTutorial/knowledgePart/c1",
            """{"list":[${topic("k1", "Eyes", false)},${topic("k2", "Ko", true)}],"isMember":false,"total":2,"currentPage":0,"totalPage":1}"""
        )
        val practice = Robolectric.buildActivity(SpecialPracticeActivity::class.java, Intent(host.app, SpecialPracticeActivity::class.java)).setup().get()
        val topics = inner(practice.findViewById(R.id.rv_knowledge_list))
        host.waitFor("topics") { (topics.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Beginner", practice.findViewById<TextView>(R.id.tv_title).text.toString())
        layout(topics)

        topics.getChildAt(0).performClick()
        val detail = shadowOf(practice).nextStartedActivity
        assertEquals(KnowledgeDetailActivity::class.java.name, detail.component?.className)
        assertEquals("k1", detail.getStringExtra(KnowledgeDetailActivity.KNOWLEDGE_ID_KEY))
        assertEquals("c1", detail.getStringExtra(KnowledgeDetailActivity.KNOWLEDGE_CATEGORY_ID_KEY))

        topics.getChildAt(1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(practice.supportFragmentManager.findFragmentByTag("会员弹窗"))
        assertEquals(null, shadowOf(practice).nextStartedActivity)
    }

    @Test
    fun knowledgeDetailExplainsTheTopicAndOpensAQuestion() {
        host.ok(
            "/ropaChessTutorial/treeContent",
            """{"total":2,"currentPage":0,"totalPage":1,"desc":"Two eyes live",
               "list":[${question("q1", 0, -1, false)},${question("q2", 1, 1, true)}]}"""
        )
        val intent = Intent(host.app, KnowledgeDetailActivity::class.java)
            .putExtra(KnowledgeDetailActivity.KNOWLEDGE_ID_KEY, "k1")
            .putExtra(KnowledgeDetailActivity.KNOWLEDGE_CATEGORY_ID_KEY, "c1")
            .putExtra(KnowledgeDetailActivity.KNOWLEDGE_NAME_KEY, "Eyes")
        val detail = Robolectric.buildActivity(KnowledgeDetailActivity::class.java, intent).setup().get()
        val about = detail.findViewById<View>(R.id.btn_knowledge_about)
        val list = detail.findViewById<RecyclerView>(R.id.rv_knowledge_detail_list)
        // the explanation comes with the questions (the button alone shows before the answer)
        host.waitFor("about button") { about.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(host.requests().any { it.path!!.contains("knowledgeCategoryId=c1") && it.path!!.contains("knowledgeId=k1") })

        about.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("知识讲解") as DialogFragment
        assertEquals("Two eyes live", dialog.requireDialog().findViewById<TextView>(R.id.tv_desc).text.toString())

        layout(list)
        val second = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "2 - 作答正确" }
        second.performClick()
        val page = host.calls.single { it.startsWith("startWebviewActivityForResult(") }
        assertTrue(page, page.endsWith("app/practice/special/k1?index=1&knowledgeCategoryId=c1&phaseId=p1&phase=Beginner&knowledgePoint=Eyes)"))
    }

    @Test
    fun theLevelIsChosenFirstAndClosingWithoutOneLeaves() {
        PreferenceUtil.putString(PracticeLevelsDialogFragment.SELECTED_PHASE_ID_KEY, "")
        host.ok(
            "/userInfo/param",
            """[{"id":"p1","name":"Beginner","levelRange":"25K-20K"},{"id":"p2","name":"Junior","levelRange":"19K-10K"}]"""
        )
        host.ok("/leafCategory/appType/p2", """{"phase":{"id":"p2","name":"Junior","levelRange":"19K-10K"},"list":[]}""")
        val practice = Robolectric.buildActivity(SpecialPracticeActivity::class.java, Intent(host.app, SpecialPracticeActivity::class.java)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val levels = practice.supportFragmentManager.findFragmentByTag("practice_level_fragment_tag") as DialogFragment
        val list = levels.requireDialog().findViewById<RecyclerView>(R.id.rv_practice_level)
        host.waitFor("levels") { (list.adapter?.itemCount ?: 0) == 2 }
        layout(list)
        list.getChildAt(1).performClick()
        host.waitFor("categories of the level") { host.requests().any { it.path == "/leafCategory/appType/p2" } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("p2", PreferenceUtil.getString(PracticeLevelsDialogFragment.SELECTED_PHASE_ID_KEY, ""))
        assertEquals("Junior", practice.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(!practice.isFinishing)

        PreferenceUtil.putString(PracticeLevelsDialogFragment.SELECTED_PHASE_ID_KEY, "")
        val second = Robolectric.buildActivity(SpecialPracticeActivity::class.java, Intent(host.app, SpecialPracticeActivity::class.java)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = (second.supportFragmentManager.findFragmentByTag("practice_level_fragment_tag") as DialogFragment).requireDialog()
        dialog.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(second.isFinishing)
    }

    @Test
    fun theLevelPickerMarksTheStoredLevel() {
        host.ok(
            "/userInfo/param",
            """[{"id":"p1","name":"Beginner","levelRange":"25K-20K"},{"id":"p2","name":"Junior","levelRange":"19K-10K"}]"""
        )
        val practice = Robolectric.buildActivity(SpecialPracticeActivity::class.java, Intent(host.app, SpecialPracticeActivity::class.java)).setup().get()
        practice.findViewById<View>(R.id.ll_select_practice_level).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val levels = practice.supportFragmentManager.findFragmentByTag("practice_level_fragment_tag") as DialogFragment
        val list = levels.requireDialog().findViewById<RecyclerView>(R.id.rv_practice_level)
        host.waitFor("levels") { (list.adapter?.itemCount ?: 0) == 2 }
        layout(list)
        assertEquals(listOf(true, false), (0..1).map { list.getChildAt(it).findViewById<View>(R.id.fl_practice_level_item).isSelected })
    }

    private fun topic(id: String, name: String, members: Boolean) =
        """{"id":"$id","name":"$name","total":8,"correctNum":0,"memberExclusive":$members,"finishedCount":0}"""

    private fun question(id: String, seq: Int, status: Int, latest: Boolean) =
        """{"id":"$id","seq":$seq,"name":"Q$seq","coverUrl":"","status":$status,"latest":$latest}"""

    private fun inner(view: View): RecyclerView = when (view) {
        is RecyclerView -> view
        else -> (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { child ->
            view.getChildAt(child).let { it as? RecyclerView ?: (it as? android.view.ViewGroup)?.let { group -> runCatching { inner(group) }.getOrNull() } }
        }
    }

    private fun layout(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }
}
