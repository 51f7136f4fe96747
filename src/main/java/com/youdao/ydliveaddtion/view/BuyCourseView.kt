/*
 * Shows a course-purchase card in the live room. setCardData fills the title, teacher and prices
 * from an H5CourseModel and stores the ids. A click on the card body or on either go-buy image
 * passes h5Url plus an inLoc suffix to the ClickJumpListener and logs an action with those ids.
 * The close button hides the top container and sets a flag that stops showAll from reshowing it
 * until setCardData clears it. setShowSide picks the left or right card art, and
 * setThreeScreenMargin shifts the card to line up with a 16:9 area.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.OnValidClickListener
import com.youdao.ydchatroom.model.chatroom.H5CourseModel
import com.youdao.ydliveaddtion.R
import com.youdao.ydplayerview.utils.DpSpUtil

/*购买课程的view*/
class BuyCourseView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        // initView must run before initEvent, because the listeners are attached to lateinit views
        // that only initView assigns; swapping the order would throw
        // UninitializedPropertyAccessException.
        initView(context)
        initEvent(context)
    }

    interface ClickJumpListener {
        /**
         * Receives the full jump URL; the click handlers call it only when h5Url is non-null and a
         * listener is set.
         */
        fun onClick(url : String)
    }

    private var clickJumpListener: ClickJumpListener? = null
    fun setClickJumpListener(clickJumpListener: ClickJumpListener) {
        this.clickJumpListener = clickJumpListener
    }

    /**
     * Set when the user taps close; showAll checks it so a closed card body stays hidden, and
     * setCardData resets it for new course data.
     */
    private var hasCloseContainer = false
    private lateinit var btnClose: ImageView
    private lateinit var ivBgCardLeft:ImageView
    private lateinit var ivBgCardRight:ImageView
    private lateinit var ivGoBuyLeft: ImageView
    private lateinit var ivGoBuyRight: ImageView
    private var mH5Course: H5CourseModel? = null
    private lateinit var topContainer: View
    private lateinit var tvCourseTitle: TextView
    private lateinit var tvTeacherName: TextView
    private lateinit var tvDiscountPrice: TextView
    private lateinit var tvOriginalPrice: TextView
    private lateinit var tvOriginalPriceSymbol:TextView
    private var mCourseId: String? = null
    private var mLessonId: String? = null
     private var mLiveId:String? = null

    private fun initEvent(context:Context) {
        btnClose.setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(v: View?) {
                topContainer.visibility = View.GONE
                hasCloseContainer = true
                // Missing ids are logged as empty strings, so every key is present in each log
                // map.
                val map: MutableMap<String, String> = HashMap()
                map["courseId"] = mCourseId ?: ""
                map["resource_id"] =mH5Course?.h5Id?:""
                map["lessonId"] = mLessonId ?: ""
                map["liveId"] = mLiveId ?: ""
                YDCommonLogManager.getInstance().logWithActionName(context, "LiveRecomCourseClose", map)
            }
        })
         topContainer.setOnClickListener(object : OnValidClickListener() {
             override fun onValidClick(v: View?) {
                 if (mH5Course?.h5Url != null && clickJumpListener != null) {
                     // Example: h5Url "u?a=1" with lesson "42" becomes
                     // "u?a=1&inLoc=LiveRecomCourse_42". The log below is written whether or not a
                     // jump happened.
                     clickJumpListener?.onClick(mH5Course?.h5Url.toString() + "&inLoc=LiveRecomCourse_" + (mLessonId ?: ""))
                 }
                 val map: MutableMap<String, String> = HashMap()
                 map["courseId"] = mCourseId ?: ""
                 map["inLoc"] = "LiveRecomCourse_" + (mLessonId ?: "")
                 map["resource_id"] =mH5Course?.h5Id?:""
                 map["lessonId"] = mLessonId ?: ""
                 map["liveId"] = mLiveId ?: ""
                 YDCommonLogManager.getInstance().logWithActionName(context, "LiveRecomCourseClick", map)
             }
         })
        // Both go-buy images use the "LiveGiftPack_" location and the LiveGiftPackClick action,
        // separate from the card body's LiveRecomCourse tag; setShowSide leaves only one of them
        // visible.
        ivGoBuyLeft.setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(v: View?) {
                if (mH5Course?.h5Url != null && clickJumpListener != null) {
                    clickJumpListener?.onClick(mH5Course?.h5Url.toString() + "&inLoc=LiveGiftPack_" + (mLessonId ?: ""))
                }
                val map: MutableMap<String, String> = HashMap()
                map["courseId"] = mCourseId ?: ""
                map["inLoc"] = "LiveGiftPack_" + (mLessonId ?: "")
                map["resource_id"] =mH5Course?.h5Id?:""
                map["lessonId"] = mLessonId ?: ""
                map["liveId"] = mLiveId ?: ""
                YDCommonLogManager.getInstance().logWithActionName(context, "LiveGiftPackClick", map)
            }
        })
        ivGoBuyRight.setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(v: View?) {
                if (mH5Course?.h5Url != null && clickJumpListener != null) {
                    clickJumpListener?.onClick(mH5Course?.h5Url.toString() + "&inLoc=LiveGiftPack_" + (mLessonId ?: ""))
                }
                val map: MutableMap<String, String> = HashMap()
                map["courseId"] = mCourseId ?: ""
                map["inLoc"] = "LiveGiftPack_" + (mLessonId ?: "")
                map["resource_id"] =mH5Course?.h5Id?:""
                map["lessonId"] = mLessonId ?: ""
                map["liveId"] = mLiveId ?: ""
                YDCommonLogManager.getInstance().logWithActionName(context, "LiveGiftPackClick", map)
            }
        })
    }

    private fun initView(context: Context) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_buy_course, this)
        btnClose = view.findViewById(R.id.btn_close)
        topContainer = view.findViewById(R.id.top_container)
        tvCourseTitle = view.findViewById(R.id.tv_course_title)
        tvTeacherName = view.findViewById(R.id.tv_teacher_name)
        tvDiscountPrice = view.findViewById(R.id.tv_discount_price)
        tvOriginalPrice = view.findViewById(R.id.tv_original_price)
        tvOriginalPriceSymbol = view.findViewById(R.id.tv_original_price_symbol)
        ivGoBuyLeft = view.findViewById(R.id.iv_go_buy_left)
        ivGoBuyRight = view.findViewById(R.id.iv_go_buy_right)
        ivBgCardLeft = view.findViewById(R.id.bg_card_left)
        ivBgCardRight = view.findViewById(R.id.bg_card_right)
        // Both go-buy images play the same animated GIF, so switching sides shows the same
        // animation.
        Glide.with(context).asGif().load(R.drawable.gif_buy_course).into(ivGoBuyLeft)
        Glide.with(context).asGif().load(R.drawable.gif_buy_course).into(ivGoBuyRight)
    }

    /**
     * Stores the ids used by every click log and clears the closed flag. With a null h5Course the
     * text views keep whatever they showed before.
     */
    fun setCardData(h5Course: H5CourseModel?,courseId:String?,lessonId:String?,liveId:String?) {
        mH5Course = h5Course
        mCourseId = courseId
        mLessonId = lessonId
        mLiveId = liveId
        hasCloseContainer = false
        if (h5Course != null) {
            tvCourseTitle.text = h5Course.title
            //课程配置招生讲师的名字
            val str = this.resources.getString(R.string.buy_course_teacher)
            // The string resource is used as a format pattern, with teacherName filled in as its
            // argument.
            tvTeacherName.text=String.format(str,h5Course.teacherName)
            tvDiscountPrice.text = h5Course.minPrice
            // When the original price equals minPrice, the original price and its symbol are
            // hidden. Otherwise both are shown and the original price is struck through.
            if(h5Course.originalPrice.equals(h5Course.minPrice)){
                tvOriginalPrice.visibility = GONE
                tvOriginalPriceSymbol.visibility = GONE
            }else{
                tvOriginalPrice.visibility = VISIBLE
                tvOriginalPriceSymbol.visibility = VISIBLE
                tvOriginalPrice.text=h5Course.originalPrice
                // Strike-through is added to the existing paint flags, which are kept.
                tvOriginalPrice.paint.setFlags(tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
            }
        }
    }

    /**
     * Makes the whole card visible, but brings back topContainer only if the user has not closed
     * it since the last setCardData.
     */
    fun showAll() {

        this.visibility = View.VISIBLE
        if (!hasCloseContainer) {
            topContainer.visibility = View.VISIBLE
        }
    }

    fun removeAll() {
       // Hides only the outer view; topContainer's visibility and the closed flag are left as they
       // were, so showAll restores the previous state.
       this.visibility=View.GONE
    }

    //三分屏时按16:9画面宽度调整卡片左边距
    fun setThreeScreenMargin() {
        val layoutParams = this.layoutParams
        // The margin is applied only when the parent gives RelativeLayout.LayoutParams; with any
        // other type the method has no effect.
        val relativeLayout = if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams
        } else {
            null
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getSize(point)
        val maxRealScreenSize = Math.max(point.x, point.y)
        val minRealScreenSize = Math.min(point.x, point.y)
        // Example: a 2340x1080 display gives 1080*16/9 = 1920, so the left margin is (2340-1920)/2
        // = 210 px plus 15 dp. On a 1920x1200 display, 2133 is capped to 1920, so the margin is 0
        // plus 15 dp.
        val afterRatioSize = minOf((minRealScreenSize * (16f / 9f)).toInt(), maxRealScreenSize)
        relativeLayout?.leftMargin = (maxRealScreenSize - afterRatioSize) / 2+DpSpUtil.dpToPx(15f)
        // Assigning layoutParams back triggers a new layout pass, so the changed margin takes
        // effect.
        relativeLayout?.let { this.layoutParams = relativeLayout }



    }

    enum class Side {
        LEFT, RIGHT
    }

    //购买卡片 左边还是右边
    fun setShowSide(side: Side) {
        // Each side shows its own background and go-buy image and hides the other pair, so exactly
        // one clickable go-buy image is visible.
        when (side) {
            Side.LEFT -> {
                ivBgCardLeft.setVisibility(View.VISIBLE)
                ivBgCardRight.setVisibility(View.GONE)
                ivGoBuyLeft.setVisibility(View.VISIBLE)
                ivGoBuyRight.setVisibility(View.GONE)
            }
            Side.RIGHT -> {
                ivBgCardRight.setVisibility(View.VISIBLE)
                ivBgCardLeft.setVisibility(View.GONE)
                ivGoBuyRight.setVisibility(View.VISIBLE)
                ivGoBuyLeft.setVisibility(View.GONE)
            }
        }
    }
}
