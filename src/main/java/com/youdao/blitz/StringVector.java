/*
 * Wraps a native vector of strings through ACMEJNI calls on swigCPtr, offering construction, size,
 * indexed reads and appends; delete frees the native vector at most once, and only if this object
 * owns it.
 */
package com.youdao.blitz;

public class StringVector {
    private transient long swigCPtr;

    protected transient boolean swigCMemOwn;

    protected StringVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(StringVector obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_StringVector(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    /**
     * initialSize goes to the native constructor unchanged; no Java-side check rejects a negative
     * value.
     */
    public StringVector(int initialSize) {
        this(ACMEJNI.new_StringVector__SWIG_0(initialSize), true);
    }

    public StringVector() {
        this(ACMEJNI.new_StringVector__SWIG_1(), true);
    }

    public int size() {
        return ACMEJNI.StringVector_size(swigCPtr, this);
    }

    public String get(int index) {
        return ACMEJNI.StringVector_get(swigCPtr, this, index);
    }

    public void add(String value) {
        ACMEJNI.StringVector_add(swigCPtr, this, value);
    }

}
