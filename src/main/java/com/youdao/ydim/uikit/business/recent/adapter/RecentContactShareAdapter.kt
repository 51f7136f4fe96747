/*
 * Lists recent contacts as rows with a switch and keeps the checked contacts in shareList. The
 * row's avatar comes from the buddy or team icon, depending on the session type. Each row gets its
 * own listener that captures the value its holder was created with. That listener adds or removes
 * the row's contact on every toggle, then tells the outer checkListener whether any contact is
 * still selected.
 */
package com.youdao.ydim.uikit.business.recent.adapter

import android.view.View

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.youdao.ydim.R
import com.youdao.ydim.uikit.api.NimUIKit
import com.youdao.ydim.uikit.business.recent.holder.ShareRecentViewHolder
import com.youdao.ydim.uikit.business.uinfo.UserInfoHelper
import com.youdao.ydimtask.adapter.BaseRecAdapter

class RecentContactShareAdapter(val checkListener: ShareRecentViewHolder.CheckListener) : BaseRecAdapter<RecentContact, ShareRecentViewHolder>() {
    /**
     * Selected contacts in the order they were checked; the contains checks keep each contact in
     * it at most once.
     */
    val shareList = ArrayList<RecentContact>();
    override fun newViewHolder(view: View?, i: Int): ShareRecentViewHolder {
        val listener = object :ShareRecentViewHolder.CheckListener{
            override fun onChecked(isChecked: Boolean) {
                // getItem(i) treats the creation value i as this row's position, which holds only
                // while getItemViewType returns the position.
                val item = getItem(i)
                if(isChecked){
                    if(!shareList.contains(item)){
                        shareList.add(item);
                    }
                }else{
                    if(shareList.contains(item)){
                        shareList.remove(item)
                    }
                }
                // Reports after every toggle: checking two contacts and then unchecking one still
                // reports true, and only an empty selection reports false.
                if(shareList.isNotEmpty()){
                    checkListener.onChecked(true)
                }else{
                    checkListener.onChecked(false)
                }
            }

        }
        return ShareRecentViewHolder(view!!, listener)
    }

    override fun getLayoutId(): Int = R.layout.nim_recent_contact_share_list_item

    // Each position gets its own view type, so a holder stays bound to the position it was created for
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ShareRecentViewHolder, position: Int) {
        var item = getItem(position);
        var formAccId = item.contactId
        var userTitleName = UserInfoHelper.getUserTitleName(formAccId, item.sessionType)
        holder.name.text = userTitleName
        // Only P2P and Team sessions load an avatar; any other session type leaves the image view
        // unchanged.
        if (item.sessionType == SessionTypeEnum.P2P) {
            holder.image.loadBuddyAvatar(item.contactId)
        } else if (item.sessionType == SessionTypeEnum.Team) {
            val team = NimUIKit.getTeamProvider().getTeamById(item.contactId)
            holder.image.loadTeamIconByTeam(team)
        }
    }

}
