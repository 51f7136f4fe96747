/*
 * Exposes the iv_corp_ppt ImageView as a nullable property on Activity and Fragment, with both
 * going through one shared private lookup.
 */
package kotlinx.android.synthetic.main.fragment_ppt_corp

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R

private fun AndroidExtensionsBase.getIv_corp_ppt(): ImageView?{
    return this.findViewByIdCached(this, R.id.iv_corp_ppt, ImageView::class.java)
}

/**
 * Each read casts the receiver and throws ClassCastException unless it implements
 * AndroidExtensionsBase.
 */
public val Activity.iv_corp_ppt: ImageView?
    get() = (this as AndroidExtensionsBase).getIv_corp_ppt()
public val Fragment.iv_corp_ppt: ImageView?
    get() = (this as AndroidExtensionsBase).getIv_corp_ppt()
