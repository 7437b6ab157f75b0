package com.elrara.apps.makeup.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Banner gallery that takes an endless adapter and moves to the next banner on a timer.
 */
public class BannerGallery extends Gallery {

    static final long SCROLL_INTERVAL = 4000;

    private final Runnable scrollTask = new AutoScrollTask(this);

    public BannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts in the middle of the endless range on the first banner, so both directions can scroll.
     */
    public void setGalleryAdapter(BaseGalleryAdapter adapter) {
        setAdapter(adapter);
        // With no items the count is 0, so the selection is left alone and there is no modulo by
        // zero.
        if (!adapter.items.isEmpty()) {
            // With 4 banners, 1073741823 % 4 = 3, so the start is 1073741820. That position % 4 ==
            // 0, which is the first banner.
            int middle = Integer.MAX_VALUE / 2;
            setSelection(middle - middle % adapter.items.size());
        }
    }

    public void startAutoScroll() {
        // Removing the pending task first keeps a single timer when this is called again.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    /**
     * Selects the next banner directly: key navigation only reaches a neighbour that is laid out,
     * and a full-width banner leaves none beside it.
     */
    void scrollToNext() {
        setSelection(getSelectedItemPosition() + 1);
        // Re-posting keeps the cycle going until the task is removed on detach.
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so the task does not keep posting after the view has left the window.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
