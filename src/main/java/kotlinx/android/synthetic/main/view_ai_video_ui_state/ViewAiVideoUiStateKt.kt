/*
 * Gives Activity and Fragment receivers typed access to three views of one layout. Each public
 * getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached, passing that
 * same object as both receiver and first argument along with an R.id and the widget class. The
 * private AndroidExtensionsBase variants make the same call directly on this. The properties hold
 * no value, so each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.view_ai_video_ui_state

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.aicourse.R

private val AndroidExtensionsBase.lay_background: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.lay_background, LinearLayout::class.java)
    }

public val Activity.lay_background: LinearLayout
    get() {
        // The as cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, so only such Activities can read these properties.
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.lay_background, LinearLayout::class.java)
    }

public val Fragment.lay_background: LinearLayout
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.lay_background, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.loading_group: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.loading_group, LinearLayout::class.java)
    }

public val Activity.loading_group: LinearLayout
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.loading_group, LinearLayout::class.java)
    }

public val Fragment.loading_group: LinearLayout
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.loading_group, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.im_loading: ImageView
    get() {
        return findViewByIdCached(this, R.id.im_loading, ImageView::class.java)
    }

public val Activity.im_loading: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.im_loading, ImageView::class.java)
    }

public val Fragment.im_loading: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.im_loading, ImageView::class.java)
    }
