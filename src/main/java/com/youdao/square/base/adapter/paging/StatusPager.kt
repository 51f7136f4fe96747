package com.youdao.square.base.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.youdao.square.base.R

/**
 * Puts a content view in a frame with its loading, empty and error views and shows one of them at
 * a time. The frame takes the content view's place (same parent, index and layout params); a
 * state view is inflated the first time it is shown. A click on a retry button of a state view
 * calls the retry listener with the pager and the button.
 */
class StatusPager private constructor(builder: Builder) {

    private val contentView: View = builder.contentView
    private val frame: FrameLayout
    private val layouts = mutableMapOf(
        STATE_LOADING to builder.loadingLayout,
        STATE_EMPTY to builder.emptyLayout,
        STATE_ERROR to builder.errorLayout
    )
    private val stateViews = mutableMapOf<Int, View>()
    private val retryIds = builder.retryIds.toList()
    private val retryListener = builder.retryListener

    init {
        val context = contentView.context
        frame = FrameLayout(context)
        val parent = contentView.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(contentView)
            val params = contentView.layoutParams
            parent.removeViewAt(index)
            parent.addView(frame, index, params)
        }
        frame.addView(contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The views of one state, for setting their texts.
     */
    inner class ViewHelper(val view: View) {
        fun <T : View> findViewById(@IdRes id: Int): T? = view.findViewById(id)

        fun setText(@IdRes id: Int, text: CharSequence?): ViewHelper {
            view.findViewById<TextView>(id)?.text = text
            return this
        }

        fun setViewGone(@IdRes id: Int): ViewHelper {
            view.findViewById<View>(id)?.visibility = View.GONE
            return this
        }
    }

    private fun show(state: Int): ViewHelper {
        if (state == STATE_CONTENT) {
            stateViews.values.forEach { it.visibility = View.GONE }
            contentView.visibility = View.VISIBLE
            return ViewHelper(contentView)
        }
        val view = stateViews.getOrPut(state) {
            LayoutInflater.from(frame.context).inflate(layouts.getValue(state), frame, false).also { v ->
                retryIds.forEach { id ->
                    v.findViewById<View>(id)?.setOnClickListener { button -> retryListener?.invoke(this, button) }
                }
                frame.addView(v)
            }
        }
        contentView.visibility = View.GONE
        stateViews.forEach { (s, v) -> v.visibility = if (s == state) View.VISIBLE else View.GONE }
        return ViewHelper(view)
    }

    /**
     * Shows layout as the empty state from now on.
     */
    fun emptyViewLayout(@LayoutRes layout: Int): StatusPager {
        layouts[STATE_EMPTY] = layout
        stateViews.remove(STATE_EMPTY)?.let { frame.removeView(it) }
        return this
    }

    fun showLoading(): ViewHelper = show(STATE_LOADING)

    fun showEmpty(): ViewHelper = show(STATE_EMPTY)

    fun showError(): ViewHelper = show(STATE_ERROR)

    fun showContent(): ViewHelper = show(STATE_CONTENT)

    class Builder(internal val contentView: View) {
        internal var loadingLayout = R.layout.state_loading
        internal var emptyLayout = R.layout.state_empty
        internal var errorLayout = R.layout.state_error
        internal val retryIds = mutableListOf<Int>()
        internal var retryListener: ((StatusPager, View) -> Unit)? = null

        fun loadingViewLayout(@LayoutRes layout: Int) = apply { loadingLayout = layout }

        fun emptyViewLayout(@LayoutRes layout: Int) = apply { emptyLayout = layout }

        fun errorViewLayout(@LayoutRes layout: Int) = apply { errorLayout = layout }

        fun addRetryButtonId(@IdRes id: Int) = apply { retryIds.add(id) }

        fun setRetryClickListener(listener: (StatusPager, View) -> Unit) = apply { retryListener = listener }

        fun build() = StatusPager(this)
    }

    companion object {
        private const val STATE_CONTENT = 0
        private const val STATE_LOADING = 1
        private const val STATE_EMPTY = 2
        private const val STATE_ERROR = 3

        @JvmStatic
        fun builder(contentView: View) = Builder(contentView)

        /**
         * The app's usual pager: the base loading, empty and error views, retry on btn_retry.
         */
        @JvmStatic
        fun customStatusPager(contentView: View, onRefresh: (StatusPager, View) -> Unit = { _, _ -> }): StatusPager =
            builder(contentView)
                .addRetryButtonId(R.id.btn_retry)
                .setRetryClickListener(onRefresh)
                .build()

        /**
         * The usual pager with its own empty (and error) view.
         */
        @JvmStatic
        fun customStatusPager(
            contentView: View,
            @LayoutRes emptyLayout: Int,
            @LayoutRes errorLayout: Int = R.layout.state_error,
            onRefresh: (StatusPager, View) -> Unit = { _, _ -> }
        ): StatusPager =
            builder(contentView)
                .emptyViewLayout(emptyLayout)
                .errorViewLayout(errorLayout)
                .addRetryButtonId(R.id.btn_retry)
                .setRetryClickListener(onRefresh)
                .build()
    }
}
