// Stand-in for the Callbacks library (com.github.DylanCaiCoding:Callbacks, JitPack, not served): a callback
// with one value.
package com.dylanc.callbacks;

public interface Callback1<T> {
    void onCallback(T t);
}
