/*
 * Shows one muted chat user as a list row, with the layout inflated once at construction. setData
 * stores the model and the owner's listener, and only a non-null model fills the avatar and
 * nickname and wires the cancel button. A click asks VerticalLiveDataHelper to lift the ban, tells
 * the owner to refresh through OnBannedChatListChange, and logs a "banRelieve" event tagged with
 * the current live room id.
 */
package com.youdao.ydliveplayer.view.vertical

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.kanyun.kace.KaceViewUtils
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.image.KECornersImageView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.vertical.BannedChatModel
import com.youdao.ydliveplayer.utils.VerticalLiveUtils

class BannedChatUserView(mContext: Context) : RelativeLayout(mContext) {

    private var mOnBannedChatListChange: OnBannedChatListChange? = null
    private var mBannedChatModel: BannedChatModel? = null


    interface OnBannedChatListChange {
        fun refreshData()
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_live_banned_user, this)
    }

    /**
     * A null model still replaces the stored model and listener, but the views keep whatever an
     * earlier call put in them.
     */
    fun setData(bannerChatModel: BannedChatModel?, onBannedChatListChange: OnBannedChatListChange?) {
        if (context == null) {
            return
        }
        mOnBannedChatListChange = onBannedChatListChange
        mBannedChatModel = bannerChatModel
        if (mBannedChatModel != null) {
            initView()
            setListener()
        }
    }

    private fun initView() {
        Glide.with(context).load(mBannedChatModel!!.avatar).into(KaceViewUtils.findViewById(this , R.id.iv_user_header,KECornersImageView::class.java))
        KaceViewUtils.findViewById(this, R.id.tv_userId,TextView::class.java).text = mBannedChatModel!!.nick
    }

    private fun setListener() {
        KaceViewUtils.findViewById(this, R.id.btn_cancel_banned,TextView::class.java).setOnClickListener {
            // The user id and accid come from the model stored at bind time, and false is the flag
            // this view logs as "banRelieve".
            VerticalLiveDataHelper.requestBanChat(mBannedChatModel!!.userId, mBannedChatModel!!.accid, false)
            // refreshData is called right after the request is issued, so the owner can reload the
            // list.
            mOnBannedChatListChange?.refreshData()
            val logMap: MutableMap<String?, String?> = HashMap()
            logMap.putAll(VerticalLiveUtils.getLogMap())
            logMap["liveroom_id"] = YDLiveManager.getInstance().getVerticalValidateInfo().liveId
            YDCommonLogManager.getInstance().logWithActionName(this.getContext(), "banRelieve", logMap)
        }
    }

}
