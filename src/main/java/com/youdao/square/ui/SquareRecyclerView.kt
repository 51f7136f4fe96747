/*
 * Wraps a RecyclerView in a FrameLayout, along with loading, error and empty panels inflated from
 * one data-binding layout, and shows one of them at a time through the `state` property. Callers
 * assign Loading, Error or Success(isEmpty), and the setter recomputes the visibility of all four
 * panels from that value alone, so the order of earlier assignments does not matter. The retry
 * button moves the view back to Loading before it runs the caller's callback. Almost every other
 * member forwards to the inner RecyclerView, so they only need the binding, which exists once
 * construction finishes.
 */
package com.youdao.square.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.databinding.ViewSquareRecyclerBinding

class SquareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mContext = context
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout;
     * every other member reaches the inner views through this binding.
     */
    private val mBinding: ViewSquareRecyclerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_square_recycler, this, true)

    /**
     * Closed set of display modes read by the `state` setter: two singleton objects and one class
     * that carries an empty flag.
     */
    sealed class State

    object Loading : State()

    object Error : State()

    /**
     * isEmpty defaults to false, so a bare Success() shows only the list; Success(true) also shows
     * the empty panel.
     */
    class Success(private val isEmpty: Boolean = false) : State() {
        final fun isEmpty(): Boolean = isEmpty
    }

    /**
     * Nothing is attached to the retry button until this property is first assigned.
     */
    var onRetryClickListener: ((View) -> Unit)? = null
        set(value) {
            // Each assignment installs a new click handler that captures `value`. Assigning null
            // still installs one, and it only switches to Loading.
            field = value
            // Retrying switches back to the loading state before calling the listener
            mBinding.btnRetry.setOnValidClickListener {
                state = Loading
                value?.invoke(it)
            }
        }

    /**
     * A property initializer does not run the setter, so the empty text view keeps the layout's
     * text until this property is assigned.
     */
    var emptyText: String = "暂时没有数据，看看其他的吧"
        set(value) {
            mBinding.tvEmptyDesc.text = value
            field = value
        }
    /**
     * Loading is the starting value, but the setter does not run for it, so the panels start as
     * the layout defines them until the first assignment.
     */
    var state: State = Loading
        set(value) {
            field = value
            // Loading and Error are objects, so `==` matches only the singleton itself. Success is
            // a class and is tested with `is`.
            mBinding.llLoading.visibility = if (value == Loading) {
                VISIBLE
            } else {
                GONE
            }
            mBinding.llLoadError.visibility = if (value == Error) {
                VISIBLE
            } else {
                GONE
            }
            mBinding.recyclerView.visibility = if (value is Success) {
                VISIBLE
            } else {
                GONE
            }
            // Example: Success(true) hides loading and error and makes both the list and flEmpty
            // visible; Success(false) shows only the list; Error shows only llLoadError.
            mBinding.flEmpty.visibility = if (value is Success && value.isEmpty()) {
                VISIBLE
            } else {
                GONE
            }
        }

    var layoutManager: RecyclerView.LayoutManager? = null
        get() = mBinding.recyclerView.layoutManager
        set(value) {
            field = value
            mBinding.recyclerView.layoutManager = value
        }

    var adapter: RecyclerView.Adapter<*>? = null
        get() = mBinding.recyclerView.adapter
        set(value) {
            field = value
            mBinding.recyclerView.adapter = value
        }

    var itemAnimator: RecyclerView.ItemAnimator? = null
        get() = mBinding.recyclerView.itemAnimator
        set(value) {
            field = value
            mBinding.recyclerView.itemAnimator = value
        }

    /**
     * Reports the inner RecyclerView's isAnimating value.
     */
    val isAnimation: Boolean
        get() = mBinding.recyclerView.isAnimating

    /**
     * The setter hands the delegate to setAccessibilityDelegateCompat on the inner view.
     */
    var compatAccessibilityDelegate: RecyclerViewAccessibilityDelegate? = null
        get() = mBinding.recyclerView.compatAccessibilityDelegate
        set(value) {
            field = value
            mBinding.recyclerView.setAccessibilityDelegateCompat(value)
        }

    var edgeEffectFactory: RecyclerView.EdgeEffectFactory? = null
        get() = mBinding.recyclerView.edgeEffectFactory
        set(value) {
            field = value
            // A null value is not passed on, so the inner view keeps its current factory and the
            // getter still returns that factory.
            value?.let {
                mBinding.recyclerView.edgeEffectFactory = value
            }
        }

    val isComputingLayout: Boolean
        get() = mBinding.recyclerView.isComputingLayout

    /**
     * Forwards a property that RecyclerView marks as deprecated.
     */
    @Deprecated("")
    val isLayoutFrozen: Boolean
        get() = mBinding.recyclerView.isLayoutFrozen
    val itemDecorationCount: Int
        get() = mBinding.recyclerView.itemDecorationCount

    val maxFlingVelocity: Int
        get() = mBinding.recyclerView.maxFlingVelocity

    val minFlingVelocity: Int
        get() = mBinding.recyclerView.minFlingVelocity

    var onFlingListener: RecyclerView.OnFlingListener? = null
        get() = mBinding.recyclerView.onFlingListener
        set(value) {
            field = value
            mBinding.recyclerView.onFlingListener = value
        }

    /**
     * The getter reads the inner view, so the initializer value of true is not what callers see.
     */
    var preserveFocusAfterLayout = true
        get()=mBinding.recyclerView.preserveFocusAfterLayout
        set(value) {
            field = value
            mBinding.recyclerView.preserveFocusAfterLayout = value
        }

    var recycledViewPool: RecyclerView.RecycledViewPool? = null
        get() = mBinding.recyclerView.recycledViewPool
        set(value) {
            field = value
            // Assigning a pool lets several lists share recycled view holders; passing null is
            // forwarded unchanged.
            mBinding.recyclerView.setRecycledViewPool(value)
        }

    /**
     * Callers can only read this. The value always comes from the inner view's current scroll
     * state.
     */
    var scrollState: Int = 0
        get() = mBinding.recyclerView.scrollState
        private set

    /**
     * Writes the string resource straight to the text view; the emptyText property keeps its
     * previous value.
     */
    fun setEmptyText(emptyDesc: Int) {
        mBinding.tvEmptyDesc.setText(emptyDesc)
    }

    var hasFixedSize = false
        get() = mBinding.recyclerView.hasFixedSize()
        set(value) {
            field = value
            mBinding.recyclerView.setHasFixedSize(value)
        }

    /**
     * Exposes the empty-panel text view so callers can style it directly.
     */
    fun getEmptyTextView(): TextView {
        return mBinding.tvEmptyDesc
    }

    fun scrollToPosition(position: Int) {
        mBinding.recyclerView.scrollToPosition(position)
    }

    // Requires a LinearLayoutManager; puts the item at the top of the list
    fun scrollToPositionAtTop(position: Int) {
        // -1 is RecyclerView.NO_POSITION, so an unresolved position leaves the list where it is.
        // For a valid position such as 12, the plain scroll runs first, then the offset call puts
        // item 12's top edge at the list's top (offset 0). The cast throws if the layout manager
        // is null or not a LinearLayoutManager.
        if (position != -1) {
            mBinding.recyclerView.scrollToPosition(position)
            (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        mBinding.recyclerView.addItemDecoration(decor)
    }

    /**
     * index sets where the decoration goes in the decoration order, which affects the order in
     * which decorations are drawn and their offsets are applied.
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration, index: Int) {
        mBinding.recyclerView.addItemDecoration(decor, index)
    }

    fun addOnChildAttachStateChangeListener(listener: RecyclerView.OnChildAttachStateChangeListener) {
        mBinding.recyclerView.addOnChildAttachStateChangeListener(listener)
    }

    fun removeOnChildAttachStateChangeListener(listener: RecyclerView.OnChildAttachStateChangeListener) {
        mBinding.recyclerView.removeOnChildAttachStateChangeListener(listener)
    }

    fun addOnItemTouchListener(listener: RecyclerView.OnItemTouchListener) {
        mBinding.recyclerView.addOnItemTouchListener(listener)
    }

    fun removeOnItemTouchListener(listener: RecyclerView.OnItemTouchListener) {
        mBinding.recyclerView.removeOnItemTouchListener(listener)
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        mBinding.recyclerView.addOnScrollListener(listener)
    }

    fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) {
        mBinding.recyclerView.removeOnScrollListener(listener)
    }

    fun addRecyclerListener(listener: RecyclerView.RecyclerListener) {
        mBinding.recyclerView.addRecyclerListener(listener)
    }

    fun removeRecyclerListener(listener: RecyclerView.RecyclerListener) {
        mBinding.recyclerView.removeRecyclerListener(listener)
    }

    /**
     * Clears every child attach listener registered on the inner view, including any added by
     * other code.
     */
    fun clearOnChildAttachStateChangeListeners() {
        mBinding.recyclerView.clearOnChildAttachStateChangeListeners()
    }

    fun clearOnScrollListeners() {
        mBinding.recyclerView.clearOnScrollListeners()
    }

    /**
     * The coordinates are taken in the inner RecyclerView's own coordinate space, not this
     * FrameLayout's.
     */
    fun findChildViewUnder(x: Float, y: Float): View? {
        return mBinding.recyclerView.findChildViewUnder(x, y)
    }

    fun findContainingItemView(view: View): View? {
        return mBinding.recyclerView.findContainingItemView(view)
    }

    fun findContainingViewHolder(view: View): RecyclerView.ViewHolder? {
        return mBinding.recyclerView.findContainingViewHolder(view)
    }

    /**
     * Returns null when no laid-out child currently holds that adapter position.
     */
    fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? {
        return mBinding.recyclerView.findViewHolderForAdapterPosition(position)
    }

    fun findViewHolderForItemId(id: Long): RecyclerView.ViewHolder? {
        return mBinding.recyclerView.findViewHolderForItemId(id)
    }

    fun findViewHolderForLayoutPosition(position: Int): RecyclerView.ViewHolder? {
        return mBinding.recyclerView.findViewHolderForLayoutPosition(position)
    }

    /**
     * Forwards a lookup that RecyclerView marks as deprecated; the adapter-position and
     * layout-position variants above are the alternatives.
     */
    @Deprecated("")
    fun findViewHolderForPosition(position: Int): RecyclerView.ViewHolder? {
        return mBinding.recyclerView.findViewHolderForPosition(position)
    }

    /**
     * The Boolean result comes straight from the inner view's fling call.
     */
    fun fling(velocityX: Int, velocityY: Int): Boolean {
        return mBinding.recyclerView.fling(velocityX, velocityY)
    }

    fun getChildAdapterPosition(child: View): Int {
        return mBinding.recyclerView.getChildAdapterPosition(child)
    }

    fun getChildItemId(child: View): Long {
        return mBinding.recyclerView.getChildItemId(child)
    }

    fun getChildLayoutPosition(child: View): Int {
        return mBinding.recyclerView.getChildLayoutPosition(child)
    }

    /**
     * Forwards a method that RecyclerView marks as deprecated; getChildAdapterPosition and
     * getChildLayoutPosition above are the alternatives.
     */
    @Deprecated("")
    fun getChildPosition(child: View): Int {
        return mBinding.recyclerView.getChildPosition(child)
    }

    fun getChildViewHolder(child: View): RecyclerView.ViewHolder? {
        return mBinding.recyclerView.getChildViewHolder(child)
    }

    /**
     * Fills outBounds in place instead of returning a value, so callers can reuse one Rect.
     */
    fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
        mBinding.recyclerView.getDecoratedBoundsWithMargins(view, outBounds)
    }

    fun getItemDecorationAt(index: Int): RecyclerView.ItemDecoration {
        return mBinding.recyclerView.getItemDecorationAt(index)
    }

    fun hasPendingAdapterUpdates(): Boolean {
        return mBinding.recyclerView.hasPendingAdapterUpdates()
    }

    fun invalidateItemDecorations() {
        mBinding.recyclerView.invalidateItemDecorations()
    }

    fun nestedScrollBy(x: Int, y: Int) {
        mBinding.recyclerView.nestedScrollBy(x, y)
    }

    fun offsetChildrenHorizontal(dx: Int) {
        mBinding.recyclerView.offsetChildrenHorizontal(dx)
    }

    fun offsetChildrenVertical(dy: Int) {
        mBinding.recyclerView.offsetChildrenVertical(dy)
    }

    fun onChildAttachedToWindow(child: View) {
        mBinding.recyclerView.onChildAttachedToWindow(child)
    }

    fun onChildDetachedFromWindow(child: View) {
        mBinding.recyclerView.onChildDetachedFromWindow(child)
    }

    /**
     * Calls the inner view's scroll hook directly; it does not move any content.
     */
    fun onScrolled(dx: Int, dy: Int) {
        mBinding.recyclerView.onScrolled(dx, dy)
    }

    fun onScrollStateChanged(state: Int) {
        mBinding.recyclerView.onScrollStateChanged(state)
    }

    fun removeItemDecoration(decor: RecyclerView.ItemDecoration) {
        mBinding.recyclerView.removeItemDecoration(decor)
    }

    fun removeItemDecorationAt(index: Int) {
        mBinding.recyclerView.removeItemDecorationAt(index)
    }

    fun setChildDrawingOrderCallback(childDrawingOrderCallback: RecyclerView.ChildDrawingOrderCallback?) {
        mBinding.recyclerView.setChildDrawingOrderCallback(childDrawingOrderCallback)
    }

    fun setItemViewCacheSize(size: Int) {
        mBinding.recyclerView.setItemViewCacheSize(size)
    }

    /**
     * Forwards a single-slot scroll listener setter that RecyclerView marks as deprecated. It is
     * separate from the listeners managed by addOnScrollListener and removeOnScrollListener.
     */
    @Deprecated("")
    fun setOnScrollListener(listener: RecyclerView.OnScrollListener?) {
        mBinding.recyclerView.setOnScrollListener(listener)
    }

    /**
     * Forwards a single-slot recycler listener setter that RecyclerView marks as deprecated;
     * addRecyclerListener above is the alternative.
     */
    @Deprecated("")
    fun setRecyclerListener(listener: RecyclerView.RecyclerListener?) {
        mBinding.recyclerView.setRecyclerListener(listener)
    }

    fun setScrollingTouchSlop(slopConstant: Int) {
        mBinding.recyclerView.setScrollingTouchSlop(slopConstant)
    }

    fun setViewCacheExtension(extension: RecyclerView.ViewCacheExtension?) {
        mBinding.recyclerView.setViewCacheExtension(extension)
    }

    fun smoothScrollBy(dx: Int, dy: Int) {
        mBinding.recyclerView.smoothScrollBy(dx, dy)
    }

    fun smoothScrollBy(dx: Int, dy: Int, interpolator: Interpolator?) {
        mBinding.recyclerView.smoothScrollBy(dx, dy, interpolator)
    }

    /**
     * duration is passed through unchanged together with the interpolator.
     */
    fun smoothScrollBy(dx: Int, dy: Int, interpolator: Interpolator?, duration: Int) {
        mBinding.recyclerView.smoothScrollBy(dx, dy, interpolator, duration)
    }

    fun smoothScrollToPosition(position: Int) {
        mBinding.recyclerView.smoothScrollToPosition(position)
    }

    fun stopScroll() {
        mBinding.recyclerView.stopScroll()
    }

    /**
     * Goes directly to the inner view; the adapter property's getter still reports the new adapter
     * because it reads from that view.
     */
    fun swapAdapter(adapter: RecyclerView.Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        mBinding.recyclerView.swapAdapter(adapter, removeAndRecycleExistingViews)
    }

}
