/*
 * Exposes the mic layout's child views as extension properties on Activity and Fragment. Each id
 * has three declarations. The public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and hand off to a private getter of the same name. That private getter
 * calls findViewByIdCached on the base with the id and the expected class. Any host that reads
 * these properties must therefore also be an AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_live_mic

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer
import com.youdao.ydliveplayer.R

/**
 * If the Activity is not an AndroidExtensionsBase, the cast throws ClassCastException on the first
 * read. The cast also gives the expression the static type AndroidExtensionsBase, so the name
 * resolves to the private extension rather than calling this getter again.
 */
public val Activity.video_render: AVChatSurfaceViewRenderer
    get() = (this as AndroidExtensionsBase).video_render

/**
 * Follows the same cast-then-delegate path as the Activity getter, and throws the same
 * ClassCastException if the Fragment is not an AndroidExtensionsBase.
 */
public val Fragment.video_render: AVChatSurfaceViewRenderer
    get() = (this as AndroidExtensionsBase).video_render

/**
 * Because it is private, only this file's public getters can reach it. It passes the base object
 * twice, as the receiver and as the first argument, together with the id and the class the result
 * is typed as.
 */
private val AndroidExtensionsBase.video_render: AVChatSurfaceViewRenderer
    get() = this.findViewByIdCached(this, R.id.video_render, AVChatSurfaceViewRenderer::class.java)

public val Activity.iv_tip: ImageView
    get() = (this as AndroidExtensionsBase).iv_tip

public val Fragment.iv_tip: ImageView
    get() = (this as AndroidExtensionsBase).iv_tip

private val AndroidExtensionsBase.iv_tip: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_tip, ImageView::class.java)

public val Activity.iv_mic_enter: ImageView
    get() = (this as AndroidExtensionsBase).iv_mic_enter

public val Fragment.iv_mic_enter: ImageView
    get() = (this as AndroidExtensionsBase).iv_mic_enter

private val AndroidExtensionsBase.iv_mic_enter: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_mic_enter, ImageView::class.java)

public val Activity.lay_voice_mic: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_voice_mic

public val Fragment.lay_voice_mic: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_voice_mic

private val AndroidExtensionsBase.lay_voice_mic: LinearLayout
    get() = this.findViewByIdCached(this, R.id.lay_voice_mic, LinearLayout::class.java)

public val Activity.iv_mic_status: ImageView
    get() = (this as AndroidExtensionsBase).iv_mic_status

public val Fragment.iv_mic_status: ImageView
    get() = (this as AndroidExtensionsBase).iv_mic_status

private val AndroidExtensionsBase.iv_mic_status: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_mic_status, ImageView::class.java)

public val Activity.tv_mic_status: TextView
    get() = (this as AndroidExtensionsBase).tv_mic_status

public val Fragment.tv_mic_status: TextView
    get() = (this as AndroidExtensionsBase).tv_mic_status

private val AndroidExtensionsBase.tv_mic_status: TextView
    get() = this.findViewByIdCached(this, R.id.tv_mic_status, TextView::class.java)

public val Activity.lay_mic_control: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_mic_control

public val Fragment.lay_mic_control: LinearLayout
    get() = (this as AndroidExtensionsBase).lay_mic_control

private val AndroidExtensionsBase.lay_mic_control: LinearLayout
    get() = this.findViewByIdCached(this, R.id.lay_mic_control, LinearLayout::class.java)

public val Activity.iv_ring_off: ImageView
    get() = (this as AndroidExtensionsBase).iv_ring_off

public val Fragment.iv_ring_off: ImageView
    get() = (this as AndroidExtensionsBase).iv_ring_off

private val AndroidExtensionsBase.iv_ring_off: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_ring_off, ImageView::class.java)

public val Activity.iv_switch_camera: ImageView
    get() = (this as AndroidExtensionsBase).iv_switch_camera

public val Fragment.iv_switch_camera: ImageView
    get() = (this as AndroidExtensionsBase).iv_switch_camera

/**
 * To add an id, write all three declarations (Activity, Fragment and the private base getter) in
 * this same pattern.
 */
private val AndroidExtensionsBase.iv_switch_camera: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_switch_camera, ImageView::class.java)
