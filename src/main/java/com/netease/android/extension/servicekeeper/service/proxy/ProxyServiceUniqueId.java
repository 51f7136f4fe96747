package com.netease.android.extension.servicekeeper.service.proxy;

/**
 * Id of a proxy service whose proxy is a T; two ids with the same name are equal.
 */
public class ProxyServiceUniqueId<T> {

    private final String name;

    public ProxyServiceUniqueId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProxyServiceUniqueId && name.equals(((ProxyServiceUniqueId<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
