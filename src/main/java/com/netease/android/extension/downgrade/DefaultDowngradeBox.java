/*
 * Holds an ordered list of fallback values and a lazily resolved current value, where each
 * downgrade step moves current to the next list entry. The first read of current() sets the index
 * to 0 and yields the first entry added. next() forces that first resolution if it has not
 * happened. It then advances the index and pushes the new entry into the lazy holder, returning
 * false once the list is exhausted.
 */
package com.netease.android.extension.downgrade;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 持有T和T.next的管理类，降级操作时，尝试使用next更新current
 *
 */
public class DefaultDowngradeBox<T> extends AbstractDowngradeBox<T> {

    /**
     * Sentinel meaning the lazy current value has not been resolved yet.
     */
    private static final int INVALIDATE_INDEX = -1;

    /**
     * Order of addition is the fallback order. Index 0 is the initial value.
     */
    private List<T> downgradableList = new ArrayList<>(2);
    private int currentDowngradableIndex = INVALIDATE_INDEX;
    private OnDowngradeListener<T> onDowngradeListener;
    private OnDowngradeFailListener<T> onDowngradeFailListener;

    /*懒加载变量，首次取值时指向第一个备用值*/
    private NLazy<T> current = new NLazy<>(new NFunc0R<T>() {
        @Override
        public T call() {
            // If the list is still empty when current() is first read, get(0) throws
            // IndexOutOfBoundsException.
            currentDowngradableIndex = 0;
            return downgradableList.get(currentDowngradableIndex);
        }
    });

    @Override
    public boolean tryDowngrade() {
        return next();
    }

    @Override
    public T current() {
        return current.get();
    }

    /**
     * 更新当前downgradable指向备用值
     *
     * @return true降级成功，false降级失败（降级至末尾）
     */
    private boolean next() {
        synchronized (this) {
            // With an empty list the index stays -1, so next becomes 0 and the size check below
            // returns false.
            if (currentDowngradableIndex == INVALIDATE_INDEX && !downgradableList.isEmpty()) {
                current.get();
            }
            // Example: with list [A, B, C] at index 0, next is 1 and current becomes B. At index
            // 2, next is 3, which is at least size 3, so it returns false.
            int next = currentDowngradableIndex + 1;
            if (next < 0 || next >= downgradableList.size()) {
                return false;
            }
            currentDowngradableIndex = next;
            T downgradable = downgradableList.get(currentDowngradableIndex);
            if (downgradable != null) {
                // Replaces the cached lazy value so later current() calls return the downgraded
                // entry.
                current.update(downgradable);
                return true;
            }
            return false;
        }
    }

    /**
     * 为当前downgradable添加备用值
     */
    @Override
    public DefaultDowngradeBox<T> addNext(T downgradable) {
        if (downgradable == null) {
            throw new IllegalArgumentException("Downgradable can not be null!");
        }
        downgradableList.add(downgradable);
        return this;
    }

    /**
     * 为当前downgradable添加备用值（去重，相同类型只存在一个）
     */
    @Override
    public DefaultDowngradeBox<T> addDistinctNext(T downgradable) {
        if (downgradable == null) {
            throw new IllegalArgumentException("Downgradable can not be null!");
        }
        boolean shouldAdd = true;
        Iterator<T> iterator = downgradableList.iterator();
        while (iterator.hasNext()) {
            // Compares exact runtime classes, so a subclass counts as different. A second instance
            // of an already stored class is ignored, and the first one added is kept.
            if (iterator.next().getClass() == downgradable.getClass()) {
                shouldAdd = false;
                break;
            }
        }
        if (shouldAdd) {
            downgradableList.add(downgradable);
        }
        return this;
    }

    /**
     * 降级监听
     */
    public DefaultDowngradeBox<T> setOnDowngradeListener(OnDowngradeListener<T> onDowngradeListener) {
        this.onDowngradeListener = onDowngradeListener;
        return this;
    }

    /**
     * 降级失败监听（通常降级到最后时触发）
     */
    public DefaultDowngradeBox<T> setOnDowngradeFailListener(OnDowngradeFailListener<T> onDowngradeFailListener) {
        this.onDowngradeFailListener = onDowngradeFailListener;
        return this;
    }

}
