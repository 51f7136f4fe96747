/*
 * Shows a list of downloaded lessons that arrives as a sticky EventBus event, and lets the user
 * play a downloaded video, open a downloaded article, or delete an entry. The activity listens on
 * EventBus only between onStart and onStop. onEvent copies the posted list into the shared data
 * list and rebuilds the adapter. The inner adapter styles each row from its expiry and permit
 * flags, and routes clicks to the player, the local article screen, or deleteDownloadItem.
 * deleteDownloadItem removes the entry from data, passes it to DeleteService in an Intent and
 * refreshes the adapter.
 */
package com.youdao.download.kedownloadcenter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.download.kedownloadcenter.DeleteService
import com.youdao.download.kedownloadcenter.R
import com.youdao.download.kedownloadcenter.databinding.ActivityDownloadList1Binding
import com.youdao.download.kedownloadcenter.model.BanXueDownload
import com.youdao.download.kedownloadcenter.model.DownloadListModel
import com.youdao.router.JumpRouterManager
import com.youdao.skrull.SKResourceHelper
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.DateUtils
import com.youdao.tools.Toaster
import com.youdao.ydbase.activity.BaseBindingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadListActivity : BaseBindingActivity() {
    private var mBinding: ActivityDownloadList1Binding? = null
    private var from: String? = null
    private var title: String? = null

    private var adapter: DownloadListAdapter? = null
    /**
     * One list is shared by the activity and every adapter it builds, so clearing, refilling or
     * removing from it here changes what the adapter shows once it is notified.
     */
    private val data = ArrayList<BanXueDownload?>()
    /**
     * One map is reused for every log call, which is why each logging path clears it before
     * filling it.
     */
    private val params = HashMap<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_download_list_1
    }

    override fun readIntent() {
        // May be null; logging sends it as the "unit" parameter and uses "" in that case.
        from = intent.getStringExtra("key_from")
        title = intent.getStringExtra("download_title")
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // Makes the status bar icons dark. API 30 and above uses the insets controller, API 23 to
        // 29 uses the older flag, and lower versions leave the bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        supportActionBar?.hide()
        // onEvent rebuilds the list only after this assignment; before it, mBinding is null.
        mBinding = binding as ActivityDownloadList1Binding
        mBinding?.toolbar?.setTitle(title)
        // The adapter wraps the shared list, which stays empty until onEvent fills it.
        adapter = DownloadListAdapter(data)
        mBinding?.list?.layoutManager = LinearLayoutManager(this)
        mBinding?.list?.adapter = adapter
    }

    override fun setListeners() {

    }

    override fun onStart() {
        super.onStart()
        // A sticky DownloadListModel that was posted before this point is delivered as soon as
        // registration happens.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. The event is removed after it is handled, so a later onStart (for
     * example, after returning from the player) does not reload it. The list already loaded stays
     * in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(model: DownloadListModel) {
        // Replaces the contents in place rather than swapping the list, so any adapter that holds
        // the list stays valid.
        data.clear()
        data.addAll(model.downloadList)

        EventBus.getDefault().removeStickyEvent(model)

        // If the binding is not ready, data is still updated, and the adapter created in
        // initControls shows it because it wraps the same list.
        if (mBinding != null) {
            // A fresh adapter and layout manager are installed instead of calling
            // notifyDataSetChanged, so the scroll position goes back to the top.
            adapter = DownloadListAdapter(data)
            mBinding?.list?.layoutManager = LinearLayoutManager(this)
            mBinding?.list?.adapter = adapter
        }
    }

    inner class DownloadListAdapter(private val downloadList: ArrayList<BanXueDownload?>) : RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_download_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = getData(position)
            if (data == null) {
                return
            }
            holder.mTitle.text = data.lessonTitle
            holder.mSubTitle.setText(data.subLessonTitle)
            // Holders are recycled, so the gap is first made visible again and then hidden only on
            // the last row.
            holder.mGap.visibility = View.VISIBLE
            if (position == itemCount - 1) {
                holder.mGap.visibility = View.GONE
            }
            holder.mDelete.setOnClickListener {
                // Reads the item again at click time through getData. If the list has shrunk since
                // binding, this returns null.
                deleteDownloadItem(getData(position))
            }
            // Clears an article click listener left on a recycled holder. Expired rows and video
            // rows therefore do not respond to taps on the content.
            holder.mContent.setOnClickListener(null)
            // An expireTime of 0 means the item never expires. Otherwise the item is expired once
            // the current timestamp is greater than expireTime; for example, expireTime 1000 and
            // now 1001 counts as expired. Expired rows grey out, hide the button and skip the
            // click setup below.
            if ((0).toLong() != data.expireTime && DateUtils.getNowTimestamp() > data.expireTime) {
                holder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.download_disabled_gray))
                holder.mButton.visibility = View.GONE
                if (data.isCourse) {
                    holder.mSubTitle.text = "视频已过期"
                } else {
                    holder.mSubTitle.text = "文章已过期"
                }
                return
            }
            // The permit flag only changes colours here. The click handlers below still attach and
            // show a no-permission toast when the flag is false.
            if (data.isPermit) {
                holder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.download_text_black))
                holder.mButton.setTextColor(SKResourceHelper.getInstance(mContext).getColorByAttr(com.youdao.skrull.R.attr.yd_color_text_stress))
                holder.mButton.setBackgroundResource(com.youdao.keuirepos.R.drawable.ke_stroke_theme_btn_selector)
            } else {
                holder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.download_disabled_gray))
                holder.mButton.setTextColor(ContextCompat.getColor(mContext, R.color.download_disabled_gray))
                holder.mButton.setBackgroundResource(R.drawable.shape_gray_oval_corner_rect)
            }

            if (data.isCourse == true) {
                //视频
                holder.mButton.visibility = View.VISIBLE
                // A permitted tap logs the play with the lesson id and the "from" value, then
                // hands off to playChild.
                holder.mButton.setOnClickListener { v ->
                    if (data.isPermit == true) {
                        params.clear()
                        params["articleId"] = data.lessonId
                        params["unit"] = from ?: ""
                        YDCommonLogManager.getInstance().logWithActionName(this@DownloadListActivity, "loadCenter_videoPlay", params)
                        playChild(v.context, data)
                    } else {
                        Toaster.showMsg(mContext, mContext.getString(R.string.download_no_permission_text))
                    }
                }
            } else {
                //文章
                holder.mButton.visibility = View.GONE
                // Opening an article needs storage permission. If it is missing, the permission is
                // requested, and on grant the same logging and navigation run.
                holder.mContent.setOnClickListener { v ->
                    if (data.isPermit == true) {
                        val activity = this@DownloadListActivity
                        if (PermissionHelper.hasStoragePermissions(activity)) {
                            params.clear()
                            params["articleId"] = data.lessonId
                            params["unit"] = from ?: ""
                            YDCommonLogManager.getInstance().logWithActionName(activity, "loadCenter_article", params)
                            JumpRouterManager.getInstance().startCSWLocalActivity(v.context, data.courseId, data.downloadUrl, data.lessonId, data.lessonTitle)
                        } else {
                            // Captures the row's data and the tapped view, so the navigation that
                            // follows a grant targets the row that was tapped.
                            PermissionHelper.requestStoragePermission(activity, object : PermissionRequestListener {
                                override fun onGranted(activity: Activity, requestCode: Int) {
                                    params.clear()
                                    params["articleId"] = data.lessonId
                                    params["unit"] = from ?: ""
                                    val activity1 = this@DownloadListActivity
                                    YDCommonLogManager.getInstance().logWithActionName(activity1, "loadCenter_article", params)
                                    JumpRouterManager.getInstance().startCSWLocalActivity(v.context, data.courseId, data.downloadUrl, data.lessonId, data.lessonTitle)
                                }

                                override fun onAsked(activity: Activity, requestCode: Int) {
                                    // Whether the user was asked or refused, the same
                                    // storage-permission toast is shown.
                                    Toaster.showMsg(activity, "请打开存储权限，用于离线下载课程内容")
                                }

                                override fun onDenied(activity: Activity, requestCode: Int) {
                                    Toaster.showMsg(activity, "请打开存储权限，用于离线下载课程内容")
                                }
                            })
                        }
                    } else {
                        Toaster.showMsg(mContext, mContext.getString(R.string.download_no_permission_text))
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return downloadList.size
        }

        private fun getData(position: Int): BanXueDownload? {
            // Returns null for positions past the end. For example, with 3 items, position 3 gives
            // null, which onBindViewHolder treats as "draw nothing".
            return if (position >= downloadList.size) null else downloadList[position]
        }

        /**
         * Plays only the first resource. It returns without any message when that entry is null,
         * and shows a toast when its local URI is empty.
         */
        fun playChild(context: Context?, download: BanXueDownload) {
            if (!download.isCourse) {
                return
            }
            val resource = download.resources[0]
                    ?: return
            val localUri = resource.localUri
            if (TextUtils.isEmpty(localUri)) {
                Toaster.showMsg(context, "下载文件位置出错")
                return
            }
            JumpRouterManager.getInstance().startPlayerActivity(context, localUri, download.lessonTitle, download.courseId, download.lessonId, download.lessonTitle)
        }

        /**
         * Looks up each row's views once so that binding does not search the view tree again.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val mTitle: TextView = itemView.findViewById(R.id.title)
            val mButton: TextView = itemView.findViewById(R.id.tv_btn_play)
            val mContent: RelativeLayout = itemView.findViewById(R.id.relative)
            val mGap: View = itemView.findViewById(R.id.gap)
            val mSubTitle: TextView = itemView.findViewById(R.id.sub_title)
            val mDelete: Button = itemView.findViewById(R.id.btnDelete)

        }
    }

    /**
     * Reused for each deletion. It is cleared first so that each Intent carries only the item just
     * confirmed.
     */
    private val deleteList = ArrayList<BanXueDownload?>()
    /**
     * Asks for confirmation first. Cancel does nothing, and confirm removes the item from the
     * screen and starts DeleteService with it.
     */
    fun deleteDownloadItem(course: BanXueDownload?) {
        val dialog = AlertDialog.Builder(mContext)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    deleteList.clear()
                    deleteList.add(course!!)
                    // Removes the item from the shared list before the service runs, so the row
                    // disappears immediately when the adapter is notified.
                    data.remove(course)
                    val intent = Intent(mContext, DeleteService::class.java)
                    // An ArrayList goes through the Serializable overload of putExtra, so its
                    // elements have to be serializable when the Intent is delivered.
                    intent.putExtra("download_banxue_data", deleteList)
                    startService(intent)
                    adapter?.notifyDataSetChanged()
                }
                .setMessage(mContext.getString(R.string.confirm_delete_course))
                .create()
        dialog.show()
    }

}
