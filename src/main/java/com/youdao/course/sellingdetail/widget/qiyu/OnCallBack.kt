/*
 * Receives the result of a customer service info request: the parsed info on success, or no
 * details on failure.
 */
package com.youdao.course.sellingdetail.widget.qiyu

import com.youdao.ydliveplayer.view.qiyu.QiYuCustomerServiceInfo

interface OnCallBack {
    fun onSuccess(model: QiYuCustomerServiceInfo)
    fun onFail()
}
