/*
 * Stores services in a concurrent map keyed by each service's unique id, so registration and
 * lookup may run on any thread. initialize and destroy flip the attached flag and fire
 * onIPCAttached or onIPCDetached once per change; destroy empties the map whether attached or not.
 * Proxy lookups unwrap the ProxyService stored under a ProxyServiceUniqueId, and because that id
 * compares by name, a new id object with the same name finds it.
 */
package com.netease.android.extension.servicekeeper.controller;

import android.content.Context;

import com.netease.android.extension.servicekeeper.error.SDKServiceKeeperException;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.ipc.listener.OnIPCConnectListener;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service keeper of one scope. initialize() attaches it in this process; no IPC server is
 * connected, so services work locally.
 */
public class ServiceKeeperController implements IServiceKeeperController, OnIPCConnectListener {

    private final Context context;
    private final String scopeId;
    private final Map<Object, IServiceTick> services = new ConcurrentHashMap<>();
    private volatile boolean attached;

    public ServiceKeeperController(Context context, String scopeId) {
        this.context = context;
        this.scopeId = scopeId;
    }

    public Context getContext() {
        return context;
    }

    public String getScopeId() {
        return scopeId;
    }

    @Override
    public void initialize() {
        if (!attached) {
            attached = true;
            onIPCAttached();
        }
    }

    @Override
    public void destroy() {
        services.clear();
        if (attached) {
            attached = false;
            onIPCDetached();
        }
    }

    @Override
    public <S extends IServiceTick> S register(S service) throws SDKServiceKeeperException {
        // ConcurrentHashMap rejects null keys, so a null service or id is refused here with the
        // checked exception instead.
        if (service == null || service.getServiceUniqueId() == null) {
            throw new SDKServiceKeeperException("[" + scopeId + "]service or its id is null");
        }
        // A second service under an id already in use is refused, not swapped in; in
        // AbstractSDKInstance.launch that failure leaves the module out.
        if (services.containsKey(service.getServiceUniqueId())) {
            throw new SDKServiceKeeperException("[" + scopeId + "]service already registered: " + service.getServiceUniqueId());
        }
        services.put(service.getServiceUniqueId(), service);
        return service;
    }

    @Override
    public void unregister(IServiceTick service) {
        if (service != null && service.getServiceUniqueId() != null) {
            // The two-argument remove deletes the entry only while it maps to an equal service, so
            // unregistering a stale object leaves a newer one under the same id.
            services.remove(service.getServiceUniqueId(), service);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T obtainProxyOrNull(ProxyServiceUniqueId<?> uniqueId) {
        // Null is checked first because get(null) on a ConcurrentHashMap throws.
        IServiceTick service = uniqueId == null ? null : services.get(uniqueId);
        // A non-proxy service under the id yields null; the unchecked cast fails only where the
        // caller assigns the proxy to another type.
        if (service instanceof ProxyService) {
            return (T) ((ProxyService<?>) service).getProxy();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <S extends IServiceTick> S obtainServiceOrNull(Object uniqueId) {
        return uniqueId == null ? null : (S) services.get(uniqueId);
    }

    @Override
    public void onIPCConnected() {
    }

    @Override
    public void onIPCAttached() {
    }

    @Override
    public void onIPCDetached() {
    }

    @Override
    public void onIPCDisconnected() {
    }
}
