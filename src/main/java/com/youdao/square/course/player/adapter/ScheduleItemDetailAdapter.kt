/*
 * Renders a course's schedule entries either as list rows or as a three-column video grid,
 * depending on isVideoList. Each bind picks a type icon from the entry's type and shows the
 * subtitle only when allowed. It styles the action button from the label that getBtnText returns,
 * so that label text is the only input to the button's selection state and colour. Taps pass the
 * whole current list plus the tapped entry to CourseUtils.clickScheduleItem. setFilterData drops
 * entries whose show() is false before handing the list on.
 */
package com.youdao.square.course.player.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.AdapterScheduleItemDetailItemBinding
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.utils.CourseUtils

class ScheduleItemDetailAdapter(private val isVideoList: Boolean = false) : BaseAdapter<Schedule, AdapterScheduleItemDetailItemBinding>(){

    override fun AdapterScheduleItemDetailItemBinding.onBindingViewHolder(
        bean: Schedule,
        position: Int
    ) {
        apply {
            //type:课程讲义选项卡类型 0: 直播; 1 : 录播视频; 2 : 班级云考试; 6: 在线测试 （型录播视频,与班级云考试,在线测试）; 7 : 弹窗打开页面
            val typeIcon = when(bean.type){
                0 -> {
                    R.drawable.ic_course_item_live_type
                }
                1 -> {
                    R.drawable.ic_course_item_video_type
                }
                2,6 -> {
                    R.drawable.ic_course_item_test_type
                }
                7 -> {
                    R.drawable.ic_course_item_alert_dialog
                }
                else -> {
                    -1
                }
            }
            ivScheduleItemType.loadImage(resId = typeIcon)
            tvTitle.text = bean.title

            tvSubtitle.text = bean.subTitle
            tvSubtitle.isVisible = showSubtitle(bean.type,bean.subTitle)

            btnOperation.text = bean.getBtnText()
            // Selection and colour are read back from the label just assigned, so they follow
            // whatever getBtnText returned; both helpers below must list the same labels to stay
            // in step.
            btnOperation.isSelected = isSelected(btnOperation.text.toString())
            btnOperation.setTextColor(getTextColor(btnOperation.text.toString()))

            ivCourseLiving.loadImage(resId = R.drawable.ic_square_course_living)
            ivCourseLiving.isVisible = bean.isLiving()
            viewRedDot.isVisible = bean.isShowReddot()

            // In the video grid the left margin appears only on the first column, for example at
            // positions 0, 3 and 6; in a plain list it is always shown.
            leftMargin.isVisible = (isVideoList && position % 3 == 0) || !isVideoList
            // In the video grid the right margin appears only on the third column, for example at
            // position 5 since 5 % 3 == 2; in a plain list it is always shown.
            rightMargin.isVisible = !isVideoList || position % 3 == 2 || !isVideoList
            placeholder.isVisible = isVideoList

            root.setOnValidClickListener {
                // getData() passes the full list held by the adapter, which after setFilterData
                // contains only entries whose show() is true.
                CourseUtils.clickScheduleItem(root.context,getData(),bean)
            }
        }
    }

    /**
     * Returns the live red for the living label, the primary text colour for the four other active
     * labels, and the semi-transparent default for anything else, matching the cases where
     * isSelected is true.
     */
    private fun getTextColor(text:String) : Int{
        val defColor = Color.parseColor("#80804F46")
        val liveColor = ContextCompat.getColor(Env.context(), R.color.ke_course_live_red)
        val bgColor = ContextCompat.getColor(Env.context(), R.color.common_text_color_1)

        return when(text){
            "直播中" -> {
                liveColor
            }
            "已点评" -> {bgColor}
            "去查看" -> {bgColor}
            "去完成" -> {bgColor}
            "看回放" -> {bgColor}
            else -> {defColor}
        }
    }

    /**
     * This is true for exactly the five labels that getTextColor colours specially, so a label
     * added to one helper needs adding to the other.
     */
    private fun isSelected(text:String) : Boolean{
        return when(text){
            "直播中" -> true
            "已点评" -> true
            "去查看" -> true
            "去完成" -> true
            "看回放" -> true
            else -> false
        }
    }

    /**
     * 备注
    选项卡二 是否展示副标题
    ●副标题字段为空的时候不展示副标题
    ●课程讲义选项卡type为2（班级云考试）的时候不展示副标题
     */
    private fun showSubtitle(type:Int,subTitle:String?) : Boolean{
       // isNullOrBlank also hides a subtitle made only of whitespace, not just a null or empty
       // one.
       return type != 2 && subTitle.isNullOrBlank().not()
    }

    fun setFilterData(data: List<Schedule>?) {
        // A null input gives a null filter result, which is passed on to setData unchanged.
        val filter = data?.filter {
            it.show()
        }
        setData(filter)
    }

}
