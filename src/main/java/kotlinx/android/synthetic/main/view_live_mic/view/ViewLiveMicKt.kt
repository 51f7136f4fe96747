/*
 * Covers the same ids as the Activity and Fragment accessors in the parent package, but as
 * extension properties on View. Each getter calls KaceViewUtils.findViewById with the receiver
 * View as the search root, the id and the expected class, and needs no cast to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_live_mic.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer
import com.youdao.ydliveplayer.R

/**
 * Nothing is stored here, so each read repeats the lookup. The class argument types the result as
 * AVChatSurfaceViewRenderer.
 */
public val View.video_render: AVChatSurfaceViewRenderer
    get() = KaceViewUtils.findViewById(this, R.id.video_render, AVChatSurfaceViewRenderer::class.java)

public val View.iv_tip: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_tip, ImageView::class.java)

public val View.iv_mic_enter: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_mic_enter, ImageView::class.java)

public val View.lay_voice_mic: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_voice_mic, LinearLayout::class.java)

public val View.iv_mic_status: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_mic_status, ImageView::class.java)

public val View.tv_mic_status: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mic_status, TextView::class.java)

public val View.lay_mic_control: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.lay_mic_control, LinearLayout::class.java)

public val View.iv_ring_off: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_ring_off, ImageView::class.java)

public val View.iv_switch_camera: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_switch_camera, ImageView::class.java)
