/*
 * Binds rank entries for the home screen, holding the activity through a SoftReference. Each bind
 * loads the avatar, the frame and a rank badge found by its resource name.
 */
package com.youdao.square.business.adapter

import android.app.Activity
import android.view.View
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterHomeRankItemBinding
import com.youdao.square.business.model.rank.BaseRankItemModel
import java.lang.ref.SoftReference

class HomeRankListAdapter(
    private val mActivity: SoftReference<Activity>, private val onItemClickListener: (View) -> Unit
) : BaseAdapter<BaseRankItemModel, AdapterHomeRankItemBinding>() {

    override fun AdapterHomeRankItemBinding.onBindingViewHolder(
        bean: BaseRankItemModel,
        position: Int,
    ) {
        val ac = mActivity.get()
        // If the activity is gone or closing, the method returns early and the row keeps whatever
        // it showed before.
        if (ac == null || ac.isFinishing || ac.isDestroyed) return
        userAvatar.apply {
            setAvatar(bean.userAvatar)
            setAvatarFrame(bean.avatarFrame ?: "")
        }
        // The name is built from the rank, so rank 2 looks up "ic_rank_2". getIdentifier returns 0
        // when no such drawable exists.
        ivRankNum.loadImage(
            resId = ac.resources.getIdentifier(
                "ic_rank_${bean.rank ?: ""}", "drawable", ac.packageName
            )
        )
        // Passes the clicked view to the callback.
        root.setOnValidClickListener {
            onItemClickListener(it)
        }
    }

}
