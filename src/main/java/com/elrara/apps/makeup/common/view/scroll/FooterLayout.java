/*
 * Wraps the inflated scroll_footer view. Each state goes through show, which sets the text before
 * making the state layout visible. hide only hides that inner layout, so the footer row itself
 * stays in the list.
 */
package com.elrara.apps.makeup.common.view.scroll;

import android.view.View;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;

/**
 * The load-more footer (scroll_footer): loading, no more, failed, or hidden.
 */
public class FooterLayout {
    /**
     * Package-visible so the list view can add it as its footer row.
     */
    final View view;
    private final View stateLayout;
    private final TextView stateText;

    FooterLayout(View view) {
        this.view = view;
        stateLayout = view.findViewById(R.id.LL_loadMore);
        stateText = (TextView) view.findViewById(R.id.TV_loadMoreState);
    }

    void showLoading() {
        show(R.string.scroll_foot_loading);
    }

    /**
     * Public, unlike the other states, so callers outside this package can mark the list's end.
     */
    public void showNoMore() {
        show(R.string.scroll_foot_loading_complete);
    }

    void showFailed() {
        show(R.string.scroll_foot_loading_failed);
    }

    void hide() {
        stateLayout.setVisibility(View.GONE);
    }

    private void show(int textId) {
        stateText.setText(textId);
        stateLayout.setVisibility(View.VISIBLE);
    }
}
