/*
 * Mirrors the landscape share properties for a plain View receiver, with each read calling
 * KaceViewUtils.findViewById on that View rather than going through an AndroidExtensionsBase
 * cache.
 */
package kotlinx.android.synthetic.main.fragment_share_landscape.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * No cast is involved here, so any View can be the receiver, and the ids come from the
 * ydliveplayer R class.
 */
inline val View.iv_preview: ImageView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.iv_preview, android.widget.ImageView::class.java)
inline val View.share_qq: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.share_qq, android.widget.TextView::class.java)
inline val View.share_qzone: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.share_qzone, android.widget.TextView::class.java)
inline val View.share_wechat: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.share_wechat, android.widget.TextView::class.java)
inline val View.share_moments: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.share_moments, android.widget.TextView::class.java)
inline val View.share_weibo: TextView get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.youdao.ydliveplayer.R.id.share_weibo, android.widget.TextView::class.java)
