/*
 * Gives an Activity or Fragment typed access to the player view and toolbar of the simple video
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and reads the private
 * property, which calls findViewByIdCached with the id and class. A receiver that is not an
 * AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_simple_video

import android.app.Activity

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.YDPlayerView

private val AndroidExtensionsBase.`player_view`: YDPlayerView
  get() = findViewByIdCached(this, R.id.`player_view`, YDPlayerView::class.java)

public val Activity.`player_view`: YDPlayerView
  get() = (this as AndroidExtensionsBase).`player_view`

public val Fragment.`player_view`: YDPlayerView
  get() = (this as AndroidExtensionsBase).`player_view`

/**
 * This toolbar is the AppCompat Toolbar, resolved through the player view module's R.
 */
private val AndroidExtensionsBase.`toolbar`: Toolbar
  get() = findViewByIdCached(this, R.id.`toolbar`, Toolbar::class.java)

public val Activity.`toolbar`: Toolbar
  get() = (this as AndroidExtensionsBase).`toolbar`

public val Fragment.`toolbar`: Toolbar
  get() = (this as AndroidExtensionsBase).`toolbar`
