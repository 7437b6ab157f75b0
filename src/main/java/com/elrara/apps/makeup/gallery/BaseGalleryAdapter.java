/*
 * Base adapter that reports an effectively endless count over a finite list and leaves view
 * building to subclasses through getItemView.
 */
package com.elrara.apps.makeup.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Gallery adapter that counts endlessly, so the gallery cycles through its items; subclasses map
 * a position to items.get(position % items.size()).
 */
public abstract class BaseGalleryAdapter extends BaseAdapter {

    protected final Context context;
    protected List items;

    public BaseGalleryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty list counts 0, so getItem's modulo never divides by zero.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Wraps positions onto the list: with 3 items, position 3001 gives 3001 % 3 = 2, the third
        // item.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        // Returns the raw position, so repeats of one item get distinct ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
