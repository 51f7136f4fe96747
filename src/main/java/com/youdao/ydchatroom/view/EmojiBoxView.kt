/*
 * Shows emoji icons from a list of models in a five-column grid, with an empty-state view as the
 * alternative. load copies the models into emojiUrlList once and attaches the adapter, which reads
 * that same list for both the count and each cell. onDataUpdate switches between the grid and the
 * empty view depending on whether the list holds anything. A tap on a cell sends that model's id
 * to the registered listener.
 */
package com.youdao.ydchatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.model.EmojiModel

class EmojiBoxView : FrameLayout {

    private lateinit var listView: RecyclerView
    private lateinit var emptyView: View
    /**
     * Shared backing list for the adapter; it is filled only by the first call to load.
     */
    private val emojiUrlList = ArrayList<EmojiModel>()
    private var adapter: EmojiAdapter? = null
    /**
     * Set by the first load, so any later load returns early without replacing the list or the
     * adapter.
     */
    private var inited = false
    /**
     * Optional; taps on cells do nothing while it is null.
     */
    private var clickListener: EmoClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView()
    }
    constructor(context: Context) : this(context, null)

    private fun initView() {
        val view = inflate(context, R.layout.view_emoji_box, this)
        listView = view.findViewById(R.id.rv_list)
        emptyView = view.findViewById(R.id.tv_empty)
    }

    fun load(iconUrlList: List<EmojiModel>) {
        if (inited) return
        inited = true
        emojiUrlList.clear()
        emojiUrlList.addAll(iconUrlList)
        // Five columns per row, so 12 models fill rows of 5, 5 and 2.
        listView.layoutManager = GridLayoutManager(context, 5)
        adapter = EmojiAdapter()
        listView.adapter = adapter
        listView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    /**
     * Call after load; visibility is worked out only from whether emojiUrlList is empty.
     */
    fun onDataUpdate() {
        val hasEmoji = hasEmoji()
        if (hasEmoji) {
            listView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the grid's space in the layout while the empty view
            // shows.
            listView.visibility = View.INVISIBLE
            emptyView.visibility = View.VISIBLE
        }
    }

    fun hasEmoji(): Boolean {
        return emojiUrlList.isNotEmpty()
    }

    fun setClickListener(l: EmoClickListener) {
        clickListener = l
    }

    interface EmoClickListener {
        fun onEmoClick(text: String)
    }

    private inner class EmojiAdapter : RecyclerView.Adapter<EmojiHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_emoji_item, parent, false)
            return EmojiHolder(view)
        }

        override fun getItemCount(): Int {
            return if (emojiUrlList.isNotEmpty()) emojiUrlList.size else 0
        }

        override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
            // Binds only positions that fall inside the current list.
            if (position < emojiUrlList.size) {
                Glide.with(context)
                        .load(emojiUrlList[position].icon)
                        .into(holder.emojiImg)
                holder.emojiImg.setOnClickListener {
                    // Reports the model's id, not its icon, to the listener.
                    clickListener?.onEmoClick(emojiUrlList[position].id)
                }
            }
        }
    }

    private class EmojiHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item layout's root must be an ImageView, or this cast throws ClassCastException when
         * the holder is created.
         */
        val emojiImg = view as ImageView
    }
}
