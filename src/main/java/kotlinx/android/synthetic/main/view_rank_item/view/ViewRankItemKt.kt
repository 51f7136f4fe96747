/*
 * Exposes the children of a rank item layout as typed extension properties on any View. Each
 * getter passes the receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById. No state is kept, so every read does a fresh lookup from the
 * receiver.
 */
package kotlinx.android.synthetic.main.view_rank_item.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CircleImageView

/**
 * The JvmName fixes the Java-visible getter as getV_bottom, which is the name Java callers use for
 * this property.
 */
public val View.v_bottom: View
  @JvmName("getV_bottom")
  get() = KaceViewUtils.findViewById(this, R.id.v_bottom, View::class.java)

public val View.v_left: View
  @JvmName("getV_left")
  get() = KaceViewUtils.findViewById(this, R.id.v_left, View::class.java)

public val View.lay_bg: FrameLayout
  @JvmName("getLay_bg")
  get() = KaceViewUtils.findViewById(this, R.id.lay_bg, FrameLayout::class.java)

public val View.iv_rank_bg: ImageView
  @JvmName("getIv_rank_bg")
  get() = KaceViewUtils.findViewById(this, R.id.iv_rank_bg, ImageView::class.java)

public val View.iv_king: ImageView
  @JvmName("getIv_king")
  get() = KaceViewUtils.findViewById(this, R.id.iv_king, ImageView::class.java)

public val View.iv_rank: ImageView
  @JvmName("getIv_rank")
  get() = KaceViewUtils.findViewById(this, R.id.iv_rank, ImageView::class.java)

public val View.tv_num: TextView
  @JvmName("getTv_num")
  get() = KaceViewUtils.findViewById(this, R.id.tv_num, TextView::class.java)

/**
 * Unlike its siblings, this getter asks the lookup for the project's CircleImageView class rather
 * than a platform widget.
 */
public val View.iv_avatar: CircleImageView
  @JvmName("getIv_avatar")
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, CircleImageView::class.java)

public val View.tv_nick: TextView
  @JvmName("getTv_nick")
  get() = KaceViewUtils.findViewById(this, R.id.tv_nick, TextView::class.java)
