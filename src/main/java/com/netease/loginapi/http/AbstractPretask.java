/*
 * Base for pretasks that keeps an NEConfig; two pretasks are equal when their APIs are non-null
 * and equal, whatever their concrete class.
 */
package com.netease.loginapi.http;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSUrl;

public abstract class AbstractPretask implements Pretask, URSUrl{

    protected NEConfig mConfig;

    public AbstractPretask(NEConfig config) {
        mConfig = config;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Pretask){
            Pretask task = (Pretask) o;
            return getAPI() != null && getAPI().equals(task.getAPI());
        }
        return super.equals(o);
    }

}
