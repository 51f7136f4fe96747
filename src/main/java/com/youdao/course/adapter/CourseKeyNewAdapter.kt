/*
 * Shows course key items in a RecyclerView, one swipe-menu row per item. Binding fills the course
 * name and shows an expired icon. It allows swiping to reveal the delete button only for overdue
 * items. Tapping the section opens the detail screen when the course id is non-empty. Tapping
 * delete hands the row's position to the listener set through setOnDeleteListener, and the adapter
 * itself never changes courseKeyItemList.
 */
package com.youdao.course.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youdao.course.adapter.CourseKeyNewAdapter.Companion.CourseKeyItemHolder
import com.youdao.course.emphasis.CourseKeyDetailActivity
import com.youdao.course.emphasis.R
import com.youdao.course.emphasis.model.CourseKeyItem
import com.youdao.keuirepos.layout.SwipeMenuLayout

class CourseKeyNewAdapter(
    private val context: Context,
    private var courseKeyItemList: ArrayList<CourseKeyItem>
) : RecyclerView.Adapter<CourseKeyItemHolder>() {
    /**
     * Stays null until setOnDeleteListener is called, and delete taps are ignored while it is
     * null.
     */
    private var deleteListener: OnDeleteListener? = null
    /**
     * Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseKeyItemHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_course_key_deletable, parent, false)
        return CourseKeyItemHolder(view)
    }

    override fun getItemCount(): Int {
        return courseKeyItemList.size
    }

    override fun onBindViewHolder(holder: CourseKeyItemHolder, position: Int) {
        // The delete click handler reads the current position when tapped.
        val adapterPosition = holder.adapterPosition
        // The item is looked up by holder.adapterPosition instead of the position parameter.
        val item = courseKeyItemList[adapterPosition]
        // Swiping is turned off for every row first, so a recycled holder that last showed an
        // overdue item cannot keep swiping for a non-overdue one. Only the overdue branch turns it
        // back on.
        if (null != holder.itemView.findViewById<View>(R.id.lay_swipe) as SwipeMenuLayout?) {
            (holder.itemView
                .findViewById<View>(R.id.lay_swipe) as SwipeMenuLayout).setSwipeEnable(false)
        }
        (holder.itemView.findViewById<View>(R.id.tv_key_course_section) as TextView).text =
            item.getCourseName()

        // Both branches set the icon's visibility, so a recycled row never keeps a stale expired
        // icon.
        if (item.isIsOverdue()) {
            holder.itemView.findViewById<View>(R.id.layout_course_key_section)
                .findViewById<ImageView>(R.id.iv_remind).visibility =
                View.VISIBLE
            holder.itemView.findViewById<View>(R.id.layout_course_key_section)
                .findViewById<ImageView>(R.id.iv_remind)
                .setImageResource(R.drawable.icon_key_course_expire)
            if (null != holder.itemView.findViewById<View>(R.id.lay_swipe) as SwipeMenuLayout?) {
                (holder.itemView
                    .findViewById<View>(R.id.lay_swipe) as SwipeMenuLayout).setSwipeEnable(true)
            }
        } else {
            holder.itemView.findViewById<View>(R.id.layout_course_key_section)
                .findViewById<ImageView>(R.id.iv_remind).visibility =
                View.GONE
        }
        holder.itemView.findViewById<View>(R.id.layout_course_key_section)
            .setOnClickListener(View.OnClickListener {
                // TextUtils.isEmpty is true for null as well as "", so neither opens the detail
                // screen.
                if (!TextUtils.isEmpty(item.getCourseId())) {
                    CourseKeyDetailActivity.start(
                        context,
                        item.getCourseId(),
                        item.getCourseName(),
                        item.isIsOverdue()
                    )
                }
            })
        holder.itemView.findViewById<View>(R.id.btn_delete)
            .setOnClickListener(View.OnClickListener {
                // After earlier rows are removed, this row's index can change without a rebind.
                // NO_POSITION (-1), for example while the row is being removed, is skipped.
                val currentPosition = holder.adapterPosition
                if (deleteListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // The listener gets the position at click time and is responsible for
                    // removing the row.
                    deleteListener!!.onDelete(currentPosition)
                }
            })
    }

    fun setOnDeleteListener(onDeleteListener: OnDeleteListener?) {
        deleteListener = onDeleteListener
    }

    interface OnDeleteListener {
        fun onDelete(pos: Int)
    }

    companion object {
        /**
         * The holder keeps no view references, so onBindViewHolder calls findViewById on every
         * bind.
         */
        class CourseKeyItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
