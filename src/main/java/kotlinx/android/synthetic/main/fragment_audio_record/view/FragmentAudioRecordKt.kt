/*
 * These are View-receiver versions of the three audio-record properties. Each getter searches from
 * the receiver view through KaceViewUtils.findViewById and keeps no cache of its own, so every
 * read repeats the search.
 */
package kotlinx.android.synthetic.main.fragment_audio_record.view

import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.animation_view: (LottieAnimationView)
  get() = KaceViewUtils.findViewById(this, R.id.animation_view, com.airbnb.lottie.LottieAnimationView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.iv_close: (ImageView)
  get() = KaceViewUtils.findViewById(this, R.id.iv_close, android.widget.ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val View.v_click: (View)
  get() = KaceViewUtils.findViewById(this, R.id.v_click, android.view.View::class.java)
