/*
 * Shows comment images from plain URL strings, reusing the item layout of CourseCommentImgAdapter.
 * The delete icon is always hidden, so rows are display only.
 */
package com.youdao.square.business.adapter

import androidx.core.view.isVisible
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.databinding.AdapterCommentImgItemBinding

/**
 * <pre>
 *     desc   : 课程评价图片列表适配器
 * </pre>
 */
class CourseCommentImgListAdapter(
) : BaseAdapter<String, AdapterCommentImgItemBinding>() {
    override fun AdapterCommentImgItemBinding.onBindingViewHolder(
        bean: String,
        position: Int
    ) {
        ivDel.isVisible = false
        ivImg.loadImage(bean)
    }
}
