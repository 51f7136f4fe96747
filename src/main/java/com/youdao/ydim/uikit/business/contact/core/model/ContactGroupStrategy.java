package com.youdao.ydim.uikit.business.contact.core.model;

import com.youdao.ydim.uikit.business.contact.core.item.AbsContactItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Which group each item of a contact list falls in, the order of the groups and their titles. An
 * item that belongs to no named group falls in "?".
 */
public abstract class ContactGroupStrategy {
    public static final String GROUP_NULL = "?";

    private final Map<String, Integer> orders = new HashMap<>();

    private final Map<String, String> titles = new HashMap<>();

    protected final void add(String group, int order, String title) {
        orders.put(group, order);
        titles.put(group, title);
    }

    public abstract String belongs(AbsContactItem item);

    final String groupOf(AbsContactItem item) {
        String group = belongs(item);
        return group != null && orders.containsKey(group) ? group : GROUP_NULL;
    }

    final int order(String group) {
        Integer order = orders.get(group);
        return order == null ? Integer.MAX_VALUE : order;
    }

    final String title(String group) {
        return titles.get(group);
    }
}
