/*
 * Gives Activity and Fragment access to the emoji layout's FrameLayout and EmojiBoxView. Both are
 * routed through findViewByIdCached on the receiver, cast to AndroidExtensionsBase, so a receiver
 * that does not implement it fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_chat_emoji

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.EmojiBoxView

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
private inline val AndroidExtensionsBase.fl_emoji: (FrameLayout)
  get() = this.findViewByIdCached(this, R.id.fl_emoji, android.widget.FrameLayout::class.java)

val Activity.fl_emoji: (FrameLayout)
  get() = (this as AndroidExtensionsBase).fl_emoji

val Fragment.fl_emoji: (FrameLayout)
  get() = (this as AndroidExtensionsBase).fl_emoji

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * EmojiBoxView comes from the module's own view package, and its class object is what the lookup
 * receives. The Activity and Fragment getters below share this one accessor.
 */
private inline val AndroidExtensionsBase.v_emoji_box: (EmojiBoxView)
  get() = this.findViewByIdCached(this, R.id.v_emoji_box, com.youdao.ydchatroom.view.EmojiBoxView::class.java)

val Activity.v_emoji_box: (EmojiBoxView)
  get() = (this as AndroidExtensionsBase).v_emoji_box

val Fragment.v_emoji_box: (EmojiBoxView)
  get() = (this as AndroidExtensionsBase).v_emoji_box
