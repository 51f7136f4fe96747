/*
 * Adapts a list of PlatformModel entries to views, one inflated adapter_alert_item row per entry
 * showing its icon and name, recycling rows through a ViewHolder stored as the view tag.
 */
package com.youdao.sharesdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youdao.sharesdk.model.PlatformModel;
import com.youdao.ydaccountshare.R;

import java.util.List;

public class AlertAdapter extends BaseAdapter {

	private Context context;
	private List<PlatformModel> items;
	
	public AlertAdapter(Context context, List<PlatformModel> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public PlatformModel getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must rely on the position or getItem, not the id.
		return 0;
	}

	private class ViewHolder{
		private ImageView iconView = null;
		private TextView nameView = null;
	}
	
	/**
	 * A recycled convertView already carries its ViewHolder, so only new rows run findViewById;
	 * the icon is applied as a background resource, not an image source.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_alert_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.im_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		PlatformModel item = items.get(position);
		holder.iconView.setBackgroundResource(item.icon);
		holder.nameView.setText(item.name);
		
		return convertView;
	}

}
