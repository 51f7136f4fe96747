/*
 * Builds the shop notice popup: a PopWindow inflated from my_shop_notice at a fixed pt size,
 * closed by an outside touch, with a dimmed background. Its single text view is filled when the
 * builder hands over the inflated view, and the text is chosen from three strings by game mode and
 * category.
 */
package com.youdao.square.mall.utils

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.mall.R
import com.youdao.square.ui.popwindow.PopWindow

object ViewUtils {

    fun getNoticeWindow(context: Context, categoryId: Long?): PopWindow {
        return PopWindow.Builder(context)
            .setView(R.layout.my_shop_notice)
            .setOutsideTouchable(true)
            .setWidthAndHeight(pt(456), pt(128))
            .setChildrenView(object : PopWindow.ViewInterface {
                override fun getChildView(view: View, layoutResId: Int, pop: PopupWindow) {
                    val view = view.findViewById<TextView>(R.id.tv_notice)
                    // Go mode takes priority over the category. Otherwise only category 5 gets the
                    // xiangqi text, and any other id, including null, falls back to the chess
                    // text.
                    view.text =
                        if (SquareUtils.isGo) context.getString(R.string.my_shop_bag_notice_content_go)
                        else {
                            // 分类 5 为象棋
                            if (categoryId == 5L) {
                                context.getString(R.string.my_shop_bag_notice_content_xiangqi)
                            } else {
                                context.getString(R.string.my_shop_bag_notice_content_chess)
                            }
                        }

                }
            }).setBackGroundLevel(0.8f).create()
    }

}
