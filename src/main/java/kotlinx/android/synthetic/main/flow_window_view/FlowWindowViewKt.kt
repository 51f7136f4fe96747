/*
 * Exposes the three child views of the flow window layout as extension properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and reads through a
 * private inline property. That property calls findViewByIdCached with the receiver, the layout id
 * and the expected view class. A receiver that does not implement AndroidExtensionsBase makes the
 * cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.flow_window_view

import android.app.Activity
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.FlowWindowContainer

/**
 * Because this getter is private and inline, its body is copied into both public getters below, so
 * Activity and Fragment share one lookup path without a public member on AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.flow_window_container: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.flow_window_container, RelativeLayout::class.java)

public val Activity.flow_window_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).flow_window_container

public val Fragment.flow_window_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).flow_window_container

private inline val AndroidExtensionsBase.btn_close_flow_window: Button
    get() = this.findViewByIdCached(this, R.id.btn_close_flow_window, Button::class.java)

public val Activity.btn_close_flow_window: Button
    get() = (this as AndroidExtensionsBase).btn_close_flow_window

public val Fragment.btn_close_flow_window: Button
    get() = (this as AndroidExtensionsBase).btn_close_flow_window

private inline val AndroidExtensionsBase.flow_player_container: FlowWindowContainer
    get() = this.findViewByIdCached(this, R.id.flow_player_container, FlowWindowContainer::class.java)

public val Activity.flow_player_container: FlowWindowContainer
    get() = (this as AndroidExtensionsBase).flow_player_container

public val Fragment.flow_player_container: FlowWindowContainer
    get() = (this as AndroidExtensionsBase).flow_player_container
