/*
 * Shows up to four point labels with counts in a stack. Each queued point pops into the next free
 * CountView while the views already shown slide up by one view height, one step every 400 ms,
 * driven by a Handler. Counts for points already shown are updated in place. Once all four slots
 * are used, an unseen point can take over the slot with the lowest count. Hiding fades the slots
 * out one at a time and then resets everything.
 */
package com.youdao.ydchatroom.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.youdao.ydchatroom.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class CountBoxView : FrameLayout {
    /**
     * Maps each shown point to the CountView holding it; showNextView and updateMin fill it and
     * reset clears it.
     */
    private val mCountPool: HashMap<String, CountView> = HashMap()
    private val mCountViewCache: ArrayList<CountView> = ArrayList()
    private val mWorkList: LinkedList<String> = LinkedList<String>()
    /**
     * Becomes true only when the queue drains with all four slots used, and updateMin refuses any
     * replacement until then.
     */
    private val mIsSafeAnimFinished = AtomicBoolean(false)
    private var currentIndex: Int = 0
    private var mIsWorkStarted: Boolean = false
    /**
     * Counts the points accepted since the last reset, capped at 4; it also sets how many slots
     * the hide chain walks.
     */
    private var mWorkCount: Int = 0
    private var handler: Handler

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        handler = ViewHandler(WeakReference(this))
    }

    constructor(context: Context) : this(context, null)

    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.view_count_num_box, this)
        mCountViewCache.add(view.findViewById(R.id.v_count1))
        mCountViewCache.add(view.findViewById(R.id.v_count2))
        mCountViewCache.add(view.findViewById(R.id.v_count3))
        mCountViewCache.add(view.findViewById(R.id.v_count4))
    }

    fun setSmallType() {
        if (mCountViewCache != null) {
            for (countView in mCountViewCache) {
                countView.setSmall()
            }
        }
    }

    /**
     * Points beyond the fourth since reset are dropped. Only the first call of a burst starts
     * showNextView; later calls just queue, and the pending show messages pick them up.
     */
    fun addCountView(point: String) {
        if (mWorkCount < 4) {
            mWorkCount++
            mWorkList.addLast(point)

            if (!mIsWorkStarted) {
                mIsWorkStarted = true
                showNextView()
            }

        }
    }

    fun addCountByPoint(point: String, num: Int): Boolean {
        // For a point already shown, this returns the CountView's result, so false there means a
        // count of 1000 or more; otherwise the point competes for a slot.
        return if (mCountPool[point] == null) updateMin(point, num) else mCountPool[point]!!.setCount(num)
    }

    private fun updateMin(point: String, num: Int): Boolean {
        if (!mIsSafeAnimFinished.get()) {
            return false
        }
        // Keeps the first slot with the lowest count. For counts 3, 5, 3, 4 the first slot is
        // picked; a new count of 4 replaces it, while 3 is rejected.
        var min: CountView? = mCountViewCache[0]
        var minNum = mCountViewCache[0].num
        for (i in mCountViewCache.indices) {
            if (minNum > mCountViewCache[i].num) {
                minNum = mCountViewCache[i].num
                min = mCountViewCache[i]
            }
        }
        if (num <= minNum) {
            return false
        }
        mCountPool.remove(min?.getPoint())
        min?.setPoint(point)
        min?.setCount(num)
        mCountPool[point] = min!!
        return true
    }


    private fun showNextView() {
        if (!mWorkList.isEmpty()) {
            val nextPoint = mWorkList.pop()
            if (currentIndex < mCountViewCache.size) {
                val countView = mCountViewCache[currentIndex]
                countView.setPoint(nextPoint)
                countView.setCount(3)


                // Every view already in the pool slides up by its own height to make room for the
                // new one.
                for (entry in mCountPool.entries) {
                    val view = entry.value
                    view?.post { view.animate().translationYBy((view.height * -1).toFloat()).setDuration(ANIM_TIME).start() }

                }

                countView.alpha = 0.5f
                countView.scaleX = 0f
                countView.scaleY = 0f
                countView.visibility = View.VISIBLE
                countView.animate().alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationYBy((countView.height * -1).toFloat())
                        .setDuration(ANIM_TIME).start()
                mCountPool[nextPoint] = countView

                // The next step is scheduled after twice the animation time, and this also gives
                // an empty queue its final call.
                currentIndex++
                handler.sendEmptyMessageDelayed(ANIM_SHOW_MSG, ANIM_TIME * 2)
            }


        } else {
            mIsWorkStarted = false
            if (!couldShowMore()) {
                mIsSafeAnimFinished.set(true)
            }
        }
    }

    fun hideCountView() {
        if (mWorkCount > 0) {
            // Restarting at slot 0 discards any hide step already pending for that index.
            if (handler.hasMessages(0)) {
                handler.removeMessages(0)
            }
            handler.sendEmptyMessage(0)
        }

    }


    /**
     * Each step shrinks one slot over 100 ms and queues the next index 110 ms later. With three
     * slots shown, steps run at 0, 110 and 220 ms, and reset follows at 330 ms.
     */
    private fun hideNextView(index: Int) {
        if (index < mWorkCount) {
            try {
                val countView = mCountViewCache[index]
                countView.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(100).start()
                handler.sendEmptyMessageDelayed(index + 1, 110)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {

            reset()
        }
    }

    fun reset() {
        currentIndex = 0
        mWorkCount = 0
        mCountPool.clear()
        mWorkList.clear()
        mIsWorkStarted = false
        mIsSafeAnimFinished.set(false)
        handler.removeCallbacksAndMessages(null)

        for (view in mCountViewCache) {
            view.visibility = View.INVISIBLE
            view.translationY = 0f
            view.animate().cancel()
            view.reset()
        }
        resetListener?.onFinished()
    }

    fun couldShowMore(): Boolean {
        return mWorkCount < 4
    }

    override fun onDetachedFromWindow() {
        reset()
        // The cache is emptied after detach and filled again when the view is attached.
        mCountViewCache.clear()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refills from the inflated children only after detach has emptied the list, so the first
        // attach does not add duplicates.
        if (mCountViewCache.isEmpty()) {
            mCountViewCache.add(findViewById(R.id.v_count1))
            mCountViewCache.add(findViewById(R.id.v_count2))
            mCountViewCache.add(findViewById(R.id.v_count3))
            mCountViewCache.add(findViewById(R.id.v_count4))
        }
    }

    /**
     * Holds the box weakly so queued delayed messages do not keep a detached view reachable. A
     * what of 100 runs a show step, and any other value is the slot index to hide.
     */
    private class ViewHandler(val view: WeakReference<CountBoxView>) : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == ANIM_SHOW_MSG) {
                val v = view.get()
                v?.showNextView()
            } else {
                val v = view.get()
                v?.hideNextView(msg.what)
            }
        }

    }

    var resetListener: ResetListener? = null

    companion object {
        const val ANIM_TIME: Long = 200L
        const val ANIM_HIDE_MSG = 0
        const val ANIM_SHOW_MSG = 100
    }

    interface ResetListener {
        fun onFinished()
    }
}
