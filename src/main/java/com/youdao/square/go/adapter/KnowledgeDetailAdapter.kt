/*
 * Binds practice rows for a knowledge detail list: a Glide-loaded cover, a one-based number with
 * status text, a right or wrong mark shown only for finished items, and a tag and border shown
 * only for the latest one.
 */
package com.youdao.square.go.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.go.R
import com.youdao.square.go.databinding.AdapterKnowledgeDetailItemBinding
import com.youdao.square.go.model.KnowledgeDetailItemModel

class KnowledgeDetailAdapter(private val mContext: Context) :
    PagingAdapter<KnowledgeDetailItemModel, AdapterKnowledgeDetailItemBinding>() {

    override fun AdapterKnowledgeDetailItemBinding.bindData(
        data: KnowledgeDetailItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {

        Glide.with(mContext).load(data.coverUrl).into(ivCover)
        // seq is zero-based, so seq 0 is shown as "1 - " followed by the status text.
        tvName.text = "${data.seq + 1} - ${data.getStatusStr()}"
        ivStatus.visibility = if (data.isDone()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The mark image is loaded even when hidden. isCorrect chooses between the right and wrong
        // drawables.
        Glide.with(mContext).load(if (data.isCorrect()) R.drawable.ic_go_right else R.drawable.ic_go_wrong)
            .into(ivStatus)
        // The tag and the border both follow latest, so they always appear together.
        tvLastPractice.visibility = if (data.latest) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBorder.visibility = if (data.latest) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
