/*
 * Runs the checkmate lesson list and its question list against BusinessTestHost. The host's routes
 * answer the screens' HTTP calls, and its calls list records the screen jumps they request. Every
 * screen is opened through opened(), so tearDown can pause, stop and destroy it even after a
 * failed assertion; runCatching keeps one failing teardown from skipping the others. Lists are
 * measured and laid out by hand so that RecyclerView creates rows before views inside them are
 * looked up, and the result path is driven by calling onActivityResult through reflection.
 */
package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.youdao.square.business.BusinessTestHost
import com.youdao.square.ui.SquareRecyclerView
import com.youdao.square.xiangqi.R
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The checkmate lessons as the xiangqi home opens them (an intent for CheckmateActivity): the
 * lesson sets with their progress; a set opens its question list (CheckmateDetailActivity), whose
 * questions open the question page; a question solved there reloads the list, which then reports
 * the change back; a failed load shows the list's error state.
 */
@RunWith(RobolectricTestRunner::class)
class CheckmateActivityTest {
    private lateinit var host: BusinessTestHost

    /** Screens a test opened: destroyed after it, as leaving them does (sockets, timers, event bus). */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Records the controller and returns it unchanged, so a buildActivity call can be wrapped
     * inline.
     */
    private fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens += it }


    @Before
    fun setUp() {
        host = BusinessTestHost().start()
    }

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        host.stop()
    }

    /**
     * Without a layout pass, a RecyclerView binds no rows and lookups inside it return null; an
     * exact 1920×1080 measure gives it room to lay rows out.
     */
    private fun laidOut(list: View): View = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1920, 1080)
    }

    @Test
    fun opensASetAndItsQuestions() {
        host.ok("/server/killMethod/list", """[{"title":"马后炮","questionNum":9,"finishedNum":2,"id":"k1"}]""")
        // Counts requests for the question list; the reload that follows a result is seen when
        // this count reaches 2.
        var asked = 0
        host.routes["/server/killMethod/question/list"] = {
            asked++
            host.envelope("""{"id":"k1","title":"马后炮","desc":"三步之内杀","questions":[{"id":31,"cover":"","stars":3},{"id":32,"cover":"","stars":0}]}""")
        }
        val lessons = opened(Robolectric.buildActivity(CheckmateActivity::class.java,
            Intent(host.app, CheckmateActivity::class.java))).setup().get()
        val sets = lessons.findViewById<SquareRecyclerView>(R.id.rv_checkmate_list)
        // The list is laid out again on every poll because its rows only appear after the stubbed
        // response has been bound.
        host.waitFor("lesson sets") { laidOut(sets).findViewById<TextView>(R.id.tv_progress) != null }
        // Progress reads finishedNum/questionNum, which is 2 and 9 in the stubbed set.
        assertEquals("2/9", sets.findViewById<TextView>(R.id.tv_progress).text.toString())

        (sets.findViewById<View>(R.id.tv_progress).parent as View).performClick()
        val started = shadowOf(lessons).nextStartedActivityForResult
        // The set opens its detail for result with CHECKMATE_REQUEST_CODE, which lets the lesson
        // list receive the detail's result.
        assertEquals(CheckmateActivity.CHECKMATE_REQUEST_CODE, started.requestCode)
        // The detail is built from the started intent, so it requests the clicked set's id, k1, as
        // the request check below confirms.
        val controller = opened(Robolectric.buildActivity(CheckmateDetailActivity::class.java, started.intent)).setup()
        val detail = controller.get()
        host.waitFor("questions") { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "马后炮" }
        assertEquals("三步之内杀", detail.findViewById<TextView>(R.id.tv_checkmate_rules).text.toString())
        assertTrue(host.requests().any { it.path == "/server/killMethod/question/list?id=k1" })

        val questions = detail.findViewById<SquareRecyclerView>(R.id.rv_checkmate_detail_list)
        assertEquals(2 + 1, questions.adapter!!.itemCount) // the questions and the footer
        // Earlier jumps are cleared so that the assertion below sees only the question click.
        host.calls.clear()
        val holder = questions.adapter!!.let { adapter ->
            @Suppress("UNCHECKED_CAST")
            val a = adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
            // A holder for position 0 is created with that position's view type and bound by hand,
            // so the click goes to the first question's row.
            a.createViewHolder(laidOut(questions) as android.view.ViewGroup, a.getItemViewType(0)).also { a.bindViewHolder(it, 0) }
        }
        holder.itemView.performClick()
        // Clicking question 31 of set k1 opens the question page for result at
        // app/killMethod/k1/31 under the test server's base URL.
        assertEquals(listOf("startWebviewActivityForResult(${host.server.url("/")}app/killMethod/k1/31)"), host.calls)

        // the question page reports the solved question's index: the list reloads
        val onResult = CheckmateDetailActivity::class.java.getDeclaredMethod("onActivityResult",
            Int::class.java, Int::class.java, Intent::class.java).apply { isAccessible = true }
        // Index 1 falls within the two loaded questions, so the result leads to a second list
        // request.
        onResult.invoke(detail, CheckmateDetailActivity.REQUEST_CHECKMATE_INDEX_CODE, Activity.RESULT_OK,
            Intent().putExtra(CheckmateDetailActivity.CHECKMATE_INDEX_DATA_KEY, 1))
        host.waitFor("reload") { asked == 2 }
        detail.onBackPressed()
        // After a reload, back reports RESULT_OK so the lesson list learns of the change.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aFailedLoadShowsTheErrorStateAndAnOutOfRangeIndexDoesNotReload() {
        // The body's err 500 makes the load fail even though the HTTP status is MockResponse's
        // default 200.
        host.routes["/server/killMethod/question/list"] = { MockResponse().setBody("""{"err":500,"msg":"busy"}""") }
        val detail = opened(Robolectric.buildActivity(CheckmateDetailActivity::class.java,
            Intent(host.app, CheckmateDetailActivity::class.java).putExtra(CheckmateDetailActivity.CHECKMATE_ID_KEY, "k2"))).setup().get()
        val questions = detail.findViewById<SquareRecyclerView>(R.id.rv_checkmate_detail_list)
        host.waitFor("error state") { questions.state == SquareRecyclerView.Error }
        host.requests()

        val onResult = CheckmateDetailActivity::class.java.getDeclaredMethod("onActivityResult",
            Int::class.java, Int::class.java, Intent::class.java).apply { isAccessible = true }
        // Index 5 is beyond the list, which holds no questions after the failed load, so no reload
        // request is made.
        onResult.invoke(detail, CheckmateDetailActivity.REQUEST_CHECKMATE_INDEX_CODE, Activity.RESULT_OK,
            Intent().putExtra(CheckmateDetailActivity.CHECKMATE_INDEX_DATA_KEY, 5))
        host.waitFor("nothing") { true }
        assertTrue(host.requests().isEmpty())
        detail.onBackPressed()
        // With no reload, back reports RESULT_CANCELED, unlike in the first test.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).resultCode)
    }
}
