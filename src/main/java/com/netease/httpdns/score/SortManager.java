/*
 * Hands IP ordering to the ScoreSort singleton through the ISort interface, returning null if no
 * sorter is available.
 */
package com.netease.httpdns.score;

import com.netease.httpdns.listener.ISort;

import java.util.List;

public class SortManager {
    public static List<String> sort(List<String> ips){
        ISort sort = getSort();
        if (sort == null) {
            return null;
        }
        return sort.sort(ips);
    }

    private static ISort getSort() {
        return ScoreSort.getInstance();
    }

}
