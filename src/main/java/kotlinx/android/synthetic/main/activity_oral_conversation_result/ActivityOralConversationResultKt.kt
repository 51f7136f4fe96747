/*
 * Gives activities and fragments typed properties for the views of one layout, from its content
 * container and background through the texts, QR image, save and share rows, network view and
 * close button. Each public property casts its receiver to AndroidExtensionsBase and reads a
 * private property that looks the id up through findViewByIdCached, passing the class the property
 * is typed as. A host that does not implement that interface makes the cast throw
 * ClassCastException, and the lookup result is returned as the declared type.
 */
package kotlinx.android.synthetic.main.activity_oral_conversation_result

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.keuirepos.image.CircleImageView
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.ydtiku.R

/**
 * The oral conversation result's views, looked up once per host (the host implements AndroidExtensionsBase).
 */
private val AndroidExtensionsBase.`cl_content`: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.cl_content, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The Activity and Fragment versions both read the same private property, so the lookup code for
 * an id exists once.
 */
public val Activity.`cl_content`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`cl_content`

/**
 * For a Fragment, the fragment object itself must implement AndroidExtensionsBase, because it is
 * what gets cast and passed to the lookup.
 */
public val Fragment.`cl_content`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`cl_content`

private val AndroidExtensionsBase.`iv_background`: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_background, android.widget.ImageView::class.java)

public val Activity.`iv_background`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_background`

public val Fragment.`iv_background`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_background`

private val AndroidExtensionsBase.`iv_play`: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_play, android.widget.ImageView::class.java)

public val Activity.`iv_play`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_play`

public val Fragment.`iv_play`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_play`

/**
 * The class passed to the lookup is CircleImageView, matching the declared type, so callers get
 * its own members without a cast.
 */
private val AndroidExtensionsBase.`civ_avatar`: CircleImageView
    get() = this.findViewByIdCached(this, R.id.civ_avatar, com.youdao.keuirepos.image.CircleImageView::class.java)

public val Activity.`civ_avatar`: CircleImageView
    get() = (this as AndroidExtensionsBase).`civ_avatar`

public val Fragment.`civ_avatar`: CircleImageView
    get() = (this as AndroidExtensionsBase).`civ_avatar`

private val AndroidExtensionsBase.`tv_username`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_username, android.widget.TextView::class.java)

public val Activity.`tv_username`: TextView
    get() = (this as AndroidExtensionsBase).`tv_username`

public val Fragment.`tv_username`: TextView
    get() = (this as AndroidExtensionsBase).`tv_username`

private val AndroidExtensionsBase.`tv_date`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_date, android.widget.TextView::class.java)

public val Activity.`tv_date`: TextView
    get() = (this as AndroidExtensionsBase).`tv_date`

public val Fragment.`tv_date`: TextView
    get() = (this as AndroidExtensionsBase).`tv_date`

/**
 * Like every property here, it is read fresh through the host on each access, so callers may hold
 * the host rather than the view.
 */
private val AndroidExtensionsBase.`tv_year_month`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_year_month, android.widget.TextView::class.java)

public val Activity.`tv_year_month`: TextView
    get() = (this as AndroidExtensionsBase).`tv_year_month`

public val Fragment.`tv_year_month`: TextView
    get() = (this as AndroidExtensionsBase).`tv_year_month`

private val AndroidExtensionsBase.`tv_content`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_content, android.widget.TextView::class.java)

public val Activity.`tv_content`: TextView
    get() = (this as AndroidExtensionsBase).`tv_content`

public val Fragment.`tv_content`: TextView
    get() = (this as AndroidExtensionsBase).`tv_content`

private val AndroidExtensionsBase.`iv_qr_code`: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_qr_code, android.widget.ImageView::class.java)

public val Activity.`iv_qr_code`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_qr_code`

public val Fragment.`iv_qr_code`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_qr_code`

private val AndroidExtensionsBase.`ll_save`: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_save, android.widget.LinearLayout::class.java)

public val Activity.`ll_save`: LinearLayout
    get() = (this as AndroidExtensionsBase).`ll_save`

public val Fragment.`ll_save`: LinearLayout
    get() = (this as AndroidExtensionsBase).`ll_save`

private val AndroidExtensionsBase.`ll_share`: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_share, android.widget.LinearLayout::class.java)

public val Activity.`ll_share`: LinearLayout
    get() = (this as AndroidExtensionsBase).`ll_share`

public val Fragment.`ll_share`: LinearLayout
    get() = (this as AndroidExtensionsBase).`ll_share`

/**
 * The oral practice file declares a property with the same name and id; the package that is
 * imported decides which one applies, and both look up R.id.network_view as KENetworkView.
 */
private val AndroidExtensionsBase.`network_view`: KENetworkView
    get() = this.findViewByIdCached(this, R.id.network_view, com.youdao.keuirepos.neterror.KENetworkView::class.java)

public val Activity.`network_view`: KENetworkView
    get() = (this as AndroidExtensionsBase).`network_view`

public val Fragment.`network_view`: KENetworkView
    get() = (this as AndroidExtensionsBase).`network_view`

/**
 * Same pattern as the views above; a view missing from the host's layout is handled by
 * findViewByIdCached, not here.
 */
private val AndroidExtensionsBase.`iv_close`: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_close, android.widget.ImageView::class.java)

public val Activity.`iv_close`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_close`

public val Fragment.`iv_close`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_close`
