/*
 * Keeps one shared registry that maps an activity's name to the EventProxy that handles that
 * page's input events. Callers get the single instance through proxy(), add a handler under a
 * non-empty name with registerProxy, look it up with getProxy and drop it with unRegisterProxy.
 * Registering again under the same name replaces the earlier handler. The map is a
 * ConcurrentHashMap, so lookups and updates from several threads need no extra locking.
 */
package com.youdao.ydim

import android.text.TextUtils

import com.youdao.ydim.uikit.business.session.module.EventProxy

import java.util.concurrent.ConcurrentHashMap

class IMProxy private constructor() {
    private val proxyMap = ConcurrentHashMap<String, EventProxy>()

    fun getProxy(targetName: String?) = proxyMap[targetName]

    /**
     * 注册某个页面的event事件
     * @param targetActivityName activity#getName
     * @param proxy 处理对应的input事件
     */
    fun registerProxy(targetActivityName: String?, proxy: EventProxy?) {
        try {
            // A null or empty name, or a null proxy, is ignored without error.
            if (targetActivityName.isNullOrEmpty() || proxy == null) {
                return
            }
            proxyMap[targetActivityName] = proxy
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 取消注册某个页面的event事件
     * @param targetActivityName activity#getName
     */
    fun unRegisterProxy(targetActivityName: String?) {
        try {
            if (targetActivityName.isNullOrEmpty()) {
                return
            }
            // Removing a name that was never registered changes nothing.
            if (proxyMap.containsKey(targetActivityName)) {
                proxyMap.remove(targetActivityName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: IMProxy? = null

        private fun setInstance(proxy: IMProxy?) {
            instance = proxy
        }

        @Synchronized
        private fun getInstance(): IMProxy? {
            // The lazy creation here is synchronized, so two threads calling first at once share
            // one instance.
            if (instance == null) {
                instance = IMProxy()
            }
            return instance
        }

        fun proxy(): IMProxy {
            // The non-null assertion holds because getInstance creates the instance whenever the
            // field is null.
            return getInstance()!!
        }
    }

}
