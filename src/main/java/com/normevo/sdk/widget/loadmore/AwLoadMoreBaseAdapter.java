/*
 * Abstract list adapter around a mutable item list that subclasses render; each add or clear
 * method changes the list, then calls notifyDataSetChanged so an attached list view redraws.
 */
package com.normevo.sdk.widget.loadmore;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AwLoadMoreBaseAdapter<T> extends BaseAdapter {

    public List<T> items;

    public AwLoadMoreBaseAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Stores the given list itself, so later changes made through either reference are shared.
     */
    public AwLoadMoreBaseAdapter(List<T> items) {
        this.items = items;
    }


    public void addMoreItems(List<T> moreItems) {
        items.addAll(moreItems);
        notifyDataSetChanged();

    }

    public void addMoreItems(int position, List<T> moreItems) {
        items.addAll(position, moreItems);
        notifyDataSetChanged();

    }

    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
