/*
 * Holds the settings of an HTTPDNS client, assembled through the nested Builder and read by the
 * rest of the library through getters. The Builder starts from defaults, and each setter changes
 * one field and returns the Builder for chaining. build() passes the Builder to the private
 * constructor, which copies every field and then wraps each blacklist regex string in a function
 * that compiles it on demand. The hot-domain list, the blacklist and the regex string set are
 * handed over by reference between Builder and options, and again by newBuilder, so edits through
 * either object show in both. Two predicates decide, per domain, whether local DNS results are
 * merged in and whether the regex blacklist filters the domain out.
 */
package com.netease.httpdns.configuration;

import android.text.TextUtils;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.cache.ICustomerSp;
import com.netease.httpdns.http.IHttpRequest;
import com.netease.httpdns.listener.ISort;
import com.netease.httpdns.log.DNSLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DnsOptions {
    //没有使用动态下发TTl的标识
    public static final long NOT_USE_TTL = -1;
    //服务要求需要使用动态下发TTL标识
    public static final long NOT_DEPLOY_TLL = -2L;
    //特殊 HTTP 请求时间，单位：毫秒
    public static final int DEFAULT_TIME_OUT = 12000;
    //HTTPDNS 请求的重试次数
    public static final int DEFAULT_REQUEST_RETRY_COUNT = 5;
    //HTTPDNS 请求每次重试的间隔
    public static final int DEFAULT_REQUEST_WAIT_TIME = 3000;
    //defaultCapacity 初始长度
    private static final int INIT_LIST_SIZE = 8;
    //请求超时时间
    private int httpTimeOut;
    //预连接标志位
    private boolean isUseLazyLoad;
    //是会否开启域名缓存，默认不开启
    private boolean isOpenScope;
    //根据特定域名预加载，并缓存到内存
    private boolean isRefreshHotDomainCache;
    //动态下发TTL
    private long userDefinedTTL;
    //域名黑名单
    private List<String> domainBlackList;
    //域名预加载列表
    private List<String> domainHotList;
    //业务自己的SP
    private ICustomerSp sp;
    //业务自己的HTTP请求
    private IHttpRequest httpRequest;
    //请求 HTTPDNS 时的重试间隔，单位：毫秒
    private int requestWaitTime;
    //请求 HTTPDNS 时的重试次数
    private int requestRetryCount;
    //是否开启多HTTPDNS 请求
    private boolean isOpenMutiRequest;
    //HTTPDNS 返回的IP是否自带权重
    private boolean openScore;
    //是客户自定义的排序器
    private ISort customSort;
    //是否合并本地DNS，默认不合并
    private boolean isMergeLocalDNS;
    //多域名合并请求本地DNS的正则表达式，默认不过滤
    private String mergeLocalRegexValue;
    //是否支持 IPV6 请求
    private boolean isOpenIpv6Request;
    //是都通过正则表达式对域名过滤
    private boolean isFilterBlackListWithRegular;

    //经过正则表达式过滤
    private Set<String> blackListRegexValueSet;
    //黑名单正则表达式编译后的Pattern
    private Set<NLazy<Pattern>> blackListPatternSet;
    // 是否清除过期数据后主动请求最新的ip
    private boolean isRefreshExpiringCache;

    private boolean isUseHttp;

    private String productKey;

    // 替换HttpDns clouddns服务的host
    private String customHttpDnsHost;

    private DnsOptions(Builder builder) {

        // Plain field copies. The two lists and the regex set are assigned by reference, not
        // copied, so later setHotNameList, addDomainBlackList and similar calls on this object
        // change the Builder's collections too.
        isUseLazyLoad = builder.isUseLazyLoad;
        isRefreshHotDomainCache = builder.isRefreshHotDomainCache;
        isOpenScope = builder.isOpenScope;
        userDefinedTTL = builder.userDefinedTTL;
        domainBlackList = builder.domainBlackList;
        domainHotList = builder.domainHotList;
        httpTimeOut = builder.httpTimeOut;
        sp = builder.sp;
        httpRequest = builder.httpRequest;
        requestWaitTime = builder.requestWaitTime;
        requestRetryCount = builder.requestRetryCount;
        isOpenMutiRequest = builder.isOpenMutiRequest;
        openScore = builder.openScore;
        customSort = builder.sort;
        isMergeLocalDNS = builder.isMergeLocalDNS;
        mergeLocalRegexValue = builder.mergeLocalRegexValue;
        isOpenIpv6Request = builder.isOpenIpv6Request;
        isFilterBlackListWithRegular = builder.isFilterBlackListWithRegular;
        blackListRegexValueSet = builder.blackListRegexValueSet;
        // Must run after blackListRegexValueSet is assigned on the line above, because it reads
        // that field. Running it earlier would leave blackListPatternSet null.
        createBlackListPattern();
        isRefreshExpiringCache = builder.isRefreshExpiringCache;
        isUseHttp = builder.isUseHttp;
        productKey = builder.productKey;
        customHttpDnsHost = builder.customHttpDnsHost;
    }

    // 构建配置时并不会在所有情况下用到正则表达式，故采用懒加载方式，运行时才触发编译。
    private void createBlackListPattern() {
        // Built into a local set first, then copied into the field at the end, so the field is
        // only assigned once every entry has been wrapped.
        Set<NLazy<Pattern>> patternSet = new HashSet<>();
        if (blackListRegexValueSet == null) {
            return;
        }
        // Iterates over a snapshot of the strings, so the Builder adding regexes later does not
        // change this loop. Those later additions are also never turned into patterns for this
        // instance.
        Set<String> set = new HashSet<>(blackListRegexValueSet);
        if (set.isEmpty()) {
            return;
        }
        for (final String blackDomain : set) {
            // Pattern.compile runs inside call(), not here, so an invalid regex costs nothing
            // until the NLazy asks for its value.
            final NFunc0R<Pattern> fun = new NFunc0R<Pattern>() {
                @Override
                public Pattern call() {
                    try {
                        return Pattern.compile(blackDomain);
                    } catch (Exception e) {
                        // A regex that fails to compile is logged and yields null, and
                        // isDomainNeedFilter skips null patterns rather than failing.
                        DNSLog.e("[DnsOptions]createBlackListPattern error : " + e.getMessage());
                    }
                    return null;
                }
            };
            patternSet.add(new NLazy<>(fun));
        }
        blackListPatternSet = new HashSet<>(patternSet);
    }


    /**
     * 预加载域名
     */
    public boolean isUseLazyLoad() {

        return isUseLazyLoad;
    }

    /**
     * 预加载 hot 域名
     */
    public boolean isRefreshHotDomainCache() {
        return isRefreshHotDomainCache;
    }

    /**
     * 是否开启域名问题分析
     */
    public boolean isOpenScope() {
        return isOpenScope;
    }

    /**
     * 是否开启了排序功能
     */
    public boolean isOpenScore() {
        return openScore;
    }

    /**
     * 动态下发的TTL
     */
    public long getUserDefinedTTL() {
        return userDefinedTTL;
    }

    /**
     * 预设的解析域名列表
     */
    public List<String> getHotNameList() {
        // Returns the live list itself, unlike getBlackNameList, so callers that change it change
        // this instance's hot domains.
        return domainHotList;
    }

    /**
     * 不需要使用HTTPDNS的域名
     */
    public List<String> getBlackNameList() {
        if (domainBlackList == null) {
            return null;
        }
        // Returns a new list each time, so callers can change the result without touching the
        // stored blacklist.
        return new ArrayList<>(domainBlackList);
    }

    public Set<NLazy<Pattern>> getBlackListPatternSet() {
        if (blackListPatternSet == null) {
            return null;
        }
        // Shallow copy. The NLazy objects inside are the same instances, so any compiled Pattern
        // they hold is shared with the stored set.
        return new HashSet<>(blackListPatternSet);
    }

    public int getHttpTimeOut() {
        return httpTimeOut;
    }


    /**
     * A null argument is ignored and the current list is kept. Otherwise the list is cleared and
     * refilled with the argument as given, so duplicates or empty strings in it are kept, unlike
     * with addHotNameList.
     */
    public void setHotNameList(List<String> mDomainHotList) {
        if (mDomainHotList != null) {
            domainHotList.clear();
            domainHotList.addAll(mDomainHotList);
        }
    }

    /**
     * 动态添加HOST
     */
    public void addHotNameList(String domain) {
        // Rejects null or empty names and names already present. contains is a linear scan, so
        // each add costs O(n) in the list size.
        if (!TextUtils.isEmpty(domain) && !domainHotList.contains(domain)) {
            domainHotList.add(domain);
        }
    }

    /**
     * Same rules as setHotNameList: null is ignored, otherwise clear then add all. Because the
     * list is shared with the Builder, the Builder sees the new contents as well.
     */
    public void setDomainBlackList(List<String> mDomainBlackList) {
        if (mDomainBlackList != null) {
            domainBlackList.clear();
            domainBlackList.addAll(mDomainBlackList);
        }
    }

    /**
     * 动态添加HOST黑名单，如果不想某个域名使用HTTPDNS动态解析
     */
    public void addDomainBlackList(String domain) {
        // Null, empty and duplicate domains are skipped, so repeated calls with the same name
        // leave one entry.
        if (!TextUtils.isEmpty(domain) && !domainBlackList.contains(domain)) {
            domainBlackList.add(domain);
        }
    }

    /**
     * 是否业务自己的网络请求
     */
    public IHttpRequest getHttpRequest() {
        return httpRequest;
    }

    /**
     * 排序实现类
     */
    public ISort getCustomSort() {
        return customSort;
    }

    /**
     * SP
     */
    public ICustomerSp getSp() {
        return sp;
    }

    public int getRequestWaitTime() {
        return requestWaitTime;
    }

    public int getRequestRetryCount() {
        return requestRetryCount;
    }

    public boolean isOpenMutiRequest() {
        return isOpenMutiRequest;
    }

    public boolean isRefreshExpiringCache() {
        return isRefreshExpiringCache;
    }

    /**
     * 判断特定的域名是否需要通过本地解析并合并返回的结果
     */
    public boolean isDomainNeedMergeLocalDNS(String domain) {
        // The switch is checked first, so the regex is never consulted while merging is off.
        if (!isMergeLocalDNS) {
            return false;
        }
        // 没有正则表达式使用全部
        if (TextUtils.isEmpty(mergeLocalRegexValue)) {
            // With merging on and no regex, every domain is merged.
            return true;
        } else {
            // 可能会触发一种异常
            try {
                // Pattern.matches compiles the regex on every call and needs the whole domain to
                // match. For example, ".*\\.example\\.com" matches "api.example.com" but not
                // "example.com.cn".
                return Pattern.matches(mergeLocalRegexValue, domain);
            } catch (PatternSyntaxException e) {
                // A malformed regex is logged and treated as no match, so merging is silently off
                // for every domain until the regex is changed.
                DNSLog.e("PatternSyntaxException : " + e.toString());
                return false;
            }
        }
    }

    public boolean isDomainNeedFilter(String domain) {
        // The regex blacklist is consulted only when the Builder turned it on, even if patterns
        // were added.
        if (!isFilterBlackListWithRegular) {
            return false;
        }

        // Works on a copy of the set, so concurrent changes to the stored set cannot disturb this
        // iteration.
        Set<NLazy<Pattern>> patternSetCopy = getBlackListPatternSet();
        if (patternSetCopy == null || patternSetCopy.isEmpty()) {
            return false;
        }
        for (NLazy<Pattern> lazy : patternSetCopy) {
            if (lazy == null) {
                continue;
            }
            try {
                // The first get() on each entry triggers the deferred compile. An entry whose
                // regex did not compile yields null and is skipped on the next line.
                Pattern pattern = lazy.get();
                if (pattern == null) {
                    continue;
                }
                // matches() requires the whole domain to match. For example, "img\\..*" filters
                // "img.example.com" but not "cdn.img.example.com".
                if (pattern.matcher(domain).matches()) {
                    return true;
                }
            } catch (Exception e) {
                DNSLog.e("[DnsOptions]isDomainNeedFilter error : " + e.toString());
                // An exception from any entry ends the check with false, even if an entry not yet
                // visited would have matched.
                return false;
            }
        }
        return false;
    }

    public boolean isOpenIpv6Request() {
        return isOpenIpv6Request;
    }

    public boolean isUseHttp() {
        return isUseHttp;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getCustomHttpDnsHost() {
        return customHttpDnsHost;
    }

    public Builder newBuilder() {
        // The new Builder shares this instance's lists and regex set, so building from it and then
        // editing the Builder also edits these options.
        return new Builder(this);
    }

    @Override
    public String toString() {
        // Prints the sp, httpRequest and customSort objects through their own toString, and prints
        // the pattern set as NLazy objects, not regex text.
        return "DnsOptions{" +
                "isUseLazyLoad=" + isUseLazyLoad +
                ", isRefreshHotDomainCache=" + isRefreshHotDomainCache +
                ", isOpenScope=" + isOpenScope +
                ", userDefinedTTL=" + userDefinedTTL +
                ", domainBlackList=" + domainBlackList +
                ", domainHotList=" + domainHotList +
                ", httpTimeOut=" + httpTimeOut +
                ", sp=" + sp +
                ", httpRequest=" + httpRequest +
                ", requestWaitTime=" + requestWaitTime +
                ", requestRetryCount=" + requestRetryCount +
                ", isOpenMutiRequest=" + isOpenMutiRequest +
                ", openScore=" + openScore +
                ", customSort=" + customSort +
                ", isMergeLocalDNS=" + isMergeLocalDNS +
                ", mergeLocalRegexValue='" + mergeLocalRegexValue + '\'' +
                ", isOpenIpv6Request=" + isOpenIpv6Request +
                ", isFilterBlackListWithRegular=" + isFilterBlackListWithRegular +
                ", blackListRegexValueSet=" + blackListRegexValueSet +
                ", blackListPatternSet=" + blackListPatternSet +
                ", isRefreshExpiringCache=" + isRefreshExpiringCache +
                ", isUseHttp=" + isUseHttp +
                ", productKey='" + productKey + '\'' +
                ", customHttpDnsHost='" + customHttpDnsHost + '\'' +
                '}';
    }

    /**
     * DnsOptions构造器
     */
    public static class Builder {
        private int httpTimeOut = DEFAULT_TIME_OUT;
        private boolean isUseLazyLoad = false;
        private boolean isOpenScope = false;
        private boolean isRefreshHotDomainCache = false;
        /**
         * The default TTL is the NOT_DEPLOY_TLL sentinel, so options built without
         * setUserDefinedTTL report -2.
         */
        private long userDefinedTTL = NOT_DEPLOY_TLL;
        private List<String> domainBlackList = new ArrayList<>(INIT_LIST_SIZE);
        private List<String> domainHotList = new ArrayList<>(INIT_LIST_SIZE);
        private ICustomerSp sp;
        private IHttpRequest httpRequest;
        private int requestWaitTime = DEFAULT_REQUEST_WAIT_TIME;
        private int requestRetryCount = DEFAULT_REQUEST_RETRY_COUNT;
        private boolean isOpenMutiRequest = false;
        private boolean openScore = false;
        private ISort sort;
        private boolean isMergeLocalDNS = false;
        private String mergeLocalRegexValue;
        private boolean isOpenIpv6Request = false;
        private boolean isFilterBlackListWithRegular = false;
        private Set<String> blackListRegexValueSet = new HashSet<>(INIT_LIST_SIZE);
        /**
         * On by default, unlike every other boolean switch here, which defaults to false.
         */
        private boolean isRefreshExpiringCache = true;
        private boolean isUseHttp = false;
        private String productKey;
        private String customHttpDnsHost;

        public Builder() {
        }

        /**
         * Copies every setting from existing options. The lists and the regex set are taken by
         * reference, so edits through this Builder also show in the source options.
         * blackListPatternSet is not copied and is rebuilt by build() from the shared strings.
         */
        public Builder(DnsOptions options) {
            this.isUseLazyLoad = options.isUseLazyLoad;
            this.isRefreshHotDomainCache = options.isRefreshHotDomainCache;
            this.isOpenScope = options.isOpenScope;
            this.userDefinedTTL = options.userDefinedTTL;
            this.domainBlackList = options.domainBlackList;
            this.domainHotList = options.domainHotList;
            this.httpTimeOut = options.httpTimeOut;
            this.sp = options.sp;
            this.httpRequest = options.httpRequest;
            this.requestWaitTime = options.requestWaitTime;
            this.requestRetryCount = options.requestRetryCount;
            this.isOpenMutiRequest = options.isOpenMutiRequest;
            this.openScore = options.openScore;
            this.sort = options.customSort;
            this.isMergeLocalDNS = options.isMergeLocalDNS;
            this.mergeLocalRegexValue = options.mergeLocalRegexValue;
            this.isOpenIpv6Request = options.isOpenIpv6Request;
            this.isFilterBlackListWithRegular = options.isFilterBlackListWithRegular;
            this.blackListRegexValueSet = options.blackListRegexValueSet;
            this.isRefreshExpiringCache = options.isRefreshExpiringCache;
            this.isUseHttp = options.isUseHttp;
            this.productKey = options.productKey;
            this.customHttpDnsHost = options.customHttpDnsHost;
        }

        @Deprecated
        public Builder setUseLazyLoad(boolean isUseLazyLoad) {
            this.isUseLazyLoad = isUseLazyLoad;
            return this;
        }

        @Deprecated
        public Builder setRefreshHotDomainCache(boolean isRefreshHotDomainCache) {
            this.isRefreshHotDomainCache = isRefreshHotDomainCache;
            return this;
        }

        /**
         * 配置HTTP请求超时时间
         *
         * @param httpTimeOut 网络请求的毫秒数
         */
        public Builder setHttpTimeOut(int httpTimeOut) {
            this.httpTimeOut = httpTimeOut;
            return this;
        }

        /**
         * 默认未开启域名问题追查
         */
        @Deprecated
        public Builder isOpenScope(boolean isOpenScope) {
            this.isOpenScope = isOpenScope;
            return this;
        }

        /**
         * 设置自定义TTL
         */
        public Builder setUserDefinedTTL(long userDefinedTTL) {
            this.userDefinedTTL = userDefinedTTL;
            return this;
        }

        /**
         * 设置需要预加载的域名
         */
        public Builder setHotNameList(List<String> hotNameList) {
            // Null is ignored. Otherwise the Builder's list is cleared and refilled, so any hot
            // names added earlier are dropped.
            if (hotNameList != null) {
                domainHotList.clear();
                domainHotList.addAll(hotNameList);
            }
            return this;
        }

        /**
         * 动态添加HOST
         */
        public Builder addHotNameList(String domain) {
            // Skips null, empty and already-present names, so chaining the same domain twice keeps
            // one entry.
            if (!TextUtils.isEmpty(domain) && !domainHotList.contains(domain)) {
                domainHotList.add(domain);
            }
            return this;
        }

        /**
         * 设置那些不希望使用HTTPDNS的域名黑名单
         */
        public Builder setDomainBlackList(List<String> domainBlackList) {
            // Null keeps the current blacklist. Otherwise the list is replaced in place, which
            // also changes the list of any DnsOptions built from, or shared with, this Builder.
            if (domainBlackList != null) {
                this.domainBlackList.clear();
                this.domainBlackList.addAll(domainBlackList);
            }
            return this;
        }

        /**
         * 动态添加HOST黑名单，如果不想某个域名使用HTTPDNS动态解析
         */
        public Builder addBlackNameList(String domain) {
            // Same checks as addHotNameList: null, empty and duplicate names are dropped.
            if (!TextUtils.isEmpty(domain) && !domainBlackList.contains(domain)) {
                domainBlackList.add(domain);
            }
            return this;
        }

        /**
         * 自定义存储类
         */
        @Deprecated
        public Builder setCustomerSharedPreference(ICustomerSp sp) {
            this.sp = sp;
            return this;
        }

        /**
         * 自定义HTTP请求
         */
        public Builder setHttpRequest(IHttpRequest httpRequest) {
            this.httpRequest = httpRequest;
            return this;
        }

        /**
         * 设置重试请求前等待的毫秒数
         */
        public Builder setRequestWaitTime(int requestWaitTime) {
            this.requestWaitTime = requestWaitTime;
            return this;
        }

        /**
         * 重试的次数
         */
        public Builder setRequestRetryCount(int requestRetryCount) {
            this.requestRetryCount = requestRetryCount;
            return this;
        }

        /**
         * 是否开启多HTTPDNS服务器请求
         */
        @Deprecated
        public Builder setOpenMutiRequest(boolean isOpenMutiRequest) {
            this.isOpenMutiRequest = isOpenMutiRequest;
            return this;
        }


        /**
         * 服务器返回排序带权重的IP值时，客户端需要开启权重开关
         */
        public Builder setOpenScore(boolean openScore) {
            this.openScore = openScore;
            return this;
        }

        /**
         * 自定义排序算法
         */
        public Builder setSort(ISort sort) {
            this.sort = sort;
            return this;
        }

        /**
         * 合并HTTPDNS 解析返回内容和本地解析内容
         */
        public Builder isOpenMergeLocalDNS(boolean isMergeLocalDNS) {
            this.isMergeLocalDNS = isMergeLocalDNS;
            return this;
        }

        /**
         * 设置全局本地DNS 解析的正则表达式
         * 如果 isOpenMergeLocalDNS 设置为 true 时才会，该设置才会有意义
         */
        public Builder setMergeLocalDNSRegex(String mergeLocalRegexValue) {
            // Used only when isOpenMergeLocalDNS(true) is set. Null or empty means every domain is
            // merged, and the string is compiled on each isDomainNeedMergeLocalDNS call.
            this.mergeLocalRegexValue = mergeLocalRegexValue;
            return this;
        }

        /**
         * 返回双栈ip
         */
        public Builder setOpenIpv6Request(boolean isOpenIpv6Request) {
            this.isOpenIpv6Request = isOpenIpv6Request;
            return this;
        }

        /**
         * 是都通过正则表达式过滤黑名单
         *
         * @param filterWithRegular 是否开启通过正则表达式过滤
         */
        public Builder setFilterBlackListWithRegular(boolean filterWithRegular) {
            this.isFilterBlackListWithRegular = filterWithRegular;
            return this;
        }

        /**
         * 配置用于过滤黑名单的正则表达式
         *
         * @param regexstr 具体的正则表达式
         */
        public Builder addFilterBlackListRegexValue(String regexstr) {
            // Empty or null regexes are dropped. Identical strings collapse because the target is
            // a set.
            if (!TextUtils.isEmpty(regexstr)) {
                blackListRegexValueSet.add(regexstr);
            }
            return this;
        }

        public Builder addBlackListRegexValueSet(List<String> regexstrSet) {
            // Adds every element as given, without the empty-string check that
            // addFilterBlackListRegexValue applies. A null or empty list is ignored.
            if (regexstrSet != null && !regexstrSet.isEmpty()) {
                blackListRegexValueSet.addAll(regexstrSet);
            }
            return this;
        }

        public Builder clearBlackListRegexValueSet() {
            // Clears the shared set, which also empties the raw regex strings of options built
            // from this Builder. Patterns those options already built are not removed.
            blackListRegexValueSet.clear();
            return this;
        }

        public Builder setRefreshExpiringCache(boolean isRefreshExpiringCache) {
            this.isRefreshExpiringCache = isRefreshExpiringCache;
            return this;
        }

        public Builder setUseHttp(boolean isUseHttp) {
            this.isUseHttp = isUseHttp;
            return this;
        }

        public Builder setProductKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        public Builder setCustomHttpDnsHost(String customHttpDnsHost) {
            this.customHttpDnsHost = customHttpDnsHost;
            return this;
        }

        public DnsOptions build() {
            // Compilation of the blacklist regexes does not happen here. build() only wraps them,
            // so a bad regex surfaces later as a logged error in isDomainNeedFilter.
            return new DnsOptions(this);
        }

        public static DnsOptions createSimpler() {
            // Options with all defaults: 12000 ms timeout, 5 retries 3000 ms apart, expiring-cache
            // refresh on, and every other switch off.
            return new Builder().build();
        }
    }
}
