/*
 * Resolves hostnames for OkHttp, using HttpDNS only for names in hotDomainList and the system
 * resolver for every other name. lookup asks HttpDnsService asynchronously, and a missing or empty
 * answer, or any exception, falls back to Dns.SYSTEM. When the dns_replace_ip preference is set,
 * its addresses replace the HttpDNS ones. A single shared instance comes from getInstance.
 */
package com.youdao.square.common.network

import android.annotation.SuppressLint
import com.netease.httpdns.HttpDnsService
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.PreferenceUtil
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * 为OkHttp 提供自定义的httpdns解析
 */
class OKHttpDns private constructor() : Dns {

    private var httpdns: HttpDnsService = HttpDnsService.getInstance()

    /**
     * Checked against the hostname with exact string equality, so an entry takes effect only when
     * it equals the host that OkHttp passes in.
     */
    val hotDomainList = ArrayList<String>()

    init {
        hotDomainList.add("hot1.example")
        hotDomainList.add("hot2.example")
        hotDomainList.add("hot3.example")
        hotDomainList.add("hot4.example")
        hotDomainList.add("hot5.example")
        hotDomainList.add("https://site1.example/")
        hotDomainList.add("https://site2.example/")
        hotDomainList.add("https://site3.example/")
        hotDomainList.add("https://site4.example/#/")
        hotDomainList.add("https://site5.example/")
        hotDomainList.add("https://site6.example/")
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        var asyncResults: MutableList<String>?
        val inetAddressList = mutableListOf<InetAddress>()
        try {

            asyncResults = if (hotDomainList.contains(hostname)){
                HttpDnsService.getInstance().getIpListByAsync(hostname, null)
            } else {
                null
            }

            // also returns the list itself, so the elvis return runs only when the answer is null
            // or empty; each entry becomes an InetAddress through getByName.
            asyncResults?.takeIf { !it.isNullOrEmpty() }?.also { list ->
                for (ip in list) {
                    val inetAddress = InetAddress.getByName(ip)
                    inetAddressList.add(inetAddress)
                }
            } ?: return SYSTEM.lookup(hostname)

            // 配置了替换ip时，使用配置的ip列表
            if (!EmptyUtils.isEmpty(PreferenceUtil.getString("dns_replace_ip", ""))) {
                inetAddressList.clear()
                for (ip in PreferenceUtil.getString("dns_replace_ip", "")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()) {
                    val inetAddress = InetAddress.getByName(ip)
                    inetAddressList.add(inetAddress)
                }
                return inetAddressList
            }

        } catch (e: SecurityException) {
            e.printStackTrace()
            return SYSTEM.lookup(hostname)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return SYSTEM.lookup(hostname)
        } catch (e: Exception) {
            // Any failure, such as an IP string that getByName rejects, falls back to the system
            // resolver instead of failing the lookup.
            e.printStackTrace()
            return SYSTEM.lookup(hostname)
        }

        return inetAddressList
    }

    companion object {

        private val TAG="OkHttpDns"

        @SuppressLint("StaticFieldLeak")
        private var instance: OKHttpDns? = null

        private val SYSTEM = Dns.SYSTEM

        /**
         * Creation happens under the class lock, so concurrent first calls share one instance.
         */
        fun getInstance(): OKHttpDns {
            synchronized(OKHttpDns::class.java) {
                if (null == instance) {
                    instance = OKHttpDns()
                }
            }
            return instance!!
        }

    }

}
