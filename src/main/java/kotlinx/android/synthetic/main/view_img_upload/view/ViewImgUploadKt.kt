/*
 * Lets any View read the four views of view_img_upload through KaceViewUtils.findViewById, which
 * takes the receiver as the search root along with the R.id and the expected class. The getters
 * hold no state of their own.
 */
package kotlinx.android.synthetic.main.view_img_upload.view

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.youdao.ydtiku.R

/**
 * View accessors of view_img_upload (the upload strip of the question pages): searched under this view.
 */
public val android.view.View.recycler_view_img: RecyclerView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.recycler_view_img, RecyclerView::class.java)

public val android.view.View.iv_upload: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_upload, ImageView::class.java)

/**
 * upload_list_group and upload_new_group are both RelativeLayouts and differ only by id.
 */
public val android.view.View.upload_list_group: RelativeLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.upload_list_group, RelativeLayout::class.java)

public val android.view.View.upload_new_group: RelativeLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.upload_new_group, RelativeLayout::class.java)
