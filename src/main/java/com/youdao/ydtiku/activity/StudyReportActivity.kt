/*
 * Shows a study report by hosting one of two report fragments, picked by the "comeFrom" intent
 * extra: "practice" selects the practice fragment, and anything else selects the course fragment.
 * After recreation, the fragment already in the container is reused instead of adding a new one.
 * Activity results go only to the practice fragment. Back press first notifies whichever fragment
 * is active, then sets RESULT_OK and finishes with a pull-down exit animation.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.youdao.keuirepos.util.StatusbarUtils
import com.youdao.ydtiku.R
import com.youdao.ydtiku.databinding.ActivityStudyReportBinding
import com.youdao.ydtiku.fragment.StudyReportFragment
import com.youdao.ydtiku.fragment.StudyReportFragment2

class StudyReportActivity : AppCompatActivity() {

    private var mBinding: ActivityStudyReportBinding? = null
    private var bundle: Bundle? = null
    private var studyReportFragment: StudyReportFragment? = null
    private var studyReportFragment2: StudyReportFragment2? = null
    private val TYPE_PRACTICE = "practice"
    private val TYPE_COURSE = "course"
    private var mComeFrom = TYPE_COURSE//来自新课的报告

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_study_report
        )
        readIntent()

        StatusbarUtils.transparencyBar(this)

        // If the system recreated the activity, the fragment manager has already restored the
        // fragment; adding another would stack two reports. The safe casts fill only the field
        // that matches the restored type and leave the other null.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (restoredFragment != null) {
            studyReportFragment = restoredFragment as? StudyReportFragment
            studyReportFragment2 = restoredFragment as? StudyReportFragment2
        } else if (mComeFrom == TYPE_PRACTICE) {
            studyReportFragment = StudyReportFragment.newInstance(intent)
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, studyReportFragment as Fragment).commit()
        } else if (mComeFrom == TYPE_COURSE) {
            studyReportFragment2 = StudyReportFragment2.newInstance(intent)
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, studyReportFragment2 as Fragment).commit()
        }
    }

    private fun readIntent() {
        val intent = intent
        bundle = intent.extras
        // A missing extra, or any value other than "practice", falls back to the course report.
        mComeFrom = if (TYPE_PRACTICE == intent.getStringExtra("comeFrom")) TYPE_PRACTICE else TYPE_COURSE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the practice fragment receives forwarded results.
        studyReportFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The result is set before finish() so the caller receives RESULT_OK.
        this.setResult(Activity.RESULT_OK)
        if (mComeFrom == TYPE_PRACTICE) {
            studyReportFragment?.onBackPress()
        } else if (mComeFrom == TYPE_COURSE) {
            studyReportFragment2?.onBackPress()
        }
        this.finish()
        // Called after finish(): 0 means no enter animation for the screen underneath, and the
        // report slides out with the pull-down animation.
        this.overridePendingTransition(0, R.anim.fragment_pull_down)
    }
}
