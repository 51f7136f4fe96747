// Stand-in for the Callbacks library (com.github.DylanCaiCoding:Callbacks, JitPack, not served): a callback
// with two values.
package com.dylanc.callbacks;

public interface Callback2<T1, T2> {
    void onCallback(T1 t1, T2 t2);
}
