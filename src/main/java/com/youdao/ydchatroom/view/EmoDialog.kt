/*
 * Builds a full-width dialog anchored at the bottom around an EmojiBoxView. It loads the default
 * entries from EmojiManager when there are any, and otherwise asks for a network reload. Clicks go
 * through an inner listener that passes the text to the one given to setListener and then
 * dismisses, so the outer listener can be set or swapped after construction.
 */
package com.youdao.ydchatroom.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.youdao.ydchatroom.manager.EmojiManager

/**
 * Emoji picker shown as a dialog at the bottom of the live room. A picked emoji is handed to the
 * listener and closes the dialog.
 */
class EmoDialog(context: Context) : Dialog(context) {

    private val emojiBox = EmojiBoxView(context)
    private var listener: EmojiBoxView.EmoClickListener? = null

    init {
        setContentView(emojiBox)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing FLAG_DIM_BEHIND keeps the room behind the picker undimmed.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCanceledOnTouchOutside(true)
        val emojiManager = EmojiManager.getInstance(context)
        // With no displayable entries, the empty box is told to update and a reload from the
        // network is requested instead.
        if (emojiManager.getDisplayCount() > 0) {
            emojiBox.load(emojiManager.getDefaultEntries())
        } else {
            emojiBox.onDataUpdate()
            emojiManager.reLoadFromNet()
        }
        emojiBox.setClickListener(object : EmojiBoxView.EmoClickListener {
            override fun onEmoClick(text: String) {
                // The listener is read at click time, so one set after construction still gets the
                // text, and a null listener just dismisses.
                listener?.onEmoClick(text)
                dismiss()
            }
        })
    }

    fun setListener(l: EmojiBoxView.EmoClickListener?) {
        listener = l
    }
}
