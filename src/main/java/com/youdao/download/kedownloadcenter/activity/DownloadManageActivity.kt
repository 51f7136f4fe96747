/*
 * Shows the downloaded lessons passed in through the intent as an expanded, checkable list and
 * deletes the ticked ones after the user confirms. readIntent must fill mCourses before
 * initControls runs, because initControls uses it to choose between the empty view and building a
 * DownloadManageAdapter. The adapter keeps each lesson's isSelected flag and reports the
 * whole-list state back through OnCheckListener, which keeps the select-all box in step. Deletion
 * trims mCourses, rebinds the adapter and hands the removed lessons to DeleteService. The screen
 * is registered on EventBus from initControls until onDestroy.
 */
package com.youdao.download.kedownloadcenter.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.youdao.download.kedownloadcenter.DeleteService
import com.youdao.download.kedownloadcenter.R
import com.youdao.download.kedownloadcenter.adapter.DownloadManageAdapter
import com.youdao.download.kedownloadcenter.databinding.ActivityDownloadManageBinding
import com.youdao.download.kedownloadcenter.model.BanXueDownload
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.router.JumpRouterManager
import com.youdao.ydbase.activity.BaseBindingActivity
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DownloadManageActivity : BaseBindingActivity() {

    private var mBinding: ActivityDownloadManageBinding?= null
    private var adapter: DownloadManageAdapter ?= null
    /**
     * The same list object is passed to the adapter, which writes the isSelected flags that the
     * delete button reads here.
     */
    private var mCourses: ArrayList<BanXueDownload>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_download_manage
    }

    override fun readIntent() {
        try {
            val arr = intent.getSerializableExtra("download_banxue_data")
            // If the extra is missing, the cast of null to a non-null list throws, the catch
            // swallows it, and mCourses stays null, so the empty view is shown.
            mCourses = arr as ArrayList<BanXueDownload>
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun expandAll() {
        // Groups start collapsed, so each one is opened; with no adapter the count is 0 and
        // nothing happens.
        for (i in 0 until (adapter?.groupCount?: 0)) {
            mBinding?.list?.expandGroup(i)
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding = binding as ActivityDownloadManageBinding
        // A null or empty list only shows the empty view and builds no adapter, so select-all and
        // delete later act on no adapter.
        if ((mCourses?.size?: 0) <= 0) {
            mBinding?.empty?.visibility = View.VISIBLE
        } else {
            adapter = DownloadManageAdapter(mContext, mCourses?: arrayListOf())
            adapter?.setOnCheckListener(object : DownloadManageAdapter.OnCheckListener {
                override fun toggle(checked: Boolean) {
                    // The box is flipped only when it differs, because toggle() inverts the state
                    // rather than setting it.
                    if (checked != mBinding?.ctSelectAll?.isChecked) {
                        mBinding?.ctSelectAll?.toggle()
                    }
                }

            })
            mBinding?.list?.setAdapter(adapter)
            expandAll()
        }
    }

    override fun setListeners() {
        mBinding?.tvGoMyCourse?.setOnClickListener {
            JumpRouterManager.getInstance().startMainActivityToFragment(1)
        }
        mBinding?.ctSelectAll?.setOnClickListener {
            // The new state passed in is the opposite of the box's current state. For example, an
            // unchecked box sends checkAll(true), and the adapter's listener callback then flips
            // the box to checked.
            adapter?.checkAll(mBinding?.ctSelectAll?.isChecked == false)
        }
        mBinding?.tvDelete?.setOnClickListener {
            val deleteList = ArrayList<BanXueDownload>()
            if (!EmptyUtils.isEmpty(mCourses)) {
                for (course in mCourses!!) {
                    if (course.isSelected) {
                        deleteList.add(course)
                    }
                }
            }
            if (deleteList.size <= 0) {
                Toast.makeText(mContext, "您还没有勾选课程哦", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else {
                // Nothing is removed until the positive button is pressed; cancel leaves the
                // selection as it is.
                val dialog = AlertDialog.Builder(mContext)
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm) { _: DialogInterface?, _: Int -> delete(deleteList) }
                    .setMessage(mContext.getString(R.string.confirm_delete_courses)).create()
                dialog.show()
            }
        }

    }

    private fun delete(deleteList: ArrayList<BanXueDownload>) {
        // Drop the deleted courses from the list, then let DeleteService remove their files
        mCourses = (mCourses ?: ArrayList<BanXueDownload>()).minus(deleteList) as ArrayList<BanXueDownload>
        val intent = Intent(mContext, DeleteService::class.java)
        // The removed lessons travel under the same key that readIntent reads.
        intent.putExtra("download_banxue_data", deleteList as Serializable)
        mContext.startService(intent)

        // Once every lesson is deleted, the empty view is shown.
        if ((mCourses?.size ?: 0) <= 0) {
            mBinding?.empty?.visibility = View.VISIBLE

        } else {
            adapter?.setData(mCourses ?: arrayListOf())
            expandAll()
        }
    }

    /**
     * Receives every String posted on the default EventBus; only "delete_finish" closes the
     * screen.
     */
    @Subscribe
    fun onEvent(event: String) {
        if (event == "delete_finish") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initControls so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }
}
