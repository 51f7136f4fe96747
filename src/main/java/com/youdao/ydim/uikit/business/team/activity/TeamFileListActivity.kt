/*
 * Shows a team's files in a list that supports pull-to-refresh and load-more. The list starts with
 * files passed in the starting intent and then grows page by page from a server endpoint. start()
 * puts the team id and the initial files into the intent, onCreate reads them back, and initView
 * binds the shared teamFiles list to the adapter. Refresh and load-more both call queryTeamFile,
 * which requests the page given by pageNumber and appends the parsed entries to teamFiles.
 */
package com.youdao.ydim.uikit.business.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydim.R
import com.youdao.ydim.file.CustomizeFileAttachment
import com.youdao.ydim.uikit.business.team.adapter.TeamFileListAdapter
import com.youdao.ydim.uikit.common.activity.UI
import com.youdao.ydimtask.common.HttpConsts
import com.youdao.ydimtask.common.HttpResultC3Filter
import com.youdao.ydimtask.common.log.LogUtil

import kotlinx.android.synthetic.main.activity_team_file_list.*

import org.json.JSONObject

class TeamFileListActivity:UI() {
    var teamId: String? = null
    var teamFiles = ArrayList<CustomizeFileAttachment>()
    var adapter: TeamFileListAdapter? = null
    val pagesize = 20
    /**
     * Next page to request on load-more; it starts at 2 here and is reset to 1 only by a refresh.
     */
    var pageNumber = 2

    companion object {
        private var EXTRA_ID = "EXTRA_ID"
        private var EXTRA_DATA: String = "EXTRA_DATA"
        fun start(context: Context, teamid: String, teamFiles: ArrayList<CustomizeFileAttachment>?) {
            val intent = Intent(context, TeamFileListActivity::class.java)
            intent.putExtra(EXTRA_ID, teamid)
            intent.putExtra(EXTRA_DATA, teamFiles)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows from the current teamFiles each time the activity returns to the
        // foreground.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_file_list)
        teamId = intent.getStringExtra(EXTRA_ID)
        // If start() was called with null files the extra is absent and the list starts empty.
        teamFiles = intent.getSerializableExtra(EXTRA_DATA) as? ArrayList<CustomizeFileAttachment> ?: ArrayList()
        initView()
    }

    private fun initView() {
        toolbar.setTitle("群文件")
        list.setLayoutManager(LinearLayoutManager(this))
        // The adapter receives the team id read from the intent, which may be null if start() was
        // bypassed.
        adapter = TeamFileListAdapter(teamId)
        list.setAdapter(adapter)
        adapter?.setData(teamFiles)

        list.setOnRefreshListener {
            queryTeamFile(true)
        }

        list.setOnListLoadListener {
            queryTeamFile(false)
        }
    }

    private fun queryTeamFile(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh empties teamFiles and asks for page 1 again, so the reply replaces the
            // list instead of extending it.
            teamFiles.clear()
            pageNumber = 1
        }
        // HttpConsts.TEAM_FILE is filled with teamId and then pageNumber; for example, after one
        // successful load-more the next request uses page 3.
        val url = String.format(HttpConsts.TEAM_FILE, teamId, pageNumber)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
            override fun onSuccess(s: String) {
                // Stops whichever indicator started this request before the body is checked, so it
                // also clears when the server reports an error.
                if (isRefresh) {
                    list.isRefreshing = false
                } else {
                    list.setLoading(false)
                }
                HttpResultC3Filter.checkHttpResult(s, object : HttpResultC3Filter.OnHttpResultC3Listener {
                    override fun onHttpSuccess(data: String) {
                        try {
                            val json = JSONObject(data)
                            val array = json.getJSONArray("teamFiles")
                            val myArraySize = array.length()
                            val total = json.optInt("total", 0)
                            // After a refresh reloads page 1, load-more resumes at page 2.
                            if (isRefresh) {
                                pageNumber = 2
                            }
                            // Example: with pageNumber 2, a reply of 20 files makes it 3, while an
                            // empty reply leaves it at 2, so the next load-more repeats page 2.
                            if (myArraySize > 0&&!isRefresh) {// a non-empty load-more moves on to the next page
                                pageNumber++
                            }
                            // Entries are appended in the order the server returned them.
                            for (i in 0 until myArraySize) {
                                val jsonObject = array.getJSONObject(i)
                                teamFiles.add(CustomizeFileAttachment(jsonObject))
                            }
                            adapter?.setData(teamFiles)
                            adapter?.notifyDataSetChanged()

                        } catch (e: Exception) {
                            // A missing teamFiles array or a malformed entry is only logged, and
                            // the adapter is not rebound in that case.
                            LogUtil.e("AdvancedTeamInfoActivity", "queryTeamFile error " + e)
                        }
                    }

                    override fun onHttpError(code: String, error: String) {
                        LogUtil.e("AdvancedTeamInfoActivity", "queryTeamFile error $error")
                    }
                })

            }

            // On a network failure pageNumber is unchanged, so a retry asks for the same page;
            // after a refresh, teamFiles has already been cleared.
            override fun onFail(responseError: ResponseError, throwable: Throwable) {
                if (isRefresh) {
                    list.isRefreshing = false
                } else {
                    list.setLoading(false)
                }
                LogUtil.e("AdvancedTeamInfoActivity", "queryTeamFile error $responseError")
            }
        })
    }

}
