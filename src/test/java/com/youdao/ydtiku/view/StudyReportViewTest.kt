package com.youdao.ydtiku.view

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.youdao.ydtiku.model.StudyReportModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The practice report card: posters it cycles through and the report data it shows. */
@RunWith(RobolectricTestRunner::class)
class StudyReportViewTest {

    private fun report(posters: Int) = Gson().fromJson(
        """{"result":{"username":"tester","poster":[${(1..posters).joinToString(",") { """{"img":"p$it"}""" }}]}}""",
        StudyReportModel::class.java)

    @Test
    fun reportWithFewerPostersAfterCyclingLoads() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = StudyReportView(activity)
        activity.setContentView(view)
        view.setData(report(3))
        view.changeBackground()
        view.changeBackground()

        // The card is on its third poster; a reloaded report with one poster must still load.
        view.setData(report(1))
    }
}
