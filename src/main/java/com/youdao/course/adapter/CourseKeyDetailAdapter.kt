/*
 * Shows a course's key points as one flat RecyclerView list in which section rows (LessonKeyItem)
 * and their detail rows (LessonKeyDetail) share the same ArrayList, with the row type chosen by
 * element class. Tapping a section flips its expanded flag and splices its details into or out of
 * the list right after it, then notifies the adapter of that range. Tapping a detail walks back to
 * its section for the lesson ids, opens the live lesson at the detail's time and logs a click
 * event; overdue courses get a toast instead. The star icon passes the row position to an optional
 * delete listener, which does any removal.
 */
package com.youdao.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.course.adapter.CourseKeyDetailAdapter.Companion.CourseKeyDetailHolder
import com.youdao.course.adapter.CourseKeyDetailAdapter.Companion.LessonKeyDetailHolder
import com.youdao.course.adapter.CourseKeyDetailAdapter.Companion.LessonKeyItemHolder
import com.youdao.course.emphasis.R
import com.youdao.course.emphasis.model.LessonKeyData
import com.youdao.course.emphasis.model.LessonKeyDetail
import com.youdao.course.emphasis.model.LessonKeyItem
import com.youdao.router.JumpRouterManager
import com.youdao.tools.Toaster
import com.youdao.tools.Utils
import com.youdao.ydaccount.login.YDUserManager

/**
 * The list is mutated in place by expand and collapse, so its order is section followed by that
 * section's details whenever the section is expanded.
 */
class CourseKeyDetailAdapter(
    private val context: Context,
    private var lessonKeyDataList: ArrayList<LessonKeyData>, private val courseId: String,
    private val isOverdue: Boolean
) : RecyclerView.Adapter<CourseKeyDetailHolder>() {
    /**
     * Stays null until setOnDeleteListener is called; star taps do nothing meanwhile.
     */
    private var onDeleteListener: OnDeleteListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseKeyDetailHolder {
        val view: View
        val holder: CourseKeyDetailHolder
        // The view type from getItemViewType picks both the layout and the holder class.
        if (viewType == TYPE_LESSON_KEY_DETAIL) {
            view = LayoutInflater.from(context).inflate(
                R.layout.view_key_lesson_detail, parent, false
            )
            holder = LessonKeyDetailHolder(view)
        } else {
            view = LayoutInflater.from(context).inflate(
                R.layout.view_key_lesson_section, parent, false
            )
            holder = LessonKeyItemHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return lessonKeyDataList.size
    }

    override fun onBindViewHolder(holder: CourseKeyDetailHolder, position: Int) {
        // This position is captured by the click lambdas below, so it stays as of this bind until
        // the row is bound again.
        val adapterPosition = holder.adapterPosition
        if (holder is LessonKeyItemHolder) {
            // The cast holds because getItemViewType gives this holder type only to elements that
            // are not LessonKeyDetail.
            val lessonKeyItem = lessonKeyDataList[adapterPosition] as LessonKeyItem?
            if (lessonKeyItem != null) {
                holder.itemView.findViewById<TextView>(R.id.tv_key_course_section).text =
                    lessonKeyItem.getLessonName()
                if (lessonKeyItem.isExpanded()) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_arrow)
                        .setImageResource(R.drawable.ic_arrow_expanded)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_arrow)
                        .setImageResource(R.drawable.ic_arrow_unexpanded)
                }
                holder.itemView.setOnClickListener(View.OnClickListener {

                    lessonKeyItem.setExpanded(!lessonKeyItem.isExpanded())
                    if (lessonKeyItem.isExpanded()) {
                        holder.itemView.findViewById<ImageView>(R.id.iv_arrow)
                            .setImageResource(R.drawable.ic_arrow_expanded)
                        // Example: [A, B] with A holding details d1 and d2 and A at index 0; the
                        // details go in at index 1, giving [A, d1, d2, B] and an inserted range of
                        // (1, 2).
                        val detailIndex =
                            lessonKeyDataList.indexOf(lessonKeyItem)
                        lessonKeyDataList.addAll(
                            detailIndex + 1,
                            lessonKeyItem.getDetail()
                        )
                        notifyItemRangeInserted(
                            detailIndex + 1,
                            lessonKeyItem.getDetail().size
                        )
                        // Rows after the insert point have shifted, and their click lambdas hold
                        // old positions, so they are rebound to refresh them.
                        notifyItemRangeChanged(detailIndex + 1, getItemCount())
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.iv_arrow)
                            .setImageResource(R.drawable.ic_arrow_unexpanded)
                        // Removes every element equal to one of the details, which closes the
                        // block that expanding inserted after this section.
                        lessonKeyDataList.removeAll(
                            lessonKeyItem.getDetail()
                        )
                        // Computed after removal, so this is the first index the details occupied;
                        // for [A, d1, d2, B] it becomes [A, B], detailIndex 1, removed range (1,
                        // 2).
                        val detailIndex: Int =
                            lessonKeyDataList.indexOf(lessonKeyItem) + 1
                        notifyItemRangeRemoved(
                            detailIndex,
                            lessonKeyItem.getDetail().size
                        )
                        notifyItemRangeChanged(detailIndex, getItemCount())
                    }
                })
            }
        } else if (holder is LessonKeyDetailHolder) {
            val detailsItem =
                lessonKeyDataList[adapterPosition] as LessonKeyDetail?
            if (detailsItem != null) {
                holder.itemView.findViewById<TextView>(R.id.tv_begin_time).text =
                    Utils.second2String(detailsItem.getTime() / 1000)
                holder.itemView.findViewById<ImageView>(R.id.iv_key_star)
                    .setOnClickListener(View.OnClickListener {
                        // Only reports the position; removing the row is left to the listener.
                        if (onDeleteListener != null) {
                            onDeleteListener!!.onDelete(adapterPosition)
                        }
                    })
                holder.itemView.findViewById<TextView>(R.id.tv_key_title).text = detailsItem.getContent()
                holder.itemView.setOnClickListener(View.OnClickListener {
                    if (isOverdue) {
                        showOverDue()
                        return@OnClickListener
                    }
                    // Detail rows hold no lesson, live or group ids, so the nearest section above
                    // supplies them.
                    val item = getKeyItem(adapterPosition)
                    if (item != null && item is LessonKeyItem) {
                        JumpRouterManager.getInstance().startLiveActivity(
                            courseId, item.lessonId, item.liveId,
                            item.groupId.toString(), detailsItem.getTime(), 0
                        )
                        // clickStar is false here, so the event logged is singleCourseFocusClick.
                        logKeyDetail(
                            false, courseId, item.lessonId, item.liveId,
                            YDUserManager.getInstance(context)
                                .getUserId(),
                            detailsItem.getId()
                        )
                    }
                })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a LessonKeyDetail is treated as a section row.
        return if (lessonKeyDataList[position] is LessonKeyDetail) TYPE_LESSON_KEY_DETAIL else TYPE_LESSON_KEY_ITEM
    }

    private fun showOverDue() {
        Toaster.showMsg(
            context,
            context.getString(R.string.key_course_expired)
        )
    }

    /**
     * Sends one analytics event on the myFocus page; clickStar picks unmarkedBtnClick when true,
     * otherwise singleCourseFocusClick.
     */
    fun logKeyDetail(
        clickStar: Boolean,
        courseId: String?,
        lessonId: String?,
        liveId: String?,
        userId: String?,
        keyId: Int
    ) {
        val map: MutableMap<String, String?> = HashMap()
        map["page"] = "myFocus"
        map["courseId"] = courseId
        map["lessonId"] = lessonId
        map["liveId"] = liveId
        map["userId"] = userId
        map["focusId"] = keyId.toString() + ""
        val event = if (clickStar) "unmarkedBtnClick" else "singleCourseFocusClick"
        YDCommonLogManager.getInstance().logWithActionName(context, event, map)
    }

    // Walks back from a detail row to the section item it belongs to.
    fun getKeyItem(position: Int): LessonKeyData {
        var position = position
        // Index 0 is never tested: example [A, d1, d2] from position 2 checks d2, then d1, and the
        // loop ends, returning A from the line below.
        while (position > 0) {
            if (lessonKeyDataList[position] is LessonKeyItem) {
                return lessonKeyDataList[position]
            }
            position--
        }
        // Reached when no section is found above index 0; the element at index 0 is returned
        // whatever its type, and the caller checks it with is LessonKeyItem.
        return lessonKeyDataList[position]
    }

    fun setOnDeleteListener(listener: OnDeleteListener?) {
        this.onDeleteListener = listener
    }

    /**
     * onDelete gets the position captured when the row was last bound.
     */
    interface OnDeleteListener {
        fun onDelete(position: Int)
    }

    companion object {
        /**
         * Shared by getItemViewType and onCreateViewHolder to match element class to layout.
         */
        const val TYPE_LESSON_KEY_ITEM = 0
        const val TYPE_LESSON_KEY_DETAIL = 1

        /**
         * The holders carry no view fields, so every bind looks its views up through findViewById.
         */
        abstract class CourseKeyDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class LessonKeyDetailHolder(itemView: View) : CourseKeyDetailHolder(itemView)
        class LessonKeyItemHolder(itemView: View) : CourseKeyDetailHolder(itemView)
    }
}
