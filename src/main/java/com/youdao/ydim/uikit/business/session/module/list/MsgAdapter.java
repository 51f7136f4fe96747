/*
 * Binds the messages of a session to rows whose type and drawing come from MsgViewHolderFactory.
 * Each row view carries its own MsgViewHolderBase in a view tag: it is created once with the view
 * and reused whenever RecyclerView rebinds that view.
 */
package com.youdao.ydim.uikit.business.session.module.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * The messages of a session, each row drawn by the holder its attachment is registered for.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the factory's index of the holder class, so rows whose messages need the
        // same holder share recycled views.
        return MsgViewHolderFactory.getViewType(getItem(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
        // The holder is kept on the view because BaseViewHolder carries no message holder of its
        // own; onBindViewHolder reads it back from the same tag.
        view.setTag(R.id.message_item_holder, MsgViewHolderFactory.create(viewType, this));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MsgViewHolderBase itemHolder = (MsgViewHolderBase) holder.getConvertView().getTag(R.id.message_item_holder);
        // Always passes false for isScrolling, so holders never take a reduced scrolling path from
        // this adapter.
        itemHolder.convert(holder, getItem(position), position, false);
    }
}
