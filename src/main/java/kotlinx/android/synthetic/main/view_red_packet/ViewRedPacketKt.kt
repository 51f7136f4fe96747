/*
 * Maps the seven views of a red packet layout onto properties of any Activity or Fragment. Every
 * view has three getters: a private one on AndroidExtensionsBase that calls findViewByIdCached
 * with the id and expected class, and public Activity and Fragment ones that cast the receiver and
 * delegate to it. The getters run on each read, and any keeping of found views is left to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_red_packet

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CircleImageView

/**
 * Private so that only the receiver-specific getters below reach the shared lookup; all three
 * share the getIv_anim JVM name, yet they stay distinct because their receiver types differ.
 */
private val AndroidExtensionsBase.iv_anim: LottieAnimationView
  @JvmName("getIv_anim")
  get() = findViewByIdCached(this, R.id.iv_anim, LottieAnimationView::class.java)

public val Activity.iv_anim: LottieAnimationView
  @JvmName("getIv_anim")
  get() = (this as AndroidExtensionsBase).iv_anim

/**
 * Fragment receivers go through the same cast, so a Fragment that is not an AndroidExtensionsBase
 * fails with ClassCastException on first access.
 */
public val Fragment.iv_anim: LottieAnimationView
  @JvmName("getIv_anim")
  get() = (this as AndroidExtensionsBase).iv_anim

private val AndroidExtensionsBase.frame: FrameLayout
  @JvmName("getFrame")
  get() = findViewByIdCached(this, R.id.frame, FrameLayout::class.java)

public val Activity.frame: FrameLayout
  @JvmName("getFrame")
  get() = (this as AndroidExtensionsBase).frame

public val Fragment.frame: FrameLayout
  @JvmName("getFrame")
  get() = (this as AndroidExtensionsBase).frame

/**
 * The avatar is requested as CircleImageView, the project's own view class.
 */
private val AndroidExtensionsBase.iv_head: CircleImageView
  @JvmName("getIv_head")
  get() = findViewByIdCached(this, R.id.iv_head, CircleImageView::class.java)

public val Activity.iv_head: CircleImageView
  @JvmName("getIv_head")
  get() = (this as AndroidExtensionsBase).iv_head

public val Fragment.iv_head: CircleImageView
  @JvmName("getIv_head")
  get() = (this as AndroidExtensionsBase).iv_head

private val AndroidExtensionsBase.tv_content: TextView
  @JvmName("getTv_content")
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content: TextView
  @JvmName("getTv_content")
  get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
  @JvmName("getTv_content")
  get() = (this as AndroidExtensionsBase).tv_content

/**
 * v_open and v_close are looked up as plain View, so callers get only View methods, such as
 * setting click listeners, without casting.
 */
private val AndroidExtensionsBase.v_open: View
  @JvmName("getV_open")
  get() = findViewByIdCached(this, R.id.v_open, View::class.java)

public val Activity.v_open: View
  @JvmName("getV_open")
  get() = (this as AndroidExtensionsBase).v_open

public val Fragment.v_open: View
  @JvmName("getV_open")
  get() = (this as AndroidExtensionsBase).v_open

private val AndroidExtensionsBase.tv_point: TextView
  @JvmName("getTv_point")
  get() = findViewByIdCached(this, R.id.tv_point, TextView::class.java)

public val Activity.tv_point: TextView
  @JvmName("getTv_point")
  get() = (this as AndroidExtensionsBase).tv_point

public val Fragment.tv_point: TextView
  @JvmName("getTv_point")
  get() = (this as AndroidExtensionsBase).tv_point

private val AndroidExtensionsBase.v_close: View
  @JvmName("getV_close")
  get() = findViewByIdCached(this, R.id.v_close, View::class.java)

public val Activity.v_close: View
  @JvmName("getV_close")
  get() = (this as AndroidExtensionsBase).v_close

public val Fragment.v_close: View
  @JvmName("getV_close")
  get() = (this as AndroidExtensionsBase).v_close
