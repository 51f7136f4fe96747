/*
 * Binds class battle rank rows from a paging list into their item views by handing each row's
 * views and model to ClassBattleActivity.setClassBattleRankData. It also lets callers change the
 * empty-list text after construction.
 */
package com.youdao.square.business.adapter

import android.content.Context
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.business.activity.ClassBattleActivity
import com.youdao.square.business.databinding.AdapterClassBattleItemBinding
import com.youdao.square.business.model.ClassBattleItemRankModel
import java.lang.ref.SoftReference

class ClassBattleRankAdapter(
    private val context: Context,
    emptyString: String = ""
) : PagingAdapter<ClassBattleItemRankModel, AdapterClassBattleItemBinding>(emptyString) {

    override fun AdapterClassBattleItemBinding.bindData(
        data: ClassBattleItemRankModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        // Every bind makes a new SoftReference to the adapter's context. The row's binding views
        // and its model are passed on unchanged.
        ClassBattleActivity.setClassBattleRankData(
            SoftReference<Context>(context),
            userAvatar,
            tvUserNickName,
            ivVipSymbol,
            ivWearedAchievement,
            tvRankPoint,
            tvRankRate,
            ivRankNum,
            tvRankNum,
            data
        )
    }

    fun updateEmptyText(emptyDesc: String){
        // Assigns the inherited emptyDesc before calling showContentOrEmpty, so that call works
        // with the new text.
        this.emptyDesc = emptyDesc
        showContentOrEmpty()
    }


}
