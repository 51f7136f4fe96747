/*
 * Gives Activity and Fragment receivers typed properties for the preview image and five share
 * buttons of the landscape share layout. Each public getter casts its receiver to
 * AndroidExtensionsBase and then reads a private inline getter that calls findViewByIdCached with
 * a ydliveplayer R id and the expected widget class. The cast is not checked at compile time, so
 * reading any property on an Activity or Fragment that does not implement AndroidExtensionsBase
 * throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_share_landscape

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.iv_preview: ImageView get() = findViewByIdCached(this, R.id.iv_preview, ImageView::class.java)

/**
 * The private inline getter is expanded into this public one, so callers only see the Activity and
 * Fragment forms.
 */
public val Activity.iv_preview: ImageView get() = (this as AndroidExtensionsBase).iv_preview

/**
 * The Fragment itself, not its hosting Activity, is cast and passed as the cache owner.
 */
public val Fragment.iv_preview: ImageView get() = (this as AndroidExtensionsBase).iv_preview

private inline val AndroidExtensionsBase.share_qq: TextView get() = findViewByIdCached(this, R.id.share_qq, TextView::class.java)

public val Activity.share_qq: TextView get() = (this as AndroidExtensionsBase).share_qq

public val Fragment.share_qq: TextView get() = (this as AndroidExtensionsBase).share_qq

private inline val AndroidExtensionsBase.share_qzone: TextView get() = findViewByIdCached(this, R.id.share_qzone, TextView::class.java)

public val Activity.share_qzone: TextView get() = (this as AndroidExtensionsBase).share_qzone

public val Fragment.share_qzone: TextView get() = (this as AndroidExtensionsBase).share_qzone

private inline val AndroidExtensionsBase.share_wechat: TextView get() = findViewByIdCached(this, R.id.share_wechat, TextView::class.java)

public val Activity.share_wechat: TextView get() = (this as AndroidExtensionsBase).share_wechat

public val Fragment.share_wechat: TextView get() = (this as AndroidExtensionsBase).share_wechat

private inline val AndroidExtensionsBase.share_moments: TextView get() = findViewByIdCached(this, R.id.share_moments, TextView::class.java)

public val Activity.share_moments: TextView get() = (this as AndroidExtensionsBase).share_moments

public val Fragment.share_moments: TextView get() = (this as AndroidExtensionsBase).share_moments

private inline val AndroidExtensionsBase.share_weibo: TextView get() = findViewByIdCached(this, R.id.share_weibo, TextView::class.java)

public val Activity.share_weibo: TextView get() = (this as AndroidExtensionsBase).share_weibo

public val Fragment.share_weibo: TextView get() = (this as AndroidExtensionsBase).share_weibo
