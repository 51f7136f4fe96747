/*
 * Shows a chapter's lessons as pill-shaped rows whose icon, background color, subtitle, progress
 * text and check button all come from AiCourseChapterLesson helpers. One selected lesson, matched
 * by lessonId rather than by reference, draws a selection marker. setSelectedLesson rebinds only
 * the previous and the new selected rows instead of the whole list.
 */
package com.youdao.square.course.player.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.noober.background.drawable.DrawableCreator
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.course.player.databinding.AdapterChapterLessonItemBinding
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.tools.Utils

class AiCourseChapterLessonAdapter : BaseAdapter<AiCourseChapterLesson, AdapterChapterLessonItemBinding>() {


    /**
     * 记录选中课节样式的课节
     */
    var mSelectedLesson: AiCourseChapterLesson? = null

    override fun AdapterChapterLessonItemBinding.onBindingViewHolder(
        bean: AiCourseChapterLesson,
        position: Int
    ) {
        apply {
            ivLessonType.loadImage(placeholder = bean.getTypeResId())
            clContent.background = DrawableCreator.Builder()
                .setCornersRadius(100.pt().toFloat())
                .setSolidColor(bean.getTypeBgColor())
                .build()
            tvTitle.text = bean.title
            tvSubtitle.isVisible = bean.getShowSubtitle()
            tvSubtitle.text = bean.getSubtitle()
            tvProgress.text = bean.getProgressText()
            btnCheck.isVisible = bean.getShowCheckBtn()

            // A living lesson gets a padded white circle with a thin stroke, and its status
            // resource is played as a GIF through Glide; other lessons reset the padding and
            // background, because a recycled view may still carry the living styling.
            if (bean.isLiving()) {
                var padding = if (Utils.isPad(Env.context())) 8.pt() else 12.pt()
                ivStatus.setPadding(padding, padding, padding, padding)
                ivStatus.background = DrawableCreator.Builder()
                    .setCornersRadius(100.pt().toFloat())
                    .setStrokeColor(Color.parseColor("#14000000"))
                    .setStrokeWidth(1.pt().toFloat())
                    .setSolidColor(Color.WHITE)
                    .build()

                Glide.with(ivStatus.context)
                    .asGif()
                    .load(bean.getStatusResId())
                    .into(ivStatus)
            } else {
                ivStatus.setPadding(0, 0, 0, 0)
                ivStatus.background = null
                ivStatus.loadImage(
                    placeholder = bean.getStatusResId()
                )
            }
            // The status icon and the check button never show at the same time.
            ivStatus.isVisible = !btnCheck.isVisible


            viewSelected.isVisible = mSelectedLesson?.lessonId == bean.lessonId
        }
    }


    fun setData(lessonList: MutableList<AiCourseChapterLesson>?, selectedLesson: AiCourseChapterLesson?) {
        // The list is replaced first, so that the index lookups in setSelectedLesson search the
        // new data.
        super.setData(lessonList)
        setSelectedLesson(selectedLesson)
    }


    fun setSelectedLesson(selectedLesson: AiCourseChapterLesson?) {
        val lastSelectedPosition = mSelectedLesson
        this.mSelectedLesson = selectedLesson
        // The old selection is kept before being replaced, so both the old and the new rows can be
        // found by lessonId and rebound, moving the marker.
        notifyItemChanged(getData().indexOfFirst { lastSelectedPosition?.lessonId == it.lessonId })
        notifyItemChanged(getData().indexOfFirst { mSelectedLesson?.lessonId == it.lessonId })
    }

}
