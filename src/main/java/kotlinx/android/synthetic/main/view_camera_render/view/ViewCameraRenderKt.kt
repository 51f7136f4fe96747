/*
 * Gives any View the same camera-render properties that the Activity and Fragment extensions
 * provide. Each getter looks its id up under the receiver view with KaceViewUtils.findViewById,
 * not through a cached host lookup. This suits code that holds a view containing the layout rather
 * than its host. Every result is nullable, so callers must handle a missing view.
 */
package kotlinx.android.synthetic.main.view_camera_render.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.kanyun.kace.KaceViewUtils
import com.youdao.ydliveplayer.R

val View.root: FrameLayout?
        get() = KaceViewUtils.findViewById(this, R.id.root,  FrameLayout::class.java)

val View.layout_render_root: FrameLayout?
        get() = KaceViewUtils.findViewById(this, R.id.layout_render_root,  FrameLayout::class.java)

val View.sv_render: FrameLayout?
        get() = KaceViewUtils.findViewById(this, R.id.sv_render,  FrameLayout::class.java)

val View.layout_shadow_up: LinearLayout?
        get() = KaceViewUtils.findViewById(this, R.id.layout_shadow_up,  LinearLayout::class.java)

val View.iv_switch: LinearLayout?
        get() = KaceViewUtils.findViewById(this, R.id.iv_switch,  LinearLayout::class.java)

val View.iv_shut: LinearLayout?
        get() = KaceViewUtils.findViewById(this, R.id.iv_shut,  LinearLayout::class.java)

val View.iv_land: LinearLayout?
        get() = KaceViewUtils.findViewById(this, R.id.iv_land,  LinearLayout::class.java)
