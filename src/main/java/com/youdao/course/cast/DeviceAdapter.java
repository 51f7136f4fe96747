/*
 * RecyclerView adapter that lists cast devices (LelinkServiceInfo) as single TextView rows and
 * reports a tapped device through an optional listener. It copies the given list into its own
 * ArrayList, so changes to the caller's list appear only after setData, which replaces the rows
 * and refreshes them all. Text color follows an orientation flag fixed at construction: white when
 * it is true, black otherwise.
 */
package com.youdao.course.cast;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    private List<LelinkServiceInfo> deviceList;
    private Context context;
    private onItemClickListener mItemClickListener;
    /**
     * Fixed in the constructor; true picks white row text and false picks black.
     */
    private boolean isLand;

    /**
     * A null list gives an empty adapter rather than an error.
     */
    public DeviceAdapter(Context context, List<LelinkServiceInfo> deviceList, boolean isLand) {
        this.context = context;
        this.deviceList = new ArrayList<>();
        if (deviceList != null) {
            this.deviceList.addAll(deviceList);
        }
        this.isLand = isLand;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        return new DeviceViewHolder(mInflater.inflate(R.layout.view_tv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        try {
            // Declared final so the click listener below captures this row's device, not the
            // device at whatever position the holder is later rebound to.
            final LelinkServiceInfo info = deviceList.get(position);
            String deviceName = info.getName();
            // A device with no IP gets a suffix that marks it as unconnected, e.g. a device named
            // TV is shown as "TV(未连接）".
            if (info.getIp() == null) {
                deviceName = deviceName + "(未连接）";
            }
            holder.mTvDeviceName.setText(deviceName);
            if (isLand) {
                holder.mTvDeviceName.setTextColor(Color.WHITE);
            } else {
                holder.mTvDeviceName.setTextColor(Color.BLACK);
            }
            // Each bind installs a new listener that replaces the previous one, so a recycled row
            // reports its current device.
            holder.mTvDeviceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // taps; with none set, taps are ignored.
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(info);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while binding is printed and swallowed, and the row keeps whatever content
            // it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    public void setData(List<LelinkServiceInfo> data) {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        // A null argument keeps the current rows but still triggers a full refresh.
        if (data != null) {
            deviceList.clear();
            deviceList.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {

        TextView mTvDeviceName;

        DeviceViewHolder(View view) {
            super(view);
            // The whole row view is cast to TextView, so a row layout with any other root type
            // throws ClassCastException here.
            mTvDeviceName = (TextView) view;
        }
    }

    /**
     * Can be set or replaced at any time; null turns off click reporting.
     */
    public void setItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onClick(LelinkServiceInfo info);
    }

}
