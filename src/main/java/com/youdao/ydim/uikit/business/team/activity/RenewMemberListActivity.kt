/*
 * Shows the members the server reports for a team under the renew-list request, with a bubble
 * scroller that jumps between sections of the sorted list. onCreate reads the team id, wires both
 * adapters to the same members list and starts the request. A successful response refills members,
 * sorts it, updates the title and pushes the list to both adapters; an empty result swaps in the
 * empty view. The scroller and the list stay in step through the mProgrammaticScroll flag. Tapping
 * a row opens a P2P chat with that member inside the team.
 */
package com.youdao.ydim.uikit.business.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydim.R
import com.youdao.ydim.session.SessionHelper
import com.youdao.ydim.uikit.business.team.adapter.RenewMemberScrollerAdapter
import com.youdao.ydim.uikit.business.team.model.RenewMemberModel
import com.youdao.ydim.uikit.common.ToastHelper
import com.youdao.ydim.uikit.common.activity.UI
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView
import com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller
import com.youdao.ydim.uikit.common.ui.scroll.ScrollerListener
import com.youdao.ydimtask.adapter.BaseRecAdapter
import com.youdao.ydimtask.common.CommonLogUtil
import com.youdao.ydimtask.common.HttpConsts
import com.youdao.ydtoolbar.YDToolBar

import java.util.Collections

import org.json.JSONObject

/**
 * 未续报人员
 */
class RenewMemberListActivity : UI() {
    lateinit var adapter: RenewMemberAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Maps between scroller sections and list positions over the same members list the list
     * adapter shows.
     */
    private var mMemberScrollerAdapter: RenewMemberScrollerAdapter? = null
    var teamId: String? = null
    /**
     * Shared by both adapters and refilled in place on each successful response.
     */
    val members = ArrayList<RenewMemberModel>()

    companion object {
        private val EXTRA_ID = "EXTRA_ID"

        fun start(context: Context, teamid: String) {
            val intent = Intent()
            intent.setClass(context, RenewMemberListActivity::class.java)
            intent.putExtra(EXTRA_ID, teamid)
            context.startActivity(intent)
        }
    }

    /**
     * True means the next onScrolled was caused by a scroller jump, so the highlight update is
     * skipped once; starting true also skips the first callback.
     */
    private var mProgrammaticScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renew_member_list)
        findViewById<YDToolBar>(R.id.toolbar).setTitle("未续报")
        adapter = RenewMemberAdapter()
        layoutManager = LinearLayoutManager(this)

        // Null when the extra is missing, in which case requestMember sends nothing.
        teamId = intent.getStringExtra(EXTRA_ID);
        initAdapter()
        requestMember(teamId)
        YDCommonLogManager.getInstance().logWithActionName(this, "Team_Setting_NoNextCourse", CommonLogUtil.getCommonLogMap(teamId))

    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.renew_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.renew_list).adapter = adapter
        mMemberScrollerAdapter = RenewMemberScrollerAdapter(members, findViewById(R.id.bubble_scroller));
        adapter.setData(members);
        findViewById<BubbleScroller>(R.id.bubble_scroller).setScrollerListener(mScrollerListener);
        findViewById<BubbleScroller>(R.id.bubble_scroller).setSectionScrollAdapter(mMemberScrollerAdapter);
        // The first section is highlighted before any data arrives.
        findViewById<BubbleScroller>(R.id.bubble_scroller).showSectionHighlight(0);
        findViewById<RecyclerView>(R.id.renew_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // One-shot: the first callback after a scroller jump clears the flag, so later
                // user scrolls update the highlight again.
                if (mProgrammaticScroll) {
                    mProgrammaticScroll = false
                    return
                }

                // Highlights the section of the first fully visible row; the 0 fallback applies
                // only while the section adapter is null.
                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                findViewById<BubbleScroller>(R.id.bubble_scroller).showSectionHighlight(mMemberScrollerAdapter?.sectionFromPosition(firstPosition)
                        ?: 0)
            }
        })
    }

    private val mScrollerListener = object : ScrollerListener {
        override fun onSectionClicked(sectionPosition: Int) {
            // scrollToPosition only requests a layout, so the flag set just after it is already in
            // place when the resulting onScrolled arrives.
            findViewById<RecyclerView>(R.id.renew_list).scrollToPosition(mMemberScrollerAdapter?.positionFromSection(sectionPosition)
                    ?: 0)

            mProgrammaticScroll = true
        }

        override fun onScrollPositionChanged(percentage: Float, sectionPosition: Int) {
            findViewById<RecyclerView>(R.id.renew_list).scrollToPosition(mMemberScrollerAdapter?.positionFromSection(sectionPosition)
                    ?: 0)

            mProgrammaticScroll = true
        }
    }

    private fun requestMember(teamId: String?) {
        // With no id, no request is made, and neither the list nor the empty view is filled.
        if (teamId.isNullOrEmpty()) {
            return
        }
        val url = String.format(HttpConsts.RENEW_LIST, teamId);
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    var jobj = JSONObject(response);
                    // optJSONArray gives null when "data" is missing or not an array; arr.length()
                    // then throws and lands in the catch, after members has already been cleared.
                    var arr = jobj.optJSONArray("data")
                    // Clearing first keeps a repeated response from duplicating members.
                    members.clear()
                    for (i in 0 until arr.length()) {
                        members.add(Gson().fromJson(arr.getJSONObject(i).toString(), RenewMemberModel::class.java))
                    }
                    if (members.size > 0) {
                        //show
                        findViewById<YDToolBar>(R.id.toolbar).setTitle(String.format(getString(R.string.renew_member_title), members.size.toString()))
                        // Sorting happens before setMembers, so the scroller's sections follow the
                        // sorted order.
                        Collections.sort(members, RenewMemberModel.COMPARATOR)
                        mMemberScrollerAdapter?.setMembers(members);
                        adapter.setData(members)

                    } else {
                        //hide
                        findViewById<RecyclerView>(R.id.renew_list).visibility = View.GONE
                        findViewById<BubbleScroller>(R.id.bubble_scroller).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // Any exception during parsing or the UI updates ends here, and members may be
                    // left partly filled.
                    ToastHelper.showToast(this@RenewMemberListActivity, "群成员解析失败");
                }
            }

            override fun onFail(error: ResponseError?, throwable: Throwable?) {
                ToastHelper.showToast(this@RenewMemberListActivity, "群成员请求失败");
            }
        })
    }

    /**
     * Inner so that row clicks can read the activity's teamId.
     */
    inner class RenewMemberAdapter() : BaseRecAdapter<RenewMemberModel, RenewMemberHolder>() {
        override fun newViewHolder(view: View?, i: Int): RenewMemberHolder {
            return RenewMemberHolder(view!!);
        }

        override fun getLayoutId(): Int {
            return R.layout.nim_renew_member_item
        }

        override fun onBindViewHolder(holder: RenewMemberHolder, p1: Int) {
            var item = getItem(p1) as RenewMemberModel
            holder.image.loadAvatar(item.image)
            // Shows the team nickname followed by the name in full-width parentheses, as
            // "nick（name）".
            holder.name.text = item.teamNickName + "（" + item.name + "）"
            holder.view.setOnClickListener {
                // Opens a P2P session with this member's accid, scoped to the current teamId.
                SessionHelper.startP2PSessionInTeam(context, item.accid, teamId)
            }
        }
    }

    inner class RenewMemberHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val image: HeadImageView = view.findViewById(R.id.imageViewHeader)
        val name: TextView = view.findViewById(R.id.textViewName);
    }
}
