/*
 * Feeds an expandable list from a flat list of TaskFlatModel groups, each group's children being
 * its simpleUserResults entries. Every group lookup goes through getGroup, which checks the range,
 * so child counts and header text fall back to null or zero for bad positions. Rows are recycled
 * through convertView, with a view holder kept in each view's tag. Tapping a child opens
 * TaskAnswerActivity in history mode with that task's ids, the group date and its one-based place
 * in the group.
 */
package com.youdao.ydimtask.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.youdao.ydimtask.R
import com.youdao.ydimtask.activity.TaskAnswerActivity
import com.youdao.ydimtask.model.taskhistory.SimpleUserResult
import com.youdao.ydimtask.model.taskhistory.TaskFlatModel

/**
 * 任务历史 adapter
 * 复杂数据结构，转模型后平铺展示
 */
class TaskHistoryAdapter(val teamId: String?) : BaseExpandableListAdapter() {

    private var mData: ArrayList<TaskFlatModel> = arrayListOf()

    fun setData(data: ArrayList<TaskFlatModel>?) {
        // A null or empty list keeps whatever was shown before instead of clearing it.
        if (data.isNullOrEmpty()) return
        mData = data
    }

    override fun getGroup(groupPosition: Int): TaskFlatModel? {
        // Positions outside the list, negatives included, give null instead of throwing; with
        // three groups, position 3 returns null.
        return if (groupPosition in 0 until mData.size) mData[groupPosition] else null
    }

    override fun getChild(groupPosition: Int, childPosition: Int): SimpleUserResult? {
        // A missing group or a null result list makes the child null, which the holder and click
        // handler tolerate.
        return getGroup(groupPosition)?.simpleUserResults?.get(childPosition)
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(R.layout.adapter_task_history_group, null)
        // A recycled view brings its holder in the tag; a newly inflated view gets a new holder,
        // which is stored back in the tag below.
        val holder = (view.tag as? GroupViewHolder) ?: GroupViewHolder(view)
        holder.setData(getGroup(groupPosition))
        view.tag = holder
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(R.layout.adapter_task_history_child, null)
        val holder = (view.tag as? ChildViewHolder) ?: ChildViewHolder(view)
        val child = getChild(groupPosition, childPosition)
        holder.setData(child, childPosition)
        // The listener is replaced on every bind so a recycled row opens the child it now shows;
        // the second of five children passes index 2 and total 5.
        view.setOnClickListener {
            val group = getGroup(groupPosition)
            TaskAnswerActivity.startFromHistory(view.context,
                    teamId, child?.questionId, child?.quizId,
                    group?.date, childPosition + 1, getChildrenCount(groupPosition),
                    true)
        }

        // Both dividers are set on every bind because a recycled row may keep the state of another
        // position; the thick one marks the end of a group.
        if (isLastChild) {
            holder.thickDivider?.visibility = View.VISIBLE
            holder.thinDivider?.visibility = View.GONE
        } else {
            holder.thickDivider?.visibility = View.GONE
            holder.thinDivider?.visibility = View.VISIBLE
        }
        view.tag = holder
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroup(groupPosition)?.simpleUserResults?.size ?: 0
    }

    override fun getGroupCount(): Int {
        return mData.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    inner class GroupViewHolder(private val view: View) {
        var time: TextView? = null
        var number: TextView? = null

        init {
            time = view.findViewById(R.id.time)
            number = view.findViewById(R.id.number)
        }

        fun setData(data: TaskFlatModel?) {
            time?.text = data?.date
            // The header shows how many children the group has, e.g. three results give "共3个任务".
            number?.text = "共${data?.simpleUserResults?.size}个任务"
        }
    }

    inner class ChildViewHolder(view: View) {
        var tag: TextView? = null
        var name: TextView? = null
        var status: TextView? = null
        var thickDivider: View? = null
        var thinDivider: View? = null

        init {
            tag = view.findViewById(R.id.tag)
            name = view.findViewById(R.id.name)
            status = view.findViewById(R.id.status)
            thickDivider = view.findViewById(R.id.divider_thick)
            thinDivider = view.findViewById(R.id.divider_thin)

        }

        fun setData(data: SimpleUserResult?, position: Int) {

            // Task labels are one-based, so child 0 shows "任务1".
            tag?.text = "任务${position + 1}"
            name?.text = data?.questionPattern?.cname

            //未参与,那么正确率就是个虚数 只显示未参与
            val statusStr = when {
                "NOT_INVOLVED" == data?.resultState -> "未参与"
                // NOT_INVOLVED is checked first, so it wins over any pattern; word_translation
                // shows the right count, translation shows accuracy, and other patterns get blank
                // spaces.
                data?.questionPattern?.desc == "word_translation" -> "答对" + data?.rightNumber + "个"
                data?.questionPattern?.desc == "translation" -> "准确率" + data?.accuracy + "%"
                else -> "  "
            }

            status?.text = statusStr
        }
    }
}
