/*
 * Binds each PhoneRegion to a row showing its name and code. A tick appears only on the row whose
 * code equals the selected code. Tapping a row passes that row's code to the listener.
 */
package com.youdao.square.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.R
import com.youdao.square.databinding.AdapterKePhoneRegionItemBinding

class PhoneRegionAdapter(private val data: List<PhoneRegion>,
                         private val mSelectedPhoneRegionCode: String, private val onItemSelectedListener : (String) -> Unit) : RecyclerView.Adapter<PhoneRegionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is nullable, so onBindViewHolder leaves a row unbound when it is null.
         */
        val binding: AdapterKePhoneRegionItemBinding? = DataBindingUtil.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_ke_phone_region_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding ?: return) {
            tvPhoneRegionName.text = data[position].regionName
            tvPhoneRegionCode.text = data[position].regionCode
            // For example, with the selected code "+86", only rows whose regionCode is "+86" show
            // the tick, and every other row hides it with GONE.
            ivSelectedRegion.visibility = if (data[position].regionCode == mSelectedPhoneRegionCode) View.VISIBLE else View.GONE
            // The click handler captures the position from this bind call and reports that row's
            // code.
            root.setOnClickListener {
                onItemSelectedListener(data[position].regionCode)
            }
        }

    }
}
