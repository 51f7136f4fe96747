/*
 * Inflates the coupon list layout, attaches an adapter that reads the shared coupons list, and
 * fires one request at construction. A good answer replaces the list's contents, refreshes the
 * adapter and shows the empty text only when no coupon came back; a failed request or bad answer
 * leaves everything as it was.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.model.CouponData
import com.youdao.yjson.YJson
import org.json.JSONObject

/**
 * The coupons received in this live, fetched by id; an empty text shows while there are none.
 */
class CouponListView(
    context: Context,
    private val liveId: String?,
    private val lessonId: String?,
    private val courseId: String?,
    private val isLive: Boolean,
    couponIds: Set<Int>
) : FrameLayout(context) {
    private val listView: RecyclerView
    private val emptyView: View
    /**
     * The adapter reads this list directly, so it must only change together with a notify call.
     */
    private val coupons = ArrayList<CouponData>()

    init {
        View.inflate(context, R.layout.view_coupon_list, this)
        listView = findViewById(R.id.rv_coupon_list)
        emptyView = findViewById(R.id.tv_coupon_empty)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = CouponAdapter()
        requestCoupons(couponIds)
    }

    private fun requestCoupons(couponIds: Set<Int>) {
        // With no ids no request is made, and the empty view keeps whatever visibility the layout
        // gives it.
        if (couponIds.isEmpty()) {
            return
        }
        // The ids go into the URL comma-separated in set order, so {3, 7} gives "3,7".
        val url = String.format(LiveAddtionHttpConsts.GET_COUPON_DETAILS, couponIds.joinToString(","))
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    try {
                        // A null body becomes an empty string, which JSONObject rejects with an
                        // exception caught below; a missing data array just returns.
                        val data = JSONObject(result ?: "").optJSONArray("data") ?: return
                        val list = YJson.getList(data.toString(), Array<CouponData>::class.java)
                        // Clearing first makes each answer replace the list instead of adding to
                        // it.
                        coupons.clear()
                        coupons.addAll(list)
                        listView.adapter?.notifyDataSetChanged()
                        emptyView.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures are dropped: the list and the empty view stay unchanged.
                override fun onFail(error: ResponseError?, t: Throwable?) {
                }
            })
    }

    private inner class CouponAdapter : RecyclerView.Adapter<CouponHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
            return CouponHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_list, parent, false))
        }

        override fun getItemCount(): Int = coupons.size

        override fun onBindViewHolder(holder: CouponHolder, position: Int) {
            val coupon = coupons[position]
            // The price goes through a string resource, which formats promotionPrice.
            holder.price.text = context.getString(R.string.coupon_price, coupon.promotionPrice)
            holder.desc.text = coupon.scopeShortDesc
        }
    }

    private class CouponHolder(view: View) : RecyclerView.ViewHolder(view) {
        val price: TextView = view.findViewById(R.id.tv_coupon_price)
        val desc: TextView = view.findViewById(R.id.tv_coupon_desc)
    }
}
