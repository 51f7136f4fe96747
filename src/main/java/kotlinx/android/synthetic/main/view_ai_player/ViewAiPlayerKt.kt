/*
 * Gives Activity and Fragment receivers typed access to player_view, an IjkVideoView, and to the
 * iv_last_picture ImageView. Each getter casts the receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the id from this module's R and the class to return.
 */
package kotlinx.android.synthetic.main.view_ai_player

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.aicourse.R
import com.youdao.ydplayerview.IjkVideoView

private inline val AndroidExtensionsBase.player_view: IjkVideoView
  get() = findViewByIdCached(this, R.id.player_view, IjkVideoView::class.java)

/**
 * Because the getter is inline, R.id.player_view and the IjkVideoView class literal are copied
 * into every caller, so changing either means recompiling the callers.
 */
public inline val Activity.player_view: IjkVideoView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.player_view, IjkVideoView::class.java)
  }

public inline val Fragment.player_view: IjkVideoView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.player_view, IjkVideoView::class.java)
  }

private inline val AndroidExtensionsBase.iv_last_picture: ImageView
  get() = findViewByIdCached(this, R.id.iv_last_picture, ImageView::class.java)

public inline val Activity.iv_last_picture: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_last_picture, ImageView::class.java)
  }

/**
 * As with every Fragment getter here, a fragment that is not an AndroidExtensionsBase throws
 * ClassCastException on read.
 */
public inline val Fragment.iv_last_picture: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_last_picture, ImageView::class.java)
  }
