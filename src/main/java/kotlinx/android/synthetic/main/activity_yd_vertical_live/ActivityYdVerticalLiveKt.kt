/*
 * Lets a vertical live Activity or Fragment read its root, player and function-area views as
 * properties. Each public getter casts the receiver to AndroidExtensionsBase and delegates to a
 * private inline property, which passes the id and expected class to findViewByIdCached. The host
 * must therefore implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_yd_vertical_live

import android.app.Activity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.YDVerticalLivePlayerView

/**
 * Private and inline, so its body is copied into both public getters below and the cached lookup
 * is written in one place only.
 */
private inline val AndroidExtensionsBase.lay_root: RelativeLayout
  get() = findViewByIdCached(this, R.id.lay_root, RelativeLayout::class.java)

public val Activity.lay_root: RelativeLayout
  get() = (this as AndroidExtensionsBase).lay_root

public val Fragment.lay_root: RelativeLayout
  get() = (this as AndroidExtensionsBase).lay_root

private inline val AndroidExtensionsBase.view_player: YDVerticalLivePlayerView
  get() = findViewByIdCached(this, R.id.view_player, YDVerticalLivePlayerView::class.java)

public val Activity.view_player: YDVerticalLivePlayerView
  get() = (this as AndroidExtensionsBase).view_player

public val Fragment.view_player: YDVerticalLivePlayerView
  get() = (this as AndroidExtensionsBase).view_player

private inline val AndroidExtensionsBase.fl_function_area: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_function_area, FrameLayout::class.java)

public val Activity.fl_function_area: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_function_area

public val Fragment.fl_function_area: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_function_area
