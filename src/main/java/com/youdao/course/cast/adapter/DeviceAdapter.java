/*
 * Shows a list of LelinkServiceInfo devices in a RecyclerView, one row per device, and marks the
 * row that matches the last clicked device with a progress circle or a status label. The adapter
 * keeps its own copy of the list, and setData replaces it. A click stores the row's device as
 * selectedItem and hands it to the registered listener. onDeviceStatusChange stores the latest
 * status code and redraws every row, so the selected row picks up the new state.
 */
package com.youdao.course.cast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.youdao.course.cast.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    /**
     * Private copy of the caller's list, so later changes to the caller's list reach the adapter
     * only through setData.
     */
    private List<LelinkServiceInfo> deviceList;
    /**
     * Set only by a click while a listener exists; rows are matched against it by IP and name, not
     * by object identity.
     */
    private LelinkServiceInfo selectedItem;
    /**
     * Starts at 0, which is neither 6 nor 7, so the selected row shows no status until a known
     * code arrives.
     */
    private int mCurrentDeviceStatus;

    private Context context;

    private onItemClickListener mItemClickListener;

    public DeviceAdapter(Context context, List<LelinkServiceInfo> deviceList, boolean control) {
        this.context = context;
        this.deviceList = new ArrayList<>();
        // A null list leaves the adapter empty.
        if (deviceList != null)
            this.deviceList.addAll(deviceList);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        return new DeviceViewHolder(mInflater.inflate(R.layout.view_tv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceViewHolder holder, int position) {
        try {
            final LelinkServiceInfo info = deviceList.get(position);
            String name = info.getName();
            // A device without an IP gets a suffix on its name and can never match the selected
            // item.
            if (info.getIp() == null) {
                name += "(未连接）";
            }
            // Reset every view first because holders are reused; otherwise a recycled row could
            // keep another device's spinner or label.
            holder.mTvDeviceStatus.setText("");
            holder.progressBar.setVisibility(View.GONE);
            holder.mTvDeviceName.setText(name);
            // A row matches only when both IPs are non-null and equal and the names are equal; the
            // same IP with a different name counts as another device, and any status other than 6
            // or 7 keeps the reset look.
            if (selectedItem != null && selectedItem.getIp() != null) {
                if (info.getIp() != null && selectedItem.getIp().equals(info.getIp()) &&
                        info.getName() != null && info.getName().equals(selectedItem.getName())
                ) {
                    // 6: connecting, 7: connected
                    if (mCurrentDeviceStatus == 6) {
                        holder.mTvDeviceStatus.setText("");
                        holder.progressBar.setVisibility(View.VISIBLE);
                    } else if (mCurrentDeviceStatus == 7) {
                        holder.mTvDeviceStatus.setText("已连接");
                        holder.progressBar.setVisibility(View.GONE);
                        holder.mTvDeviceName.setText(name);
                    }
                } else {
                    holder.mTvDeviceStatus.setText("");
                    holder.progressBar.setVisibility(View.GONE);
                }
            } else {
                holder.mTvDeviceStatus.setText("");
                holder.progressBar.setVisibility(View.GONE);
            }

            holder.mTvDeviceName.setTextColor(Color.BLACK);
            // The listener is set again on each bind and captures this row's info, so a recycled
            // view reports the device it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing and the selection stays as it was.
                    if (mItemClickListener != null) {
                        selectedItem = info;
                        mItemClickListener.onClick(info);
                    }
                }
            });
            // The last row hides its divider; a full redraw gives the divider back to a row that
            // is no longer last.
            if (position == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failure while binding is printed, and the row keeps whatever was set before the
            // failure.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    /**
     * A null argument keeps the current items but still redraws; otherwise the items are replaced
     * in place.
     */
    public void setData(List<LelinkServiceInfo> deviceList) {
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        if (deviceList != null) {
            this.deviceList.clear();
            this.deviceList.addAll(deviceList);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows because the selected row's position is not tracked.
     */
    public void onDeviceStatusChange(int deviceStatus) {
        mCurrentDeviceStatus = deviceStatus;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once for each inflated row.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDeviceName;
        TextView mTvDeviceStatus;
        ProgressBar progressBar;
        View divider;

        DeviceViewHolder(View view) {
            super(view);
            mTvDeviceName = view.findViewById(R.id.tv_name);
            mTvDeviceStatus = view.findViewById(R.id.tv_connection_status);
            progressBar = view.findViewById(R.id.item_progress_circle);
            divider = view.findViewById(R.id.v_divider);
        }
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Receives the clicked row's device after it has been stored as selected.
     */
    public interface onItemClickListener {
        void onClick(LelinkServiceInfo device);
    }
}
