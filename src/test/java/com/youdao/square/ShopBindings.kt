package com.youdao.square

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The mall and VIP module mappers (com.youdao.square.mall/vip.DataBinderMapperImpl) name the
 * mappers of modules that are not in the build yet, so they stay out of it. Until they are in,
 * tests give the data-binding runtime this mapper for the mall and VIP layouts: each layout to its
 * generated *BindingImpl, by the root tag "layout/NAME_0", as those mappers do.
 */
object ShopBindings {
    private val layouts = mapOf(
        "com.youdao.square.mall" to listOf(
            "activity_my_shop", "activity_purchase_record", "adapter_goods_category_item", "adapter_goods_price",
            "adapter_my_shop_goods_item", "adapter_preview_effects_item", "adapter_purchase_record_item",
            "dialog_chess_coin_rules", "dialog_common_layout", "dialog_go_coin_rules", "dialog_preview_goods",
            "dialog_purchase_goods", "dialog_xiangqi_coin_rules"
        ),
        "com.youdao.square.vip" to listOf(
            "activity_animation_course", "adapter_animation_video", "dialog_vip", "view_chess_vip_benefits",
            "view_go_vip_benefits", "view_xiangqi_vip_benefits"
        )
    )
    private var registered = false

    fun register() {
        if (registered) return
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper")
        field.isAccessible = true
        val merged = field.get(null)
        val add = merged.javaClass.getDeclaredMethod("addMapper", DataBinderMapper::class.java)
        add.isAccessible = true
        add.invoke(merged, Mapper())
        registered = true
    }

    private class Mapper : DataBinderMapper() {
        /** layout id -> (layout name, binding implementation) */
        private val bindings = HashMap<Int, Pair<String, Class<*>>>()

        init {
            for ((pkg, names) in layouts) {
                val layoutIds = Class.forName("$pkg.R\$layout")
                for (name in names) {
                    val impl = Class.forName(pkg + ".databinding." +
                            name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl")
                    bindings[layoutIds.getField(name).getInt(null)] = name to impl
                }
            }
        }

        override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
            val (name, impl) = bindings[layoutId] ?: return null
            if ("layout/${name}_0" != view.tag) return null
            return impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(bindingComponent, view) as ViewDataBinding
        }

        override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<View>, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?): Int =
            bindings.entries.firstOrNull { "layout/${it.value.first}_0" == tag }?.key ?: 0

        override fun convertBrIdToString(id: Int): String? = null
    }
}
