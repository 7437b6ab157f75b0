package com.elrara.apps.makeup.common.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.elrara.apps.cosmetic.R;

/**
 * A list under a pull-down header: pulling down at the top further than the threshold and
 * releasing refreshes; scrolling so the last row shows loads more. One request runs at a time.
 * Subclasses only create the list, place the footer and name the state calls for their callers.
 */
abstract class PullToRefreshView<T extends AbsListView> extends LinearLayout {
    /** Half the finger's travel must pass this many dp to refresh on release. */
    private static final int PULL_THRESHOLD_DP = 60;

    private final View header;
    private final TextView headerText;
    private final T refreshableView;
    final FooterLayout footer;
    private final int touchSlop;
    private final int threshold;

    private PullToRefreshListener listener;
    /** A refresh or a load-more is running. */
    private boolean busy;
    private boolean loadMoreEnabled;
    private boolean pulling;
    private float downY;
    /** Row count when load-more last fired, so a relayout at the same end does not ask again. */
    private int loadMoreCount = -1;

    PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.scroll_header, this, false);
        headerText = (TextView) header.findViewById(R.id.scroll_header_txt);
        addView(header);

        // The list takes the layout's attributes (columns, divider...) but not its id.
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        refreshableView.setOnScrollListener(new LoadMoreScrollListener());
        // Height 0 with weight 1 lets the list fill whatever the header leaves.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Inflated for the list, whose footer rows need the list's layout params.
        footer = new FooterLayout(inflater.inflate(R.layout.scroll_footer, refreshableView, false));
        // The subclass decides how the footer is attached to its list.
        addFooter(footer.view);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 2.0, 60dp is 120px, so the finger must travel more than 240px.
        threshold = (int) (PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density);
    }

    abstract T createRefreshableView(Context context, AttributeSet attrs);

    abstract void addFooter(View footerView);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    void refreshStarted() {
        busy = true;
        // Padding 0 shows the header at its plain height while refreshing.
        showHeader(R.string.scroll_top_refreshing_label, 0);
    }

    void loadMoreStarted() {
        busy = true;
        footer.showLoading();
    }

    /**
     * Ends whatever runs; 1 keeps load-more on, anything else turns it off and shows "no more".
     * After a refresh (a new list) the end of the list may fire load-more again.
     */
    void finished(int hasMore, boolean newList) {
        stop();
        if (newList) {
            loadMoreCount = -1;
        }
        // Any value other than 1, such as 0, turns load-more off until the next finished call.
        loadMoreEnabled = hasMore == 1;
        if (loadMoreEnabled) {
            footer.hide();
        } else {
            footer.showNoMore();
        }
    }

    void refreshFailed() {
        // The footer keeps its state, and load-more stays as it was last set.
        stop();
    }

    /** Load-more stays on: a drag by the user at the end retries. */
    void loadMoreFailed() {
        stop();
        footer.showFailed();
    }

    private void stop() {
        busy = false;
        header.setVisibility(View.GONE);
    }

    private void showHeader(int textId, int pullDistance) {
        headerText.setText(textId);
        // The top padding grows with the pull. A negative distance is clamped to 0.
        header.setPadding(0, Math.max(pullDistance, 0), 0, 0);
        header.setVisibility(View.VISIBLE);
    }

    private boolean canPull(MotionEvent ev) {
        // Only a downward move past the touch slop can start a pull, and never while a request
        // runs or with no listener set.
        if (busy || listener == null || ev.getY() - downY <= touchSlop) {
            return false;
        }
        // The list must be at its very top: either empty, or showing its first row with that row's
        // top not above the padding.
        return refreshableView.getChildCount() == 0 || (refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Once this returns true, the rows get ACTION_CANCEL and the rest of the gesture comes
            // to onTouchEvent.
            pulling = canPull(ev);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (!pulling && action == MotionEvent.ACTION_MOVE) {
            pulling = canPull(ev);
        }
        if (pulling) {
            // Half the finger's travel, so the header follows at half speed.
            int distance = (int) (ev.getY() - downY) / 2;
            if (action == MotionEvent.ACTION_MOVE) {
                showHeader(distance > threshold ? R.string.scroll_top_release_label
                        : R.string.scroll_top_pull_label, distance);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pulling = false;
                // ACTION_CANCEL never refreshes, even past the threshold.
                if (action == MotionEvent.ACTION_UP && distance > threshold) {
                    refreshStarted();
                    listener.onRefresh();
                } else {
                    header.setVisibility(View.GONE);
                }
            }
        }
        // Takes touches no row took, so a pull on an empty list works too.
        return true;
    }

    /**
     * Fires load-more when the last item shows, load-more is on, nothing runs and the list has
     * items of its own (not only the header or footer). It fires once per row count: a relayout
     * at the same end does not ask again, a drag by the user does.
     */
    private class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A new drag clears the remembered count, so the same end may ask again.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                loadMoreCount = -1;
                checkLoadMore(view.getFirstVisiblePosition(), view.getChildCount(), view.getCount());
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
        }

        private void checkLoadMore(int first, int visible, int total) {
            Adapter adapter = refreshableView.getAdapter();
            // The ListView's footer row comes after the last item.
            int lastItemEnd = total;
            if (adapter instanceof HeaderViewListAdapter) {
                // Footer rows are not items, so the end of the last item is counted without them.
                lastItemEnd -= ((HeaderViewListAdapter) adapter).getFootersCount();
            }
            if (adapter instanceof WrapperListAdapter) {
                // Unwrapped so that isEmpty counts only the real items, not header cells or
                // footers.
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            // first + visible reaching lastItemEnd means the last item is on screen.
            if (loadMoreEnabled && !busy && listener != null && adapter != null && !adapter.isEmpty()
                    && first + visible >= lastItemEnd && total != loadMoreCount) {
                // Remembered so that later onScroll calls at the same row count do nothing.
                loadMoreCount = total;
                loadMoreStarted();
                listener.onLoadMore();
            }
        }
    }
}
