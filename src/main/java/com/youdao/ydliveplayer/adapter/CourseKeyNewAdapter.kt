/*
 * Shows a list of course key points in a RecyclerView, one row per CourseKeyNew, with time, title,
 * duration, a star and a video icon. Rows read keyList, and the row at checkedPosition gets
 * highlight colors and an animated icon. Landscape or portrait, fixed when the adapter is built,
 * picks the other colors and icons. Taps on a row or its star go to the listener set through
 * setKeyFrameClickListener. toggleList collapses or expands by moving every item between keyList
 * and collapseList.
 */
package com.youdao.ydliveplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.adapter.CourseKeyNewAdapter.Companion.CourseKeyNewViewHolder
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyNewItemBinding
import com.youdao.ydliveplayer.fragment.BaseCourseKeyFragment
import com.youdao.ydliveplayer.model.CourseKeyNew
import com.youdao.ydliveplayer.utils.Utils

class CourseKeyNewAdapter(private val mContext: Context, private val isLand: Boolean) :
    RecyclerView.Adapter<CourseKeyNewViewHolder>() {
    private var mKeyFrameClickListener: BaseCourseKeyFragment.OnKeyFrameClickListener? = null
    private val keyList: ArrayList<CourseKeyNew> = ArrayList()
    /**
     * Holds the rows hidden by a collapse until the next expand puts them back.
     */
    private val collapseList: ArrayList<CourseKeyNew> = ArrayList()
    /**
     * Index into keyList of the highlighted row, or -1 for none; setting it does not redraw rows
     * by itself, so a notify call has to follow.
     */
    var checkedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseKeyNewViewHolder {
        val binding = FragmentCourseKeyNewItemBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return CourseKeyNewViewHolder(binding, isLand)
    }

    override fun getItemCount(): Int {
        return keyList.size
    }

    override fun onBindViewHolder(holder: CourseKeyNewViewHolder, position: Int) {
        val ckn = keyList[position]
        // The first row has no dash above it; other rows set it back to visible because a recycled
        // holder may still have it hidden.
        if (position == 0) holder.itemBinding.topDash.setVisibility(View.INVISIBLE)
        else holder.itemBinding.topDash.setVisibility(View.VISIBLE)

        setColorAndImage(position, holder)
        // Each branch sets the star image, so a recycled holder never keeps a star from an earlier
        // row.
        if (ckn.isIsCollected) holder.itemBinding.ivKeyStar.setImageResource(R.drawable.ic_star_org)
        else holder.itemBinding.ivKeyStar.setImageResource(if (isLand) R.drawable.ic_star_gray_land else R.drawable.ic_star_gray)
        holder.itemBinding.tvKeyTitle.text = ckn.emphasisInfo.content
        holder.itemBinding.tvDuration.text = ckn.emphasisInfo.duration
        // Dividing by 1000 turns a time of 95000 into 95 before it goes to Utils.second2String.
        holder.itemBinding.tvKeyTime.text = Utils.second2String((ckn.emphasisInfo.time / 1000).toInt())

        // A tap before any listener is set does nothing, because of the safe call.
        holder.itemBinding.llKeyCourse.setOnClickListener { view: View? ->
            mKeyFrameClickListener?.onPreviewClick(
                ckn.emphasisInfo.time, ckn.emphasisInfo.id
            )
        }
        // Passes the position captured at bind time together with the item.
        holder.itemBinding.ivKeyStar.setOnClickListener { view: View? ->
            mKeyFrameClickListener?.onMarkClick(
                position, ckn
            )
        }
    }

    /**
     * Both branches set the dot, all three text colors and the video icon, so a recycled row keeps
     * nothing from its last state.
     */
    private fun setColorAndImage(position: Int, holder: CourseKeyNewViewHolder) {
        var textColor = 0
        if (position == checkedPosition) {
            textColor = ContextCompat.getColor(mContext, R.color.course_key_text)
            holder.itemBinding.keyDot.setBackground(
                ContextCompat.getDrawable(
                    mContext, R.drawable.shape_key_dot_check
                )
            )
            holder.itemBinding.tvKeyTime.setTextColor(textColor)
            holder.itemBinding.tvDuration.setTextColor(textColor)
            holder.itemBinding.tvKeyTitle.setTextColor(textColor)
            // Only the checked row loads the icon through Glide as an animated GIF; the other rows
            // use a plain image resource.
            Glide.with(mContext).asGif().load(R.drawable.ic_video_rectangle)
                .into(holder.itemBinding.ivVideo)
        } else {
            val color = ContextCompat.getColor(
                mContext, if (isLand) R.color.ke_white else R.color.key_course_item_title_black
            )
            holder.itemBinding.keyDot.setBackground(
                ContextCompat.getDrawable(
                    mContext, R.drawable.shape_key_dot
                )
            )
            holder.itemBinding.tvKeyTime.setTextColor(color)
            holder.itemBinding.tvDuration.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.key_course_item_duration_gray
                )
            )
            holder.itemBinding.tvKeyTitle.setTextColor(color)
            holder.itemBinding.ivVideo.setImageResource(if (isLand) R.drawable.ic_key_video_land else R.drawable.ic_key_video)
        }
    }

    /**
     * Appends to the items already there rather than replacing them, then redraws the whole list.
     */
    fun setCourseKeys(courseKeys: ArrayList<CourseKeyNew>) {
        keyList.addAll(courseKeys)
        notifyDataSetChanged()
    }

    fun setKeyFrameClickListener(keyFrameClickListener: BaseCourseKeyFragment.OnKeyFrameClickListener) {
        mKeyFrameClickListener = keyFrameClickListener
    }

    /**
     * Calling it twice with the same value changes nothing the second time, because the source
     * list is already empty. Items added while collapsed come before the restored ones on expand.
     */
    fun toggleList(doExpand: Boolean) {
        if (doExpand) {
            keyList.addAll(collapseList)
            collapseList.clear()
        } else {
            collapseList.addAll(keyList)
            keyList.clear()
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Keeps the generated binding and passes the orientation flag into it, so the layout's own
         * bindings can follow it.
         */
        class CourseKeyNewViewHolder(keyItemBinding: FragmentCourseKeyNewItemBinding, isLand: Boolean) :
            RecyclerView.ViewHolder(keyItemBinding.getRoot()) {
            var itemBinding: FragmentCourseKeyNewItemBinding

            init {
                itemBinding = keyItemBinding
                keyItemBinding.setLandScape(isLand)
            }
        }
    }
}
