/*
 * Presents a native string-to-string map as a java.util.Map, with every query and update going
 * through ACMEJNI calls on the native address held in swigCPtr. Lookups, overwrites and removals
 * all start with find and compare the resulting Iterator against end(), so an absent key is
 * detected without exceptions. The nested Iterator wraps a native iterator and also backs the
 * entries returned by entrySet. Native memory is released by delete, called explicitly or from
 * finalize, and only when swigCMemOwn is set.
 */
package com.youdao.blitz;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StringMap extends AbstractMap<String, String> {
    /**
     * Native address of the map; it becomes 0 once delete has run.
     */
    private transient long swigCPtr;

    /**
     * When true, delete frees the native map; when false the native memory is only forgotten, not
     * freed.
     */
    protected transient boolean swigCMemOwn;

    protected StringMap(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(StringMap obj) {
        return (obj == null)?0:obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Safe to call twice: the pointer is zeroed after the first call, so a later call, for example
     * from finalize after an explicit delete, does nothing.
     */
    public synchronized void delete() {
        if(swigCPtr != 0) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                ACMEJNI.delete_StringMap(swigCPtr);
            }

            swigCPtr = 0;
        }
    }

    public int size() {
        return sizeImpl();
    }

    /**
     * Non-String keys are answered false without touching the native map, which only holds String
     * keys.
     */
    public boolean containsKey(Object key) {
        if(!(key instanceof String)) {
            return false;
        }
        return containsImpl((String)key);
    }

    public String get(Object key) {
        if(!(key instanceof String)) {
            return null;
        }

        Iterator res = find((String)key);
        // The Iterator from find is compared with a newly created end iterator; both are separate
        // native objects, each freed when its own wrapper is deleted or finalized.
        if(res.isNot(end())) {
            return res.getValue();
        } else {
            return null;
        }
    }

    public String put(String key, String value) {
        // An existing key is overwritten in place through the iterator and its old value returned;
        // a new key is inserted with putUnchecked, which skips the lookup just done, and null is
        // returned as Map.put requires for a fresh key.
        Iterator res = find(key);
        if(res.isNot(end())) {
            String prev = res.getValue();
            res.setValue(value);
            return prev;
        } else {
            putUnchecked(key, value);
            return null;
        }
    }

    public String remove(Object key) {
        if(!(key instanceof String)) {
            return null;
        }

        Iterator res = find((String)key);
        if(res.isNot(end())) {
            // The value is read before removeUnchecked, because the iterator's entry no longer
            // exists once it is removed.
            String value = res.getValue();
            removeUnchecked(res);
            return value;
        } else {
            return null;
        }
    }

    public Set<Map.Entry<String, String>> entrySet() {
        // Builds a new HashSet on each call, so later insertions or removals are not reflected in
        // it, while setValue on an entry still writes through to the native map; for a map holding
        // two keys the loop runs twice and returns two entries.
        Set<Map.Entry<String, String>> tmp = new HashSet<Map.Entry<String, String>>();
        // Each step gets a new Iterator from the native side instead of advancing in place,
        // because every entry keeps the iterator it was built with.
        for(Iterator it = begin(), end = end(); it.isNot(end); it = it.getNextUnchecked()) {
            tmp.add(new IteratorEntry().init(it));
        }
        return tmp;
    }

    // Map entry backed by a native iterator; reads and writes go through to the native map.
    private static class IteratorEntry implements Map.Entry<String, String> {
        private Iterator it;
        IteratorEntry init(Iterator it) {
            this.it = it;
            return this;
        }

        public String getKey() {
            return it.getKey();
        }

        public String getValue() {
            return it.getValue();
        }

        /**
         * Returns the value held before the native write, as the Map.Entry.setValue contract
         * requires.
         */
        public String setValue(String value) {
            String v = it.getValue();
            it.setValue(value);
            return v;
        }
    }

    public StringMap() {
        this(ACMEJNI.new_StringMap__SWIG_0(), true);
    }

    public StringMap(StringMap other) {
        // A null other is passed as native address 0 by getCPtr.
        this(ACMEJNI.new_StringMap__SWIG_1(StringMap.getCPtr(other), other), true);
    }

    public boolean isEmpty() {
        return ACMEJNI.StringMap_isEmpty(swigCPtr, this);
    }

    public void clear() {
        ACMEJNI.StringMap_clear(swigCPtr, this);
    }

    /**
     * Each of these helpers returns an Iterator that owns its new native iterator and frees it in
     * its own delete.
     */
    private Iterator find(String key) {
        return new Iterator(ACMEJNI.StringMap_find(swigCPtr, this, key), true);
    }

    private Iterator begin() {
        return new Iterator(ACMEJNI.StringMap_begin(swigCPtr, this), true);
    }

    private Iterator end() {
        return new Iterator(ACMEJNI.StringMap_end(swigCPtr, this), true);
    }

    private int sizeImpl() {
        return ACMEJNI.StringMap_sizeImpl(swigCPtr, this);
    }

    private boolean containsImpl(String key) {
        return ACMEJNI.StringMap_containsImpl(swigCPtr, this, key);
    }

    private void putUnchecked(String key, String value) {
        ACMEJNI.StringMap_putUnchecked(swigCPtr, this, key, value);
    }

    private void removeUnchecked(Iterator it) {
        ACMEJNI.StringMap_removeUnchecked(swigCPtr, this, Iterator.getCPtr(it), it);
    }

    /**
     * Owns its native iterator when swigCMemOwn is true and follows the same delete and finalize
     * rules as the map.
     */
    protected static class Iterator {
        private transient long swigCPtr;

        protected transient boolean swigCMemOwn;

        protected Iterator(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }

        protected static long getCPtr(Iterator obj) {
            return (obj == null)?0:obj.swigCPtr;
        }

        protected void finalize() {
            delete();
        }

        public synchronized void delete() {
            if(swigCPtr != 0) {
                if(swigCMemOwn) {
                    swigCMemOwn = false;
                    ACMEJNI.delete_StringMap_Iterator(swigCPtr);
                }

                swigCPtr = 0;
            }
        }

        private Iterator getNextUnchecked() {
            return new Iterator(ACMEJNI.StringMap_Iterator_getNextUnchecked(swigCPtr, this), true);
        }

        /**
         * Compares native iterator positions rather than Java identity; this is the test used
         * against end() in lookups and in the entrySet loop.
         */
        private boolean isNot(Iterator other) {
            return ACMEJNI.StringMap_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
        }

        private String getKey() {
            return ACMEJNI.StringMap_Iterator_getKey(swigCPtr, this);
        }

        private String getValue() {
            return ACMEJNI.StringMap_Iterator_getValue(swigCPtr, this);
        }

        private void setValue(String value) {
            ACMEJNI.StringMap_Iterator_setValue(swigCPtr, this, value);
        }

    }
}
