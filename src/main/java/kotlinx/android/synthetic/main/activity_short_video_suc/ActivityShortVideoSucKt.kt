/*
 * Defines six views of activity_short_video_suc, each in two layers. A private getter on
 * AndroidExtensionsBase calls findViewByIdCached with the R.id and class. Public Activity and
 * Fragment getters cast their receiver to AndroidExtensionsBase and delegate to that private
 * getter. Because the lookup lives in one private getter per view, a changed id or type is edited
 * once and applies to both host kinds.
 */
package kotlinx.android.synthetic.main.activity_short_video_suc

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.youdao.ydtoolbar.YDToolBar

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydtiku.R

/**
 * The views of activity_short_video_suc (the short video's result screen), looked up once per host.
 */
private val AndroidExtensionsBase.`toolbar`: YDToolBar
    get() = this.findViewByIdCached(this, R.id.toolbar, com.youdao.ydtoolbar.YDToolBar::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException when this property is read.
 */
public val Activity.`toolbar`: YDToolBar
    get() = (this as AndroidExtensionsBase).`toolbar`

/**
 * The Fragment getters reuse the same private lookup, with the fragment as the
 * AndroidExtensionsBase receiver.
 */
public val Fragment.`toolbar`: YDToolBar
    get() = (this as AndroidExtensionsBase).`toolbar`

private val AndroidExtensionsBase.`refresh_layout`: SwipeRefreshLayout
    get() = this.findViewByIdCached(this, R.id.refresh_layout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java)

public val Activity.`refresh_layout`: SwipeRefreshLayout
    get() = (this as AndroidExtensionsBase).`refresh_layout`

public val Fragment.`refresh_layout`: SwipeRefreshLayout
    get() = (this as AndroidExtensionsBase).`refresh_layout`

private val AndroidExtensionsBase.`tv_content`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_content, android.widget.TextView::class.java)

public val Activity.`tv_content`: TextView
    get() = (this as AndroidExtensionsBase).`tv_content`

public val Fragment.`tv_content`: TextView
    get() = (this as AndroidExtensionsBase).`tv_content`

/**
 * The player icon has two entries under separate ids: fl_player_view_icon is typed as a
 * FrameLayout and iv_player_view_icon as an ImageView.
 */
private val AndroidExtensionsBase.`fl_player_view_icon`: FrameLayout
    get() = this.findViewByIdCached(this, R.id.fl_player_view_icon, android.widget.FrameLayout::class.java)

public val Activity.`fl_player_view_icon`: FrameLayout
    get() = (this as AndroidExtensionsBase).`fl_player_view_icon`

public val Fragment.`fl_player_view_icon`: FrameLayout
    get() = (this as AndroidExtensionsBase).`fl_player_view_icon`

private val AndroidExtensionsBase.`iv_player_view_icon`: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_player_view_icon, android.widget.ImageView::class.java)

public val Activity.`iv_player_view_icon`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_player_view_icon`

public val Fragment.`iv_player_view_icon`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_player_view_icon`

/**
 * tv_save follows the same pattern. Adding a view here means one private getter plus its Activity
 * and Fragment wrappers.
 */
private val AndroidExtensionsBase.`tv_save`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_save, android.widget.TextView::class.java)

public val Activity.`tv_save`: TextView
    get() = (this as AndroidExtensionsBase).`tv_save`

public val Fragment.`tv_save`: TextView
    get() = (this as AndroidExtensionsBase).`tv_save`
