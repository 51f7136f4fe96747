/*
 * Resolves the emoji layout's FrameLayout and EmojiBoxView from any View by id via
 * KaceViewUtils.findViewById. The receiver is the root that gets searched, and nothing is cached
 * between reads.
 */
package kotlinx.android.synthetic.main.fragment_chat_emoji.view

import android.view.View
import android.widget.FrameLayout

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.EmojiBoxView

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.fl_emoji: (FrameLayout)
  get() = KaceViewUtils.findViewById(this, R.id.fl_emoji, android.widget.FrameLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.v_emoji_box: (EmojiBoxView)
  get() = KaceViewUtils.findViewById(this, R.id.v_emoji_box, com.youdao.ydchatroom.view.EmojiBoxView::class.java)
