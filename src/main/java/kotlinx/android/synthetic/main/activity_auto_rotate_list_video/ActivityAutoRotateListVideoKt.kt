/*
 * Exposes four views of one layout (a YDPlayerView, a LinearLayout, a FrameLayout and a TextView)
 * as typed properties on Activity and Fragment, with every id taken from
 * com.youdao.ydplayerview.R. Each public getter casts its receiver to AndroidExtensionsBase, then
 * passes that base, the id and the expected class to findViewByIdCached. A private variant of each
 * property makes the same call directly on a receiver that already has the base type. Nothing is
 * stored in this file, so every property read runs the call again.
 */
package kotlinx.android.synthetic.main.activity_auto_rotate_list_video

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.ydplayerview.YDPlayerView

/**
 * This variant is visible only inside this file and needs no cast, because its receiver already is
 * an AndroidExtensionsBase.
 */
private val com.kanyun.kace.AndroidExtensionsBase.player_view: YDPlayerView
    get() = this.findViewByIdCached(this, com.youdao.ydplayerview.R.id.player_view, YDPlayerView::class.java)

public val android.app.Activity.player_view: YDPlayerView
    get() {
        // The `as` cast is only checked at run time: an Activity that does not implement
        // AndroidExtensionsBase throws ClassCastException here, before any lookup happens.
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.player_view, YDPlayerView::class.java)
    }

public val androidx.fragment.app.Fragment.player_view: YDPlayerView
    get() {
        // The same precondition holds for fragments. The Fragment object itself must implement
        // AndroidExtensionsBase, and the cast does not fall back to its host activity.
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.player_view, YDPlayerView::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.title_controller: LinearLayout
    get() = this.findViewByIdCached(this, com.youdao.ydplayerview.R.id.title_controller, LinearLayout::class.java)

public val android.app.Activity.title_controller: LinearLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.title_controller, LinearLayout::class.java)
    }

public val androidx.fragment.app.Fragment.title_controller: LinearLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.title_controller, LinearLayout::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.btn_close: FrameLayout
    get() = this.findViewByIdCached(this, com.youdao.ydplayerview.R.id.btn_close, FrameLayout::class.java)

public val android.app.Activity.btn_close: FrameLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.btn_close, FrameLayout::class.java)
    }

public val androidx.fragment.app.Fragment.btn_close: FrameLayout
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.btn_close, FrameLayout::class.java)
    }

private val com.kanyun.kace.AndroidExtensionsBase.tv_lesson_name: TextView
    get() = this.findViewByIdCached(this, com.youdao.ydplayerview.R.id.tv_lesson_name, TextView::class.java)

public val android.app.Activity.tv_lesson_name: TextView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.tv_lesson_name, TextView::class.java)
    }

public val androidx.fragment.app.Fragment.tv_lesson_name: TextView
    get() {
        val base = this as com.kanyun.kace.AndroidExtensionsBase
        return base.findViewByIdCached(base, com.youdao.ydplayerview.R.id.tv_lesson_name, TextView::class.java)
    }
