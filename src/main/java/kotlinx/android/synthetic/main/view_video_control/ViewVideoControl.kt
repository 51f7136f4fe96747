/*
 * Lets an Activity or a Fragment reach the video control layout's widgets: the MediaController, an
 * inner view, the lock text, two last-played groups with their text and close icon, and a tips
 * icon. Each widget has one private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with its id and class. It also has two public getters that cast the Activity
 * or Fragment to AndroidExtensionsBase and read that getter. The cast throws ClassCastException
 * when the host does not implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_video_control

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.widget.MediaController

/**
 * MediaController here is the widget from com.youdao.ydplayerview.widget, not
 * android.widget.MediaController, which matters when code imports both.
 */
private inline val AndroidExtensionsBase.view_controller : MediaController
    get() {
        return findViewByIdCached(this, R.id.view_controller, MediaController::class.java)
    }

public val Activity.view_controller : MediaController
    get() {
        return (this as AndroidExtensionsBase).view_controller
    }

/**
 * The cast is applied to the Fragment itself, so the Fragment class, not its host Activity, has to
 * implement AndroidExtensionsBase.
 */
public val Fragment.view_controller : MediaController
    get() {
        return (this as AndroidExtensionsBase).view_controller
    }

/**
 * inner_mc is typed as plain View, so callers get no widget-specific methods without a cast of
 * their own.
 */
private inline val AndroidExtensionsBase.inner_mc : View
    get() {
        return findViewByIdCached(this, R.id.inner_mc, View::class.java)
    }

public val Activity.inner_mc : View
    get() {
        return (this as AndroidExtensionsBase).inner_mc
    }

public val Fragment.inner_mc : View
    get() {
        return (this as AndroidExtensionsBase).inner_mc
    }

private inline val AndroidExtensionsBase.tv_lock : TextView
    get() {
        return findViewByIdCached(this, R.id.tv_lock, TextView::class.java)
    }

public val Activity.tv_lock : TextView
    get() {
        return (this as AndroidExtensionsBase).tv_lock
    }

public val Fragment.tv_lock : TextView
    get() {
        return (this as AndroidExtensionsBase).tv_lock
    }

/**
 * last_played_group_full and last_played_group are separate ids with separate lookups, so
 * resolving one does not resolve the other.
 */
private inline val AndroidExtensionsBase.last_played_group_full : LinearLayout
    get() {
        return findViewByIdCached(this, R.id.last_played_group_full, LinearLayout::class.java)
    }

public val Activity.last_played_group_full : LinearLayout
    get() {
        return (this as AndroidExtensionsBase).last_played_group_full
    }

public val Fragment.last_played_group_full : LinearLayout
    get() {
        return (this as AndroidExtensionsBase).last_played_group_full
    }

private inline val AndroidExtensionsBase.last_played_group : LinearLayout
    get() {
        return findViewByIdCached(this, R.id.last_played_group, LinearLayout::class.java)
    }

public val Activity.last_played_group : LinearLayout
    get() {
        return (this as AndroidExtensionsBase).last_played_group
    }

public val Fragment.last_played_group : LinearLayout
    get() {
        return (this as AndroidExtensionsBase).last_played_group
    }

private inline val AndroidExtensionsBase.tv_last_played : TextView
    get() {
        return findViewByIdCached(this, R.id.tv_last_played, TextView::class.java)
    }

public val Activity.tv_last_played : TextView
    get() {
        return (this as AndroidExtensionsBase).tv_last_played
    }

public val Fragment.tv_last_played : TextView
    get() {
        return (this as AndroidExtensionsBase).tv_last_played
    }

private inline val AndroidExtensionsBase.iv_last_played_close : ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_last_played_close, ImageView::class.java)
    }

public val Activity.iv_last_played_close : ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_last_played_close
    }

public val Fragment.iv_last_played_close : ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_last_played_close
    }

private inline val AndroidExtensionsBase.iv_tips : ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_tips, ImageView::class.java)
    }

public val Activity.iv_tips : ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_tips
    }

public val Fragment.iv_tips : ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_tips
    }
