/*
 * Provides nullable extension properties for the views of the item_vertical_normal_chat_room
 * layout, with ids taken from the chat room module's R class. A private inline accessor on
 * AndroidExtensionsBase does each lookup through findViewByIdCached. Public Activity and Fragment
 * properties reach that accessor by casting their receiver, so both kinds of receiver must
 * implement AndroidExtensionsBase or the getters throw ClassCastException.
 */
package kotlinx.android.synthetic.main.item_vertical_normal_chat_room

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R

/**
 * Typed as FrameLayout, as rl_container is below, so callers get FrameLayout members and no other
 * container type.
 */
private inline val AndroidExtensionsBase.rl_root: FrameLayout?
  get() {
    return findViewByIdCached(this, R.id.rl_root, FrameLayout::class.java)
  }

public val Activity.rl_root: FrameLayout?
  get() {

   return (this as AndroidExtensionsBase).rl_root
  }

public val Fragment.rl_root: FrameLayout?
  get() {

   return (this as AndroidExtensionsBase).rl_root
  }

private inline val AndroidExtensionsBase.rl_container: FrameLayout?
  get() {
    return findViewByIdCached(this, R.id.rl_container, FrameLayout::class.java)
  }

public val Activity.rl_container: FrameLayout?
  get() {

   return (this as AndroidExtensionsBase).rl_container
  }

public val Fragment.rl_container: FrameLayout?
  get() {

   return (this as AndroidExtensionsBase).rl_container
  }

private inline val AndroidExtensionsBase.tv_chat_msg: TextView?
  get() {
    return findViewByIdCached(this, R.id.tv_chat_msg, TextView::class.java)
  }

public val Activity.tv_chat_msg: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_chat_msg
  }

public val Fragment.tv_chat_msg: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_chat_msg
  }

/**
 * Returns ImageView, unlike the TextView accessors around it; the class argument passed to
 * findViewByIdCached selects that type.
 */
private inline val AndroidExtensionsBase.iv_user_badge: ImageView?
  get() {
    return findViewByIdCached(this, R.id.iv_user_badge, ImageView::class.java)
  }

public val Activity.iv_user_badge: ImageView?
  get() {

   return (this as AndroidExtensionsBase).iv_user_badge
  }

public val Fragment.iv_user_badge: ImageView?
  get() {

   return (this as AndroidExtensionsBase).iv_user_badge
  }

private inline val AndroidExtensionsBase.tv_label: TextView?
  get() {
    return findViewByIdCached(this, R.id.tv_label, TextView::class.java)
  }

public val Activity.tv_label: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_label
  }

/**
 * A Fragment that does not implement AndroidExtensionsBase fails at this cast, the same as every
 * other Fragment accessor in this file.
 */
public val Fragment.tv_label: TextView?
  get() {

   return (this as AndroidExtensionsBase).tv_label
  }
