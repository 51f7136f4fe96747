/*
 * Gives Activity and Fragment receivers typed access to the three TextViews and one RelativeLayout
 * of the collapsible chat-room text item. Every public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with an id from the chat-room module's R
 * class. A receiver that does not implement that interface throws ClassCastException on first
 * access, so these properties belong only in activities and fragments built on that base.
 */
package kotlinx.android.synthetic.main.item_expand_text_view_collapse_chatroom

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private inline form whose receiver is already AndroidExtensionsBase, so no cast is needed, and
 * its body is inlined wherever it is read within this file.
 */
private inline val AndroidExtensionsBase.expandable_text: TextView
  get() = findViewByIdCached(this, com.youdao.ydchatroom.R.id.expandable_text)

public val Activity.expandable_text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.expandable_text)

public val Fragment.expandable_text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.expandable_text)

private inline val AndroidExtensionsBase.rl_expandable_group: RelativeLayout
  get() = findViewByIdCached(this, com.youdao.ydchatroom.R.id.rl_expandable_group)

public val Activity.rl_expandable_group: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.rl_expandable_group)

public val Fragment.rl_expandable_group: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.rl_expandable_group)

private inline val AndroidExtensionsBase.tv_sub_text: TextView
  get() = findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_sub_text)

public val Activity.tv_sub_text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_sub_text)

public val Fragment.tv_sub_text: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_sub_text)

private inline val AndroidExtensionsBase.tv_expand_collapse: TextView
  get() = findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_expand_collapse)

public val Activity.tv_expand_collapse: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_expand_collapse)

public val Fragment.tv_expand_collapse: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, com.youdao.ydchatroom.R.id.tv_expand_collapse)
