package com.youdao.square.base.adapter.paging

interface DifferData {

    /**
     * 【重要】定义两个item是否是相同的数据，一般来说不用管
     * @param data 新的数据
     */
    fun areItemsTheSame(data: DifferData): Boolean = this == data


    /**
     * 当上面的函数返回true的时候，才会执行当前的函数
     * @param data 新的数据
     */
    fun areContentsTheSame(data: DifferData): Boolean = this == data

    /**
     * Returning null means no payload, so any content change rebinds the whole item.
     */
    fun getChangePayload(data: DifferData): Any? = null
}
