/*
 * Feeds a list view from text searches. query wraps the text in a TextQuery and asks the
 * ContactDataProvider for matching items. It can regroup them through a ContactGroupStrategy, then
 * refreshes the list and tells the search listener whether anything was found. A holder must be
 * registered with addViewHolder for every item type that can appear before getView runs. This
 * includes the label type when a strategy gives titles. The order in which types are registered
 * sets their list view types.
 */
package com.youdao.ydim.uikit.business.contact.core.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.youdao.ydim.main.activity.GlobalSearchActivity;
import com.youdao.ydim.uikit.business.contact.core.item.AbsContactItem;
import com.youdao.ydim.uikit.business.contact.core.item.LabelItem;
import com.youdao.ydim.uikit.business.contact.core.provider.ContactDataProvider;
import com.youdao.ydim.uikit.business.contact.core.query.TextQuery;
import com.youdao.ydim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A contact list: a query's items from the provider, grouped and ordered by the strategy (when there
 * is one) with a label row above each titled group, each row drawn by the holder of its type.
 */
public class ContactDataAdapter extends BaseAdapter {
    private final Context context;

    private final ContactGroupStrategy groupStrategy;

    private final ContactDataProvider dataProvider;

    /**
     * Holder class for each item type. getView creates it by reflection, so each class needs a
     * public no-argument constructor.
     */
    private final SparseArray<Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> viewHolders = new SparseArray<>();

    /**
     * Registration order of the types. A type's index here is the view type given to the list
     * view. Registering a type twice adds a second entry, and indexOf then finds the first one.
     */
    private final List<Integer> types = new ArrayList<>();

    private List<AbsContactItem> items = new ArrayList<>();

    private String query;

    private GlobalSearchActivity.SearchResultListener searchListener;

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, ContactDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> viewHolder) {
        viewHolders.put(itemType, viewHolder);
        types.add(itemType);
    }

    public void setSearchListener(GlobalSearchActivity.SearchResultListener searchListener) {
        this.searchListener = searchListener;
    }

    public String getQuery() {
        return query;
    }

    public final void query(String query) {
        query(new TextQuery(query));
    }

    /**
     * Runs the query (the local search answers at once); an empty text bypasses the provider and
     * empties the list.
     */
    public final void query(TextQuery query) {
        // start is true when the text differs from the previous one: null then "ab" gives true,
        // and "ab" again gives false. It is only passed on to onPostLoad.
        boolean start = !TextUtils.equals(this.query, query.text);
        this.query = query.text;
        // A null or empty text skips the provider, so clearing the search clears the list without
        // a lookup. onPostLoad then leaves the listener alone.
        boolean byPass = TextUtils.isEmpty(query.text);
        List<AbsContactItem> found = byPass ? new ArrayList<AbsContactItem>() : dataProvider.provide(query);
        // Without a strategy the items stay in the provider's order and no label rows are added.
        items = groupStrategy == null ? new ArrayList<>(found) : group(found);
        notifyDataSetChanged();
        onPostLoad(start, query.text, byPass);
    }

    /**
     * Runs after the list has been refreshed. By default it reports emptiness only for real
     * searches, so an empty query never reaches the listener.
     */
    protected void onPostLoad(boolean start, String query, boolean byPass) {
        if (!byPass && searchListener != null) {
            searchListener.onSearchResult(items.isEmpty());
        }
    }

    /**
     * Buckets items by groupOf in first-seen order, then sorts the buckets by their order value.
     * Items inside a group keep the provider's order. Collections.sort is stable, so groups with
     * equal order keep their first-seen order. Example: a team in group T (order 2) followed by a
     * message in group M (order 1) gives [label M, message, label T, team].
     */
    private List<AbsContactItem> group(List<AbsContactItem> found) {
        Map<String, List<AbsContactItem>> groups = new LinkedHashMap<>();
        for (AbsContactItem item : found) {
            String group = groupStrategy.groupOf(item);
            if (!groups.containsKey(group)) {
                groups.put(group, new ArrayList<AbsContactItem>());
            }
            groups.get(group).add(item);
        }
        List<String> order = new ArrayList<>(groups.keySet());
        Collections.sort(order, (a, b) -> Integer.compare(groupStrategy.order(a), groupStrategy.order(b)));
        List<AbsContactItem> grouped = new ArrayList<>();
        for (String group : order) {
            String title = groupStrategy.title(group);
            // A group with no title gets no label row. This includes "?" when the strategy never
            // added it.
            if (!TextUtils.isEmpty(title)) {
                grouped.add(new LabelItem(title));
            }
            grouped.addAll(groups.get(group));
        }
        return grouped;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // A list view needs at least one view type, so an adapter with no holders still reports 1.
        return Math.max(1, types.size());
    }

    @Override
    public int getItemViewType(int position) {
        // An unregistered type maps to view type 0, so the list view always gets an index in
        // range.
        int index = types.indexOf(items.get(position).getItemType());
        return index < 0 ? 0 : index;
    }

    @Override
    public boolean isEnabled(int position) {
        // Label rows can't be clicked or selected.
        return items.get(position).getItemType() != LabelItem.TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        AbsContactViewHolder<AbsContactItem> holder;
        // A new view creates its holder and keeps it in the view's tag. A recycled view reuses the
        // holder from its tag, because the list view recycles a view only into rows of the same
        // view type.
        if (convertView == null) {
            try {
                holder = (AbsContactViewHolder<AbsContactItem>) viewHolders.get(item.getItemType()).newInstance();
            } catch (Exception e) {
                // A type that was never registered makes viewHolders.get return null. The
                // resulting exception is wrapped here with the type in the message.
                throw new IllegalStateException("no view holder for item type " + item.getItemType(), e);
            }
            convertView = holder.inflate(LayoutInflater.from(context), parent);
            convertView.setTag(holder);
        } else {
            holder = (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
