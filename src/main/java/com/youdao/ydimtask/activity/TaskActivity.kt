/*
 * Hosts a two-page tabbed screen for a team, with one page of task history and one leaderboard.
 * start passes the team id as an intent extra, and onCreate reads it before building the pager
 * adapter, whose fragments are all created up front with that id. The tab layout is then bound to
 * the view pager, and each tab's view is replaced by one inflated from the adapter.
 */
package com.youdao.ydimtask.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.youdao.ydimtask.R
import com.youdao.ydimtask.databinding.ActivityTaskBinding
import com.youdao.ydimtask.fragment.BillBoardFragment
import com.youdao.ydimtask.fragment.TaskHistoryFragment
import com.youdao.ydimtask.fragment.TaskPagerFragment

class TaskActivity : AppCompatActivity() {

    private var binding : ActivityTaskBinding? = null
    private var teamId:String? = null
    private var mAdapter: TaskPageAdapter? = null
    val EXTRA_ID = "EXTRA_ID"
    private val PAGE_COUNT = 2
    private val mKeys = arrayOf("历史任务","任务排行榜")

    companion object {
        // Does nothing when context is null; the extra key must match EXTRA_ID, which onCreate
        // reads.
        fun start(context: Context?,id: String) {
            context?:return
            val starter:Intent?  = Intent(context,TaskActivity::class.java)
            starter?.apply {
                putExtra("EXTRA_ID",id)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_task)
        // Must run before the adapter is built, since the adapter's init passes teamId to both
        // fragments.
        teamId = intent.getStringExtra(EXTRA_ID)
        mAdapter = TaskPageAdapter(supportFragmentManager)
        binding?.viewPager?.adapter = mAdapter
        binding?.toolbar?.setTitle("班级任务")
        // Tabs are created from the adapter's page titles, so the adapter must be set first.
        binding?.slidingTabs?.setupWithViewPager(binding?.viewPager)
        val count = binding?.slidingTabs?.tabCount?:0
        for (i in 0..count){
            binding?.slidingTabs?.getTabAt(i)?.apply {
                customView = mAdapter!!.getTabView(i)
            }
        }

    }
    private inner class TaskPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments: SparseArray<TaskPagerFragment>
        init {
            fragments = SparseArray(PAGE_COUNT)
            fragments.append(0, TaskHistoryFragment.buildFragment(teamId))
            fragments.append(1, BillBoardFragment.buildFragment(teamId))
        }
        internal fun refreshView() {
            // Asks each stored fragment to reload for the current teamId; positions without a
            // fragment are skipped.
            for (i in 0..PAGE_COUNT) {
                if (fragments[i] != null) {
                    fragments[i].requestData(teamId)
                }
            }
        }
        override fun getItem(position: Int): Fragment {
            // Out-of-range positions yield null, which the !! turns into a NullPointerException.
            return (if (position < 0 || position >= PAGE_COUNT) null else fragments[position])!!
        }

        override fun getCount(): Int {
            return PAGE_COUNT
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mKeys[position]
        }
        internal fun getTabView(position: Int): View{
            // Inflated without a parent; its text comes from mKeys, so position 0 shows the
            // history title.
            val view = LayoutInflater.from(this@TaskActivity).inflate(R.layout.tabitem_layout,null)
            view.findViewById<TextView>(R.id.tab_text).text = getPageTitle(position)
            return view
        }
    }
}
