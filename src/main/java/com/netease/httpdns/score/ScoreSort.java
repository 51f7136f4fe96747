/*
 * A lazily created singleton reorders addresses by measured response time. It probes each address
 * once, in turn, with Socket80SpeedTest on the calling thread, so the caller blocks until every
 * probe ends. A failed probe gets Integer.MAX_VALUE. The sort is stable, so failed addresses keep
 * their input order at the end, as do addresses with equal times.
 */
package com.netease.httpdns.score;

import android.content.Context;

import com.netease.httpdns.listener.ISort;
import com.netease.httpdns.score.speedtest.impl.Socket80SpeedTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default sorter: probes every address and puts the fastest first; addresses that cannot be
 * reached keep their order at the end.
 */
public class ScoreSort implements ISort {

    private static volatile ScoreSort instance;
    private Context context;

    private ScoreSort() {
    }

    public static ScoreSort getInstance() {
        // Double-checked locking; because the field is volatile, other threads see the instance
        // only once it is fully constructed.
        if (instance == null) {
            synchronized (ScoreSort.class) {
                if (instance == null) {
                    instance = new ScoreSort();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public List<String> sort(List<String> ips) {
        // Null, empty or one-element input comes back as the same object without probing; longer
        // input comes back as a new list.
        if (ips == null || ips.size() < 2) {
            return ips;
        }
        Socket80SpeedTest test = new Socket80SpeedTest();
        final Map<String, Integer> rtts = new HashMap<>();
        for (String ip : ips) {
            int rtt = test.speedTest(ip);
            // Example: a fails, b takes 30 and c takes 10, giving ranks MAX_VALUE, 30 and 10, so
            // the sorted order is c, b, a.
            rtts.put(ip, rtt == Socket80SpeedTest.ERROR ? Integer.MAX_VALUE : rtt);
        }
        List<String> sorted = new ArrayList<>(ips);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.compare(rtts.get(a), rtts.get(b));
            }
        });
        return sorted;
    }
}
