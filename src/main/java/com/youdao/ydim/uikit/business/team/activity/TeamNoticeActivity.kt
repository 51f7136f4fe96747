/*
 * Displays a team notice passed in by start under EXTRA_ID. onCreate reads the notice from the
 * intent and sets it on the team_notice view, under a fixed toolbar title.
 */
package com.youdao.ydim.uikit.business.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.youdao.ydim.R
import com.youdao.ydim.uikit.common.activity.UI

import kotlinx.android.synthetic.main.activity_team_notice.*

class TeamNoticeActivity:UI() {
    var notice: String? = null

    companion object {
        private var EXTRA_ID = "EXTRA_ID"
        fun start(context: Context, notice: String) {
            val intent = Intent(context, TeamNoticeActivity::class.java)
            intent.putExtra(EXTRA_ID, notice)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_notice)
        toolbar.setTitle("入群须知")
        // A missing extra yields null, which leaves the text view empty.
        notice = intent.getStringExtra(EXTRA_ID)
        team_notice.text = notice
    }
}
