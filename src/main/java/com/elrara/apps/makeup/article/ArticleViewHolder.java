package com.elrara.apps.makeup.article;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches grid cell child views so getView skips findViewById on reuse.
 */
class ArticleViewHolder {
    ImageView picView;
    TextView nameView;
    /**
     * Shown instead of nameView when the article is deleted.
     */
    TextView deletedView;
    TextView clickCountView;
}
