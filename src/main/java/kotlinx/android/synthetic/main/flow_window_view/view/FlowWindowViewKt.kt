/*
 * Gives any View typed access to the flow window layout's three children by id. Each read calls
 * KaceViewUtils.findViewById on the receiver with the id and the expected class, and no cast to
 * AndroidExtensionsBase is needed.
 */
package kotlinx.android.synthetic.main.flow_window_view.view

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.view.FlowWindowContainer

public val View.flow_window_container: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.flow_window_container, RelativeLayout::class.java)

public val View.btn_close_flow_window: Button
    get() = KaceViewUtils.findViewById(this, R.id.btn_close_flow_window, Button::class.java)

public val View.flow_player_container: FlowWindowContainer
    get() = KaceViewUtils.findViewById(this, R.id.flow_player_container, FlowWindowContainer::class.java)
