/*
 * Shows a cancelable developer dialog that lists app, device and account facts as rows, each with
 * a button that copies its value. When the binding is initialised, the list adapter is attached
 * and the rows are built once and handed to it. No listeners are set on the dialog itself. Rows
 * are plain title/value pairs, and the inner adapter renders each row and owns its copy action.
 */
package com.youdao.square.activity.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.common.util.Utils
import com.youdao.square.databinding.AdapterAppInfoItemBinding
import com.youdao.square.databinding.DialogAppInfoBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo

class AppInfoDialog : BaseDialog<DialogAppInfoBinding>() {
    private val mAdapter = AppInfoAdapter()

    override fun getDialogHeight() = 600.pt()
    override fun getDialogWidth() = 1000.pt()
    override fun isCancelable() = true

    override fun DialogAppInfoBinding.initBinding() {
        rvItem.adapter = mAdapter
        initData()
    }

    override fun DialogAppInfoBinding.setListeners() {
    }

    private fun initData() {
        val data = mutableListOf<Item>()
        // Account rows appear only when a user is logged in; a null id or nickname shows as an
        // empty value.
        if (!SquareUtils.isNotLogin()) {
            data.add(Item("UserId", UserInfo.getInstance().userId ?: ""))
            data.add(Item("昵称", UserInfo.getInstance().userNickname ?: ""))
        }
        // Build time and branch are fixed text, not read at runtime.
        data.add(Item("BuildTime", "2025-04-14 15:56:47"))
        data.add(Item("BuildBranch", "HEAD"))
        data.add(Item("Vendor", Env.agent().vendor()))
        data.add(Item("Model", Env.agent().model()))
        data.add(Item("Version", Env.agent().mid()))
        data.add(Item("Imei", Env.agent().imei()))
        // The OAID row is skipped when the value is null, empty or whitespace.
        if (!Env.agent().oaid().isNullOrBlank()) {
            data.add(Item("OAID", Env.agent().oaid()))
        }
        data.add(Item("渠道", Utils.getChannelName(Env.context())))
        data.add(Item("品牌", Build.BRAND))
        // Process.is64Bit exists only from API 23, so older devices get no 64-bit row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            data.add(Item("是否64位", Process.is64Bit().toString()))
        }
        mAdapter.setData(data)
    }

    class Item(val title: String, val value: String)

    internal inner class AppInfoAdapter :
        BaseAdapter<Item, AdapterAppInfoItemBinding>() {

        override fun AdapterAppInfoItemBinding.onBindingViewHolder(
            bean: Item,
            position: Int
        ) {
            tvInfo.text = "${bean.title}: ${bean.value}"
            btnCopy.setOnClickListener {
                // The clip uses the title as its label and only the value as its text. If no
                // clipboard manager is found, nothing is copied but the toast still shows.
                val clipboard = Env.context()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(bean.title, bean.value)
                clipboard?.setPrimaryClip(clip)
                Toaster.show("复制成功")
            }
        }

    }

}
