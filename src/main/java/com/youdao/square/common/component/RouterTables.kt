package com.youdao.square.common.component

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * The page router's tables (com.alibaba.android.arouter.routes): the app's routes by group, its
 * login interceptor, and the router's own services. A build runs ARouter's register plugin, which
 * makes the router's start register them by name instead of scanning the dex for them; this does
 * the same through the router's register(String), before ARouter.init.
 */
object RouterTables {

    private val TABLES = listOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app"
    )

    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        TABLES.forEach { register.invoke(null, it) }
    }
}
