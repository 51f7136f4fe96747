/*
 * Module contract that binds the URS SDK module to its config and lifecycle and exposes product
 * id, cleanup and handle access.
 */
package com.netease.urs;

import com.netease.android.extension.modular.SDKModule;
import com.netease.urs.model.URSConfig;

/**
 * 模块接口类
 */
public interface ModuleApi extends SDKModule<URSConfig>, ModuleLifecycle {

    /**
     * 设置productId
     *
     * @param productId
     */
    void setProductId(String productId);

    /**
     * 清理
     */
    void clear();

    ModuleHandle getHandle();
}
