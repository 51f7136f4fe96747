/*
 * Reports a downward pull on this layout to a PullDownListener, using the same 50 px threshold and
 * -1 startY sentinel as MaxHeightScrollView. Before intercepting, it checks whether a RecyclerView
 * first child can still scroll up. The pull is taken only when that list is idle, vertical and at
 * its first item.
 */
package com.youdao.keuirepos.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PullDownLinearLayout : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    var startY = -1f
    var listener: PullDownListener? = null

    fun setPullDownListener(listener: PullDownListener) {
        this.listener = listener
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (scrollY == 0) {
                    startY = ev!!.rawY
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (startY.equals(-1f)) {
                    return false
                }
                if (ev!!.rawY - startY > 50 && scrollY == 0) {
                    val child = getChildAt(0)
                    // A first-child RecyclerView with any layout manager other than
                    // LinearLayoutManager never lets this layout intercept.
                    if (child is RecyclerView) {
                        if (child.scrollState == RecyclerView.SCROLL_STATE_IDLE&&child.layoutManager is LinearLayoutManager) {
                            val layoutManager = child.layoutManager as LinearLayoutManager
                            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                                // findFirstCompletelyVisibleItemPosition returns -1 when no item
                                // is fully visible, so that case also counts as being at the top.
                                if ((child.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() <= 0) {
                                    return true
                                }
                            }
                        }
                    } else {
                        // Any other first child, or no child at all, lets the pull through
                        // immediately.
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Fires once per released or cancelled gesture that ends more than 50 px below
                // startY.
                if (ev!!.rawY - startY > 50 && scrollY == 0) {
                    listener?.onPullDown()
                }
            }
        }
        return super.onTouchEvent(ev)

    }
}
