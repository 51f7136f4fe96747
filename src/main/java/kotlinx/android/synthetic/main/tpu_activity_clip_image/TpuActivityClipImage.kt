/*
 * Defines three views of tpu_activity_clip_image. A private AndroidExtensionsBase getter per view
 * calls findViewByIdCached with the implicit receiver as owner. Public Activity and Fragment
 * getters cast their host to AndroidExtensionsBase and delegate to it. clipViewLayout is typed
 * with the module's own ClipViewLayout class.
 */
package kotlinx.android.synthetic.main.tpu_activity_clip_image

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.takephotoupload.R
import com.youdao.takephotoupload.view.ClipViewLayout

private val AndroidExtensionsBase.`btn_cancel`: TextView
  get() = findViewByIdCached(this, R.id.`btn_cancel`, TextView::class.java)

/**
 * The backtick-quoted names are ordinary identifiers. The cast throws ClassCastException when the
 * Activity does not implement AndroidExtensionsBase.
 */
public val Activity.`btn_cancel`: TextView
  get() = (this as AndroidExtensionsBase).`btn_cancel`

public val Fragment.`btn_cancel`: TextView
  get() = (this as AndroidExtensionsBase).`btn_cancel`

private val AndroidExtensionsBase.`clipViewLayout`: ClipViewLayout
  get() = findViewByIdCached(this, R.id.`clipViewLayout`, ClipViewLayout::class.java)

public val Activity.`clipViewLayout`: ClipViewLayout
  get() = (this as AndroidExtensionsBase).`clipViewLayout`

public val Fragment.`clipViewLayout`: ClipViewLayout
  get() = (this as AndroidExtensionsBase).`clipViewLayout`

private val AndroidExtensionsBase.`tv_clip_activity_save`: TextView
  get() = findViewByIdCached(this, R.id.`tv_clip_activity_save`, TextView::class.java)

public val Activity.`tv_clip_activity_save`: TextView
  get() = (this as AndroidExtensionsBase).`tv_clip_activity_save`

public val Fragment.`tv_clip_activity_save`: TextView
  get() = (this as AndroidExtensionsBase).`tv_clip_activity_save`
