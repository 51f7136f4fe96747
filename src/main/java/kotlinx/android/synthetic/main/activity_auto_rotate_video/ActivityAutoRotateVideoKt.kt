/*
 * Gives activities and fragments typed properties for three views of one layout. Each public
 * property casts its receiver to AndroidExtensionsBase and reads a private property, which looks
 * the id up through findViewByIdCached with the expected class. A host that does not implement
 * AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_auto_rotate_video

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.youdao.ydplayerview.YDPlayerView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydtiku.R

/**
 * Cached lookup; the cast wrappers below depend on the host implementing AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.`player_view`: YDPlayerView
    get() = this.findViewByIdCached(this, R.id.player_view, com.youdao.ydplayerview.YDPlayerView::class.java)

/**
 * The same name is declared for Activity and Fragment, and the receiver's static type picks which
 * one applies.
 */
public val Activity.`player_view`: YDPlayerView
    get() = (this as AndroidExtensionsBase).`player_view`

public val Fragment.`player_view`: YDPlayerView
    get() = (this as AndroidExtensionsBase).`player_view`

private val AndroidExtensionsBase.`title_controller`: LinearLayout
    get() = this.findViewByIdCached(this, R.id.title_controller, android.widget.LinearLayout::class.java)

public val Activity.`title_controller`: LinearLayout
    get() = (this as AndroidExtensionsBase).`title_controller`

public val Fragment.`title_controller`: LinearLayout
    get() = (this as AndroidExtensionsBase).`title_controller`

private val AndroidExtensionsBase.`btn_close`: FrameLayout
    get() = this.findViewByIdCached(this, R.id.btn_close, android.widget.FrameLayout::class.java)

public val Activity.`btn_close`: FrameLayout
    get() = (this as AndroidExtensionsBase).`btn_close`

public val Fragment.`btn_close`: FrameLayout
    get() = (this as AndroidExtensionsBase).`btn_close`
