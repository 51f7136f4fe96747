/*
 * Turns a flat list of downloaded lessons into an expandable list. Each course title becomes one
 * group, and each lesson under it becomes one child with a toggle. initData builds three
 * structures from the source list: titleList holds the group order, courseMap holds the lessons
 * per title, and titleCheckMap holds each group's checked flag. setData reruns initData whenever
 * the list changes. Tapping a child writes that lesson's isSelected and then recomputes the group
 * flag. Tapping a group pushes its state to every lesson in it. Both paths report to the
 * OnCheckListener whether every group is checked, then redraw with notifyDataSetChanged.
 */
package com.youdao.download.kedownloadcenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import com.youdao.download.kedownloadcenter.R
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadManageGroupBinding
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadManagerChildBinding
import com.youdao.download.kedownloadcenter.model.BanXueDownload

class DownloadManageAdapter(context: Context, courseList: ArrayList<BanXueDownload>): BaseExpandableListAdapter() {

    private val courseMap = HashMap<String, ArrayList<BanXueDownload>>()
    private val titleList = ArrayList<String>()
    /**
     * The adapter keeps this same list object, not a copy, and writes isSelected on its items.
     * Lessons with a blank title stay in this list but belong to no group.
     */
    private var downloadedCourses: ArrayList<BanXueDownload> = courseList
    /**
     * A title maps to true only after its group was toggled on, or after every one of its lessons
     * was selected.
     */
    private val titleCheckMap = HashMap<String, Boolean>()
    private var mContext: Context = context
    private var mCheckListener: OnCheckListener?= null
    inner class GroupHolder(view: View, val position: Int){
        val binding: AdapterDownloadManageGroupBinding? = DataBindingUtil.bind(view)
    }
    inner class ChildHolder(view: View, val groupPos: Int, val childPos: Int){
        val binding: AdapterDownloadManagerChildBinding? = DataBindingUtil.bind(view)
    }


    init {
        initData()
    }

    // Groups the lessons by course title; lessons without a title are skipped
    private fun initData() {
        if (downloadedCourses.size <= 0) {
            return
        }
        titleList.clear()
        courseMap.clear()
        titleCheckMap.clear()
        for (download in downloadedCourses) {
            // Each lesson, including the skipped blank-titled ones, is deselected here, so any
            // rebuild clears all selection.
            download.isSelected = false
            if (download.courseTitle.isNullOrBlank()) {
                continue
            }
            // Groups appear in the order their titles are first seen. For example, titles A, B, A
            // give groups [A, B], and A holds two lessons.
            if (!titleList.contains(download.courseTitle)) {
                courseMap[download.courseTitle] = ArrayList<BanXueDownload>()
                titleList.add(download.courseTitle)
                titleCheckMap[download.courseTitle] = false
            }
            courseMap[download.courseTitle]?.add(download)
        }
    }

    fun setData(list: ArrayList<BanXueDownload>) {
        downloadedCourses = list

        initData()
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): BanXueDownload? {
        val title = getGroup(groupPosition)
        val children = courseMap[title]
        if (children != null && childPosition < children.size) return children[childPosition]
        return null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The child id is the lesson's index in the source list. If the lookup finds nothing,
        // indexOf gives -1.
        return downloadedCourses.indexOf(getChild(groupPosition, childPosition)).toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ChildHolder
        val tag = convertView?.tag
        // A recycled view is reused only when its tag is a ChildHolder. The holder's stored
        // positions are not refreshed on reuse, so binding reads the method parameters instead.
        if (tag !is ChildHolder) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_download_manager_child, parent, false)
            holder = ChildHolder(convertView, groupPosition, childPosition)
            convertView?.tag = holder

        } else {
            holder = tag
        }
        val item = getChild(groupPosition, childPosition) ?: return convertView!!
        // The radio is toggled only when it disagrees with the lesson's isSelected, which keeps a
        // recycled row in step with the model.
        if (holder.binding?.radio?.isChecked != item.isSelected) {
            holder.binding?.radio?.toggle()
        }
        holder.binding?.radio?.text = item.lessonTitle
        // The gap view is hidden under the last child of each group.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.binding?.gap?.visibility = View.GONE

        } else {
            holder.binding?.gap?.visibility = View.VISIBLE
        }
        // Course items get the video label and all others get the article label; either way the
        // label is followed by the formatted total size.
        if (item.isCourse) {
            holder.binding?.size?.text = ("视频" + "   " + DownloadNewAdapter.getSizeText(item.totalSize))

        } else {
            holder.binding?.size?.text = ("文章" + "   " + DownloadNewAdapter.getSizeText(item.totalSize))
        }
        // The listener is replaced on every bind so that it captures this row's lesson and group.
        // The radio is flipped first, and its new state is then copied into the lesson.
        holder.binding?.root?.setOnClickListener {
            holder.binding?.radio?.toggle()
            item.isSelected = holder.binding?.radio?.isChecked == true

            checkToggleGroup(groupPosition)
        }
        return convertView!!
    }

    /**
     * Any unselected lesson sets the group flag to false. For example, lessons selected as true,
     * false leave the group unchecked. Both branches then report the overall state and redraw.
     */
    private fun checkToggleGroup(groupPosition: Int) {
        val title: String = getGroup(groupPosition)
        val children = courseMap[title]
        if (children != null) {
            for (item in children) {
                if (!item.isSelected) {
                    titleCheckMap[title] = false
                    checkToggleAll()
                    notifyDataSetChanged()
                    return
                }
            }
            titleCheckMap[title] = true
            checkToggleAll()
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike the other paths, this passes checked straight to the listener instead of recomputing
     * it from the groups.
     */
    fun checkAll(checked: Boolean) {
        for (download in downloadedCourses) {
            if (download.courseTitle.isNullOrBlank()) {
                continue
            }
            download.isSelected = checked
        }
        titleCheckMap.keys.forEach {
            titleCheckMap[it] = checked
        }
        mCheckListener?.toggle(checked)
        notifyDataSetChanged()
    }

    /**
     * Reports false at the first unchecked group. With no groups the loop never runs, so it
     * reports true.
     */
    private fun checkToggleAll() {
        titleCheckMap.values.forEach {
            if (!it) {
                mCheckListener?.toggle(false)
                return
            }
        }
        mCheckListener?.toggle(true)
    }

    fun setOnCheckListener(listener: OnCheckListener) {
        mCheckListener = listener
    }

    /**
     * Sets the group flag and every lesson in the group to b, then reports the overall state and
     * redraws.
     */
    private fun toggleGroup(title: String, b: Boolean) {
        titleCheckMap[title] = b
        val children = courseMap[title]
        children?.forEach {
            it.isSelected = b
        }
        checkToggleAll()
        notifyDataSetChanged()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
         return courseMap[getGroup(groupPosition)]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): String {
        // Throws if groupPosition is outside titleList.
        return titleList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: GroupHolder
        val tag = convertView?.tag

        if (tag !is GroupHolder) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_download_manage_group, parent, false)
            holder = GroupHolder(convertView, groupPosition)
            convertView?.tag = holder
        } else {
            holder = tag
        }
        val title: String = getGroup(groupPosition)
        holder.binding?.radio?.text = title
        // Syncs the group radio with titleCheckMap by toggling only on a mismatch.
        if (holder.binding?.radio?.isChecked != titleCheckMap[title]) {
            holder.binding?.radio?.toggle()
        }
        holder.binding?.root?.setOnClickListener {
            // The radio is flipped before toggleGroup reads it, so the new checked state is what
            // gets applied to the group.
            holder.binding?.radio?.toggle()
            toggleGroup(title, holder.binding?.radio?.isChecked == true)
        }
        return convertView!!
    }

    /**
     * Group ids are positions and child ids are list indexes, so both change whenever the data
     * does.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    interface OnCheckListener{
        fun toggle(checked: Boolean)
    }

}
