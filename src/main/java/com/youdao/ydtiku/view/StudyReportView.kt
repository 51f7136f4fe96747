/*
 * Inflates a study report card into this FrameLayout, fills it from a StudyReportModel, and shows
 * one poster at a time from the model's poster list, loaded with Glide. setComeFrom should run
 * before setData, because setData reads mComeFrom to choose the lesson title string and to decide
 * whether moreThan replaces the computed percentage. The loading GIF is shown at construction and
 * on each poster change, and the Glide listener in handleImg hides it and shows or hides the
 * failure container. The study time in milliseconds is turned into minutes, which drive both the
 * shown duration and a computed "better than" percentage.
 */
package com.youdao.ydtiku.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.ydplayerview.utils.DpSpUtil
import com.youdao.ydtiku.R
import com.youdao.ydtiku.model.Poster
import com.youdao.ydtiku.model.StudyReportModel
import com.youdao.ydtiku.util.Utils
import java.math.RoundingMode
import java.text.DecimalFormat

class StudyReportView : FrameLayout {
    private val TYPE_PRACTICE = "practice"
    private val TYPE_COURSE = "course"

    /**
     * Defaults to course. Only setComeFrom changes it, and only setData and the title branch read
     * it.
     */
    private var mComeFrom: String = TYPE_COURSE
    private var mStudyReportModel: StudyReportModel? = null
    private var mRefreshClickListener: RefreshClickListener? = null
    private var mPosters: List<Poster>? = null
    /**
     * setData resets this to 0 and changeBackground advances it, so it always indexes the current
     * mPosters list.
     */
    private var curPosterIndex = 0
    /**
     * Holds the unit label's text from the layout, so handleStudyTime can restore it after an
     * earlier call switched the unit to hours.
     */
    private var mDefaultTimeUnit: CharSequence? = null
    private val TYPE_CONFIRM = "1"
    private val TYPE_CANCEL = "2"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_study_report, this)
        // Clicks are passed on to whatever listener setRefreshClickListener stored, and do nothing
        // until one is set.
        view.findViewById<TextView>(R.id.btn_report_refresh)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //空指针判断
                    mRefreshClickListener?.onRefreshClick()
                }
            })
        }


        mDefaultTimeUnit = view.findViewById<TextView>(R.id.tv_study_time_unit)?.text

        // The loading GIF stays visible until the first poster request in handleImg succeeds or
        // fails.
        showLoading()
    }

    fun setRefreshClickListener(listener: RefreshClickListener) {
        mRefreshClickListener = listener
    }

    //点击更换头图
    @JvmName("changeBackground")
    fun changeBackground() {
        val temp = mPosters
        if (temp != null) {
            if (temp.size > 0) {
                // Pre-increment then modulo wraps the index, so with 3 posters it goes 0 → 1 → 2 →
                // 0.
                curPosterIndex = ++curPosterIndex % temp.size
                // Loading is shown first because only the request listener in handleImg hides it
                // again.
                showLoading()
                handleImg()
            }
        }

    }

    fun setData(studyReportModel: StudyReportModel?) {
        mStudyReportModel = studyReportModel
        mPosters = studyReportModel?.result?.poster
        curPosterIndex = 0
        val temp = mPosters
        // With no posters the method returns before anything is drawn, but the model and the empty
        // list are already stored and the index is reset.
        if (temp == null || temp.isEmpty()) {
            //没有海报则直接返回
            return
        }

        //设置用户名
        findViewById<TextView>(R.id.tv_report_user_name)?.apply {
            text = studyReportModel?.result?.username
        }

        //设置累计学习天数
        findViewById<TextView>(R.id.tv_study_days)?.apply {
            val days = studyReportModel?.result?.learningDays
            text = days.toString()
        }

        //设置课程标题
        val comeFromCourse = mComeFrom == TYPE_COURSE
        if (comeFromCourse) {
            findViewById<TextView>(R.id.tv_report_lesson_name)?.apply {
                var value = ""
                studyReportModel?.courseTitle?.let {
                    value = it
                }
                text = String.format(
                        resources.getString(R.string.study_report_just_learn),
                        value)
            }
        } else {
            findViewById<TextView>(R.id.tv_report_lesson_name)?.apply {
                var value = ""
                studyReportModel?.courseTitle?.let {
                    value = it
                }
                text = String.format(
                        resources.getString(R.string.study_report_just_practice),
                        value)
            }
        }

        // This writes tv_better_than from the study time. For practice, the moreThan block below
        // runs later and overwrites it, so this order decides which value is shown.
        studyReportModel?.studyTime?.let {
            handleStudyTime(it)
        }

        //头像
        studyReportModel?.result?.useravatar?.let {
            Glide.with(findViewById<CircleImageView>(R.id.iv_avatar))
                    .load(it)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findViewById<CircleImageView>(R.id.iv_avatar))
        }

        //海报
        if (studyReportModel?.result?.poster?.get(0)?.img != null) {
            handleImg()
        }

        if (mComeFrom == TYPE_PRACTICE) {
            //超越了百分之多少人
            findViewById<TextView>(R.id.tv_better_than)?.apply {
                text = studyReportModel?.moreThan?.toString()
            }
        }
    }

    /**
     * Called from the failure callback in handleImg. hideLoadFail is called on success, and
     * changeBackground relies on that to clear an earlier failure.
     */
    fun showLoadFail() {
        findViewById<RelativeLayout>(R.id.report_load_fail_container)?.apply {
            visibility = View.VISIBLE
        }
    }

    fun hideLoadFail() {
        findViewById<RelativeLayout>(R.id.report_load_fail_container)?.apply {
            visibility = View.GONE
        }
    }

    @JvmName("showLoading")
    fun showLoading() {
        // Each call starts the GIF request again, as well as making the view visible.
        Glide.with(findViewById<ImageView>(R.id.iv_report_loading))
                .asGif()
                .load(R.drawable.ic_tiku_report_loading)
                .into(findViewById<ImageView>(R.id.iv_report_loading))

        findViewById<ImageView>(R.id.iv_report_loading)?.apply {
            visibility = View.VISIBLE
        }
    }

    @JvmName("hideLoading")
    fun hideLoading() {
        findViewById<ImageView>(R.id.iv_report_loading)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Loads the poster at curPosterIndex, center-cropped and then rounded to 13dp corners. Both
     * callbacks return false, so Glide still handles the target itself after the loading and
     * failure views are updated.
     */
    private fun handleImg() {
        Glide.with(findViewById<ImageView>(R.id.iv_report_card))
                .load(mPosters?.get(curPosterIndex)?.img)
                .transform(MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(DpSpUtil.dpToPx(13f))
                ))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        hideLoading()
                        showLoadFail()
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        hideLoading()
                        hideLoadFail()
                        return false
                    }

                })
                .into(findViewById<ImageView>(R.id.iv_report_card))

    }

    /**
     * "0.#" with FLOOR keeps at most one decimal and cuts off the rest, so 1.3833 gives "1.3" and
     * 2.0 gives "2".
     */
    private fun getNoMoreThanOneDigits(number: Double): String {
        val decimalFormat = DecimalFormat("0.#")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(number)
    }

    /**
     * 计算学习时长（毫秒换算为分钟，向下取整后加1）
     * 1～59分钟显示分钟数
     * 大于等于60分钟显示小时数（最多一位小数，向下取整）
     * <p>
     * 计算超过用户百分比
     * 0～14分钟，比例0%
     * 15～30分钟，比例50%～60%
     * 31～40分钟，比例61%～70%
     * 41～50分钟，比例71%～80%
     * 51～60分钟，比例81%～90%
     * 61～120分钟，比例90%～100%
     * 其他，比例98%
     */
    private fun handleStudyTime(studyTime: Long) {
        // Integer division drops partial minutes before adding 1, so 0 ms gives 1 minute, 59 999
        // ms gives 1, and 60 000 ms gives 2.
        val minutes = studyTime / 1000 / 60 + 1

        val point1 = 1
        val point2 = 59
        val point3 = 60
        when {
            point1 <= minutes && minutes <= point2 -> {
                //1~59分钟，显示分钟数
                findViewById<TextView>(R.id.tv_study_minutes)?.apply {
                    text = "$minutes"
                }
                findViewById<TextView>(R.id.tv_study_time_unit)?.text = mDefaultTimeUnit
            }
            // From 60 minutes on, the value switches to hours and the unit label is replaced. For
            // shorter times the unit is set back to the layout's default.
            minutes >= point3 -> {
                //大于等于60分钟~，如 X小时
                val hour = minutes * 1.0 / 60
                // For example, 83 minutes gives 1.3833 hours, which is shown as "1.3".
                findViewById<TextView>(R.id.tv_study_minutes)?.apply {
                    text = getNoMoreThanOneDigits(hour)
                }

                findViewById<TextView>(R.id.tv_study_time_unit).apply {
                    text = "小时".toString()
                }
            }
        }
        // Integer math on Long, then toInt. For example, 20 minutes gives 50 + 5*10/15 = 53, 35
        // minutes gives 65, and 90 minutes gives 90 + 30*10/60 = 95.
        val betterThan = when (minutes) {
            in 0..14 -> {
                //<15分钟
                0
            }
            in 15..30 -> {
                //15~30分钟
                (50 + (minutes - 15) * 10 / 15).toInt()
            }
            in 31..40 -> {
                //31~40分钟
                (60 + (minutes - 30)).toInt()
            }
            in 41..50 -> {
                //41~50分钟
                (70 + (minutes - 40)).toInt()
            }
            in 51..60 -> {
                //51~60分钟
                (80 + (minutes - 50)).toInt()
            }
            in 61..120 -> {
                //61~120分钟, 超越百分比 90~100%
                (90 + (minutes - 60) * 10 / 60).toInt()
            }
            else -> {
                // Reached for any value above 120 minutes, or below 0.
                98
            }
        }

        // Written for both sources. For practice, setData replaces it afterwards with moreThan.
        findViewById<TextView>(R.id.tv_better_than)?.apply {
            text = betterThan.toString()
        }
    }

    //设置二维码图片（base64）
    fun setQRCodeUrl(url: String?) {
        // The decoded result goes straight to the ImageView, whatever it is.
        val bitmap = Utils.base64ToBitmap(url)
        findViewById<ImageView>(R.id.iv_report_qr_code)?.apply {
            setImageBitmap(bitmap)
        }
    }

    /**
     * Sets only the duration label and stores the source. It does not redraw data already set, so
     * it should be called before setData. setData treats any value other than course as practice
     * for the title, but only an exact "practice" for moreThan.
     */
    fun setComeFrom(comeFrom: String) {
        this.mComeFrom = comeFrom

        if (comeFrom == TYPE_COURSE) {
            findViewById<TextView>(R.id.tv_report_duration_text)?.apply {
                text = "学习时长"
            }
        } else if (comeFrom == TYPE_PRACTICE) {
            findViewById<TextView>(R.id.tv_report_duration_text)?.apply {
                text = "练习时长"
            }
        }
    }


    /**
     * Left empty: the view takes no action on back press.
     */
    fun onBackPress() {
    }

    /**
     * Callback for the refresh button wired in initView. If none is set, a click does nothing.
     */
    interface RefreshClickListener {
        fun onRefreshClick()
    }


}
