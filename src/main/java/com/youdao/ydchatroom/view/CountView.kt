/*
 * Renders a point label with a count of up to three digits drawn as image resources, or a plus
 * mark once the count reaches 1000. The digits come from mNumMap, which maps 0 to 9 to drawables;
 * the constructor fills it, detach empties it and attach refills it. setSmall shrinks the child
 * views for a compact layout, and reset hides the digits and sets the count back to 2.
 */
package com.youdao.ydchatroom.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.util.SystemUtil

class CountView : FrameLayout {
    private val mNumMap = SparseIntArray()
    private var mIvBW: ImageView? = null
    private var mIvSW: ImageView? = null
    private var mIvGW: ImageView? = null
    private var mIvAdd: ImageView? = null
    private var mIvX: ImageView? = null
    private var mTvPoint: TextView? = null
    private var lay: View? = null
    private var point: String? = null
    /**
     * Starts at 2 and returns to 2 on reset; CountBoxView compares this value when it picks a slot
     * to replace.
     */
    var num: Int = 2
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mNumMap.put(0, R.drawable.ic_count0)
        mNumMap.put(1, R.drawable.ic_count1)
        mNumMap.put(2, R.drawable.ic_count2)
        mNumMap.put(3, R.drawable.ic_count3)
        mNumMap.put(4, R.drawable.ic_count4)
        mNumMap.put(5, R.drawable.ic_count5)
        mNumMap.put(6, R.drawable.ic_count6)
        mNumMap.put(7, R.drawable.ic_count7)
        mNumMap.put(8, R.drawable.ic_count8)
        mNumMap.put(9, R.drawable.ic_count9)
        initView(context)
    }

    constructor(context: Context) : this(context, null)

    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.view_count_num, this)
        mIvBW = view.findViewById(R.id.iv_b)
        mIvSW = view.findViewById(R.id.iv_s)
        mIvGW = view.findViewById(R.id.iv_g)
        mIvX = view.findViewById(R.id.iv_x)
        mIvAdd = view.findViewById(R.id.iv_add)
        mTvPoint = view.findViewById(R.id.tv_point)
        lay = view.findViewById(R.id.lay_bg)

    }

    fun setPoint(point: String) {

        if (!TextUtils.isEmpty(point)) {
            this.point = point
            mTvPoint?.text = point
        }
    }

    /**
     * Stores the count first, even when it returns false for 1000 or more; in that case the digit
     * images are left unchanged.
     */
    fun setCount(count: Int): Boolean {
        this.num = count

        if (num >= 1000) {
            mIvAdd?.visibility = View.VISIBLE
            return false
        }
        if (num > 0) {
            // Digits are picked by place value: 305 gives units 5, tens 0 and hundreds 3. A count
            // of zero or below shows no digits but still returns true.
            mIvGW?.setImageResource(mNumMap.get(count % 10))
            mIvGW?.visibility = View.VISIBLE
        }
        if (num > 9) {
            mIvSW?.setImageResource(mNumMap.get(count / 10 % 10))
            mIvSW?.visibility = View.VISIBLE
        }
        if (num > 99) {
            mIvBW?.setImageResource(mNumMap.get(count / 100 % 10))
            mIvBW?.visibility = View.VISIBLE
        }

        return true
    }
    fun getPoint(): String {
        // Returns an empty string when no point has been set, since setPoint ignores empty input.
        return if (TextUtils.isEmpty(point)) "" else point!!
    }

    fun setSmall() {
        changeToSmallTYpe(mIvGW)
        changeToSmallTYpe(mIvSW)
        changeToSmallTYpe(mIvBW)
        changeToSmallTYpe(mIvAdd, 17f, 17f)
        changeToSmallTYpe(mIvX, 17f, 17f)
        changeToSmallTYpe(mTvPoint, 27f, 27f)
        // Width 0 keeps the background's width and sets only its height.
        changeToSmallTYpe(lay, 0f, 38f)

        mTvPoint?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)


    }

    /**
     * @param w 0 means not change
     */
    private fun changeToSmallTYpe(v: View?, w: Float = 25f, h: Float = 25f) {
        if (v != null) {
            var lp = v.layoutParams

            if (w != 0f) {
                lp.width = SystemUtil.dip2px(context, w)
            }

            if (h != 0f) {
                lp.height = SystemUtil.dip2px(context, h)
            }

            // Writes the params back so the view takes the new size; a zero dimension is skipped
            // above.
            v.layoutParams = lp
        }
    }

    /**
     * Hides the digit views and the plus mark but leaves the point text unchanged.
     */
    fun reset() {
        num = 2
        mIvBW?.visibility = View.GONE
        mIvSW?.visibility = View.GONE
        mIvGW?.visibility = View.GONE
        mIvAdd?.visibility = View.GONE
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refills only when detach has emptied the map, so the constructor's entries are not
        // rebuilt on the first attach.
        if (mNumMap.size() == 0) {
            listOf(R.drawable.ic_count0, R.drawable.ic_count1, R.drawable.ic_count2, R.drawable.ic_count3,
                R.drawable.ic_count4, R.drawable.ic_count5, R.drawable.ic_count6, R.drawable.ic_count7,
                R.drawable.ic_count8, R.drawable.ic_count9).forEachIndexed { i, res -> mNumMap.put(i, res) }
        }
    }

    override fun onDetachedFromWindow() {
        // The digit map is emptied on detach and filled again when the view is attached.
        mNumMap.clear()
        super.onDetachedFromWindow()
    }
}
