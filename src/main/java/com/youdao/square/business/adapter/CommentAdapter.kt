/*
 * Shows course comments in a paging list, with a fixed text handed to the parent for an empty
 * list. Each row fills its title, avatar, name, time, text and star rating from the model, and
 * gets nested lists for tags and images.
 */
package com.youdao.square.business.adapter

import androidx.core.view.isVisible
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.databinding.AdapterCommentItemBinding
import com.youdao.square.business.model.course.CourseCommentItemModel

class CommentAdapter : PagingAdapter<CourseCommentItemModel, AdapterCommentItemBinding>("暂无最新评价，来留下宝贵的第一条吧~") {
    override fun AdapterCommentItemBinding.bindData(
        data: CourseCommentItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        tvTitle.isVisible = data.hasTitle
        // The title text depends on isSelf, but it is only visible when hasTitle is true.
        tvTitle.text = if (data.isSelf) "你的评价" else "热门评价"
        ivUserAvatar.loadImage(data.imageUrl, isCircle = true)
        tvUserNickName.text = data.userName
        tvUserCommentTime.text = data.time
        tvUserComment.text = data.content
        rbUserStar.progress = data.star
        rvCommentTags.isVisible = data.tags.isNotEmpty()
        // Every bind builds new nested adapters. Tags use list mode (true), which fixes their size
        // and ignores clicks.
        rvCommentTags.adapter = CourseCommentTagAdapter(true).apply {
            setData(data.tags)
        }
        // commentImages may be null, so it is checked with isNullOrEmpty, while tags only check
        // isNotEmpty.
        rvCommentImgs.isVisible = !data.commentImages.isNullOrEmpty()
        rvCommentImgs.adapter = CourseCommentImgListAdapter().apply {
            setData(data.commentImages)
        }
    }

}
