package com.elrara.apps.makeup.common.view.scroll;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * A GridView whose header fills the whole first row: adapter position 0 holds the header at the
 * grid's full width and the rest of that row are empty cells of its height, so the items start at
 * position numColumns.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /** The requested column count; no initializer, as the GridView constructor sets it. */
    private int columns;
    private FrameLayout headerContainer;

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        columns = numColumns;
    }

    /** Call before setAdapter. */
    public void addHeaderView(View view) {
        // Each call replaces the previous header; only the last one is kept.
        headerContainer = new HeaderContainer(getContext());
        headerContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /** The adapter is wrapped; its notifyDataSetChanged still reaches the grid. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new HeaderAdapter(adapter));
    }

    /** Measured as wide as the whole row although the grid gives it one column. */
    private class HeaderContainer extends FrameLayout {
        HeaderContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The spec carries one column's width. The header spans all columns and the gaps
            // between them, so 3 columns of 200px with 10px spacing give 3 * 200 + 2 * 10 = 620px.
            int cells = getNumColumns();
            int width = MeasureSpec.getSize(widthMeasureSpec) * cells + getHorizontalSpacing() * (cells - 1);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** An empty cell beside the header, as high as the header so the next row starts below it. */
    private class Placeholder extends View {
        Placeholder(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width stays the column's. The height copies the header's measured height, so the
            // empty cells are as tall as the header's row.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), headerContainer.getMeasuredHeight());
        }
    }

    /** Puts the header row before the items and forwards data-set observers to the items. */
    private class HeaderAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        private int headerCells() {
            // Without a header no cells are added. With one, a full row of columns cells is added.
            return headerContainer == null ? 0 : columns;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return headerCells() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Position 0 always returns the same header view, never a recycled one.
            if (position == 0 && headerContainer != null) {
                return headerContainer;
            }
            if (position < headerCells()) {
                // A recycled view here is always a Placeholder, since the empty cells have a view
                // type of their own.
                return convertView != null ? convertView : new Placeholder(getContext());
            }
            return adapter.getView(position - headerCells(), convertView, parent);
        }

        /** The header and the empty cells get two types of their own after the items' types. */
        @Override
        public int getItemViewType(int position) {
            if (position < headerCells()) {
                // Types 0 to n-1 stay the wrapped adapter's, n is the header and n+1 the empty
                // cells.
                return adapter.getViewTypeCount() + (position == 0 ? 0 : 1);
            }
            return adapter.getItemViewType(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 2;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return headerCells() == 0 && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells are never enabled, so they cannot be clicked.
            return position >= headerCells() && adapter.isEnabled(position - headerCells());
        }

        @Override
        public boolean isEmpty() {
            // With a header the count is never 0, so the grid never counts as empty.
            return getCount() == 0;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
