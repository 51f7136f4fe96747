/*
 * Gives Activity and Fragment receivers typed, read-only extension properties for the views of the
 * vertical live beauty control layout, with one property per view id. Each public getter casts its
 * receiver to AndroidExtensionsBase, then passes the receiver, the R.id constant and the expected
 * view class to findViewByIdCached. The ids are the outer rl_beauty_setting container plus four
 * rows named white, smooth, enlarge_eye and thin_face. Each row has a LinearLayout, an ImageView
 * icon, a TextView title, a SeekBar and a params TextView. Extension properties cannot have a
 * backing field, so every read repeats the lookup call, and because the getters are inline that
 * call is copied into each caller.
 */
package kotlinx.android.synthetic.main.view_vertical_live_beauty_control

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

/**
 * Private variant read directly on an AndroidExtensionsBase, so it needs no cast. Being private,
 * it can only be read from inside this file.
 */
private val AndroidExtensionsBase.rl_beauty_setting: LinearLayout
    inline get() = findViewByIdCached(this, R.id.rl_beauty_setting, LinearLayout::class.java)

/**
 * The cast uses as rather than as?, so an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException here instead of yielding null. The same receiver is both the cast
 * target and the first argument of the lookup.
 */
public val Activity.rl_beauty_setting: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_beauty_setting, LinearLayout::class.java)

/**
 * The Fragment itself is cast, not its host Activity, so it is the Fragment class that must
 * implement AndroidExtensionsBase.
 */
public val Fragment.rl_beauty_setting: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_beauty_setting, LinearLayout::class.java)


/**
 * Container of the white row. The class literal passed to the lookup matches the declared property
 * type, so if the layout's view type changes, both must change together in all three variants.
 */
private val AndroidExtensionsBase.ll_beauty_white: LinearLayout
    inline get() = findViewByIdCached(this, R.id.ll_beauty_white, LinearLayout::class.java)

/**
 * Any edit to the id or class here must be repeated in the private and Fragment variants of the
 * same name, because the three getters do not share code.
 */
public val Activity.ll_beauty_white: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_white, LinearLayout::class.java)

public val Fragment.ll_beauty_white: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_white, LinearLayout::class.java)


/**
 * Icon of the white row, requested as ImageView with the same id in all three variants.
 */
private val AndroidExtensionsBase.iv_icon_white: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_icon_white, ImageView::class.java)

public val Activity.iv_icon_white: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_white, ImageView::class.java)

public val Fragment.iv_icon_white: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_white, ImageView::class.java)


/**
 * Title TextView of the white row. The getter only returns the view; any text is set by whoever
 * reads this property.
 */
private val AndroidExtensionsBase.tv_title_white: TextView
    inline get() = findViewByIdCached(this, R.id.tv_title_white, TextView::class.java)

public val Activity.tv_title_white: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_white, TextView::class.java)

public val Fragment.tv_title_white: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_white, TextView::class.java)


/**
 * SeekBar of the white row. Listeners, max and progress are not touched here, so callers configure
 * them after the lookup.
 */
private val AndroidExtensionsBase.seek_bar_white: SeekBar
    inline get() = findViewByIdCached(this, R.id.seek_bar_white, SeekBar::class.java)

public val Activity.seek_bar_white: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_white, SeekBar::class.java)

public val Fragment.seek_bar_white: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_white, SeekBar::class.java)


/**
 * Params TextView of the white row. The shared white suffix with seek_bar_white is the only link
 * between a row's views in this file.
 */
private val AndroidExtensionsBase.tv_beauty_params_white: TextView
    inline get() = findViewByIdCached(this, R.id.tv_beauty_params_white, TextView::class.java)

public val Activity.tv_beauty_params_white: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_white, TextView::class.java)

public val Fragment.tv_beauty_params_white: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_white, TextView::class.java)


/**
 * Container of the smooth row, which repeats the white pattern of container, icon, title, seek bar
 * and params text.
 */
private val AndroidExtensionsBase.ll_beauty_smooth: LinearLayout
    inline get() = findViewByIdCached(this, R.id.ll_beauty_smooth, LinearLayout::class.java)

public val Activity.ll_beauty_smooth: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_smooth, LinearLayout::class.java)

public val Fragment.ll_beauty_smooth: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_smooth, LinearLayout::class.java)


/**
 * Icon of the smooth row, looked up under its own id and class like every other property here.
 */
private val AndroidExtensionsBase.iv_icon_smooth: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_icon_smooth, ImageView::class.java)

public val Activity.iv_icon_smooth: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_smooth, ImageView::class.java)

public val Fragment.iv_icon_smooth: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_smooth, ImageView::class.java)


/**
 * Title TextView of the smooth row.
 */
private val AndroidExtensionsBase.tv_title_smooth: TextView
    inline get() = findViewByIdCached(this, R.id.tv_title_smooth, TextView::class.java)

public val Activity.tv_title_smooth: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_smooth, TextView::class.java)

public val Fragment.tv_title_smooth: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_smooth, TextView::class.java)


/**
 * SeekBar of the smooth row. Reading it from a Fragment or an Activity runs the same cast and
 * lookup.
 */
private val AndroidExtensionsBase.seek_bar_smooth: SeekBar
    inline get() = findViewByIdCached(this, R.id.seek_bar_smooth, SeekBar::class.java)

public val Activity.seek_bar_smooth: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_smooth, SeekBar::class.java)

public val Fragment.seek_bar_smooth: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_smooth, SeekBar::class.java)


/**
 * Params TextView of the smooth row, matched to seek_bar_smooth only by its suffix.
 */
private val AndroidExtensionsBase.tv_beauty_params_smooth: TextView
    inline get() = findViewByIdCached(this, R.id.tv_beauty_params_smooth, TextView::class.java)

public val Activity.tv_beauty_params_smooth: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_smooth, TextView::class.java)

public val Fragment.tv_beauty_params_smooth: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_smooth, TextView::class.java)


/**
 * Container of the enlarge_eye row, the third group of five ids.
 */
private val AndroidExtensionsBase.ll_beauty_enlarge_eye: LinearLayout
    inline get() = findViewByIdCached(this, R.id.ll_beauty_enlarge_eye, LinearLayout::class.java)

public val Activity.ll_beauty_enlarge_eye: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_enlarge_eye, LinearLayout::class.java)

public val Fragment.ll_beauty_enlarge_eye: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_enlarge_eye, LinearLayout::class.java)


/**
 * Icon of the enlarge_eye row.
 */
private val AndroidExtensionsBase.iv_icon_enlarge_eye: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_icon_enlarge_eye, ImageView::class.java)

public val Activity.iv_icon_enlarge_eye: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_enlarge_eye, ImageView::class.java)

public val Fragment.iv_icon_enlarge_eye: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_enlarge_eye, ImageView::class.java)


/**
 * Title TextView of the enlarge_eye row.
 */
private val AndroidExtensionsBase.tv_title_enlarge_eye: TextView
    inline get() = findViewByIdCached(this, R.id.tv_title_enlarge_eye, TextView::class.java)

public val Activity.tv_title_enlarge_eye: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_enlarge_eye, TextView::class.java)

public val Fragment.tv_title_enlarge_eye: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_enlarge_eye, TextView::class.java)


/**
 * SeekBar of the enlarge_eye row. Each read performs a fresh call, so a caller that uses it
 * repeatedly can hold the result in a local.
 */
private val AndroidExtensionsBase.seek_bar_enlarge_eye: SeekBar
    inline get() = findViewByIdCached(this, R.id.seek_bar_enlarge_eye, SeekBar::class.java)

public val Activity.seek_bar_enlarge_eye: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_enlarge_eye, SeekBar::class.java)

public val Fragment.seek_bar_enlarge_eye: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_enlarge_eye, SeekBar::class.java)


/**
 * Params TextView of the enlarge_eye row.
 */
private val AndroidExtensionsBase.tv_beauty_params_enlarge_eye: TextView
    inline get() = findViewByIdCached(this, R.id.tv_beauty_params_enlarge_eye, TextView::class.java)

public val Activity.tv_beauty_params_enlarge_eye: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_enlarge_eye, TextView::class.java)

public val Fragment.tv_beauty_params_enlarge_eye: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_enlarge_eye, TextView::class.java)


/**
 * Container of the thin_face row, the last of the four groups.
 */
private val AndroidExtensionsBase.ll_beauty_thin_face: LinearLayout
    inline get() = findViewByIdCached(this, R.id.ll_beauty_thin_face, LinearLayout::class.java)

public val Activity.ll_beauty_thin_face: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_thin_face, LinearLayout::class.java)

public val Fragment.ll_beauty_thin_face: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_beauty_thin_face, LinearLayout::class.java)


/**
 * Icon of the thin_face row.
 */
private val AndroidExtensionsBase.iv_icon_thin_face: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_icon_thin_face, ImageView::class.java)

public val Activity.iv_icon_thin_face: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_thin_face, ImageView::class.java)

public val Fragment.iv_icon_thin_face: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_icon_thin_face, ImageView::class.java)


/**
 * Title TextView of the thin_face row.
 */
private val AndroidExtensionsBase.tv_title_thin_face: TextView
    inline get() = findViewByIdCached(this, R.id.tv_title_thin_face, TextView::class.java)

public val Activity.tv_title_thin_face: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_thin_face, TextView::class.java)

public val Fragment.tv_title_thin_face: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title_thin_face, TextView::class.java)


/**
 * SeekBar of the thin_face row, fetched with SeekBar as the expected class.
 */
private val AndroidExtensionsBase.seek_bar_thin_face: SeekBar
    inline get() = findViewByIdCached(this, R.id.seek_bar_thin_face, SeekBar::class.java)

public val Activity.seek_bar_thin_face: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_thin_face, SeekBar::class.java)

public val Fragment.seek_bar_thin_face: SeekBar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.seek_bar_thin_face, SeekBar::class.java)


/**
 * Params TextView of the thin_face row, the last id declared in this file.
 */
private val AndroidExtensionsBase.tv_beauty_params_thin_face: TextView
    inline get() = findViewByIdCached(this, R.id.tv_beauty_params_thin_face, TextView::class.java)

/**
 * Activity variant for the thin_face params text. It has the same cast requirement as every public
 * getter above.
 */
public val Activity.tv_beauty_params_thin_face: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_thin_face, TextView::class.java)

/**
 * Fragment variant for the thin_face params text. A new view id would need all three variants
 * added in the same pattern.
 */
public val Fragment.tv_beauty_params_thin_face: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_beauty_params_thin_face, TextView::class.java)
