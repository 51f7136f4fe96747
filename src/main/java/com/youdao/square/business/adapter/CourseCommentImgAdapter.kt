/*
 * Shows picked LocalMedia images for a comment, loading each one from availablePath. A delete icon
 * on each image reports the tapped item and its position to the callback.
 */
package com.youdao.square.business.adapter

import androidx.core.view.isVisible
import com.luck.picture.lib.entity.LocalMedia
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.databinding.AdapterCommentImgItemBinding

/**
 * <pre>
 *     desc   : 课程评价图片列表适配器
 * </pre>
 */
class CourseCommentImgAdapter(
    private val isList: Boolean = false,
    private val onItemClickListener: (LocalMedia, Int) -> Unit = { _: LocalMedia, _: Int -> }
) : BaseAdapter<LocalMedia, AdapterCommentImgItemBinding>() {
    override fun AdapterCommentImgItemBinding.onBindingViewHolder(
        bean: LocalMedia,
        position: Int
    ) {
        ivImg.loadImage(bean.availablePath)
        // The delete icon is hidden in list mode, but its click listener is still attached on
        // every bind.
        ivDel.isVisible = !isList
        ivDel.setOnValidClickListener {
            // The position passed is the one captured when this row was bound.
            onItemClickListener(bean, position)
        }
    }
}
