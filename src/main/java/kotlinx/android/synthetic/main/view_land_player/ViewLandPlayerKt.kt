/*
 * Gives Activities and Fragments typed access to the player view and the last-picture image of a
 * landscape player layout. Each public getter casts its receiver to AndroidExtensionsBase and
 * passes it to findViewByIdCached with one resource ID and the widget class, so the Activity or
 * Fragment class must implement that interface.
 */
package kotlinx.android.synthetic.main.view_land_player

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.IjkVideoView

private val AndroidExtensionsBase.player_view: IjkVideoView
  get() = findViewByIdCached(this, R.id.player_view, IjkVideoView::class.java)

val Activity.player_view: IjkVideoView
  get() {
    // This cast is not checked at compile time; it throws ClassCastException on the first read if
    // this Activity does not implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.player_view, IjkVideoView::class.java)
  }

val Fragment.player_view: IjkVideoView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.player_view, IjkVideoView::class.java)
  }

private val AndroidExtensionsBase.iv_last_picture: ImageView
  get() = findViewByIdCached(this, R.id.iv_last_picture, ImageView::class.java)

val Activity.iv_last_picture: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_last_picture, ImageView::class.java)
  }

val Fragment.iv_last_picture: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_last_picture, ImageView::class.java)
  }
