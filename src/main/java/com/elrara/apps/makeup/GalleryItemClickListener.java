/*
 * Handles a tap on one banner in the main gallery: it records the click under the banner's id,
 * then hands the banner's link to LinkFactory to navigate.
 */
package com.elrara.apps.makeup;

import android.view.View;

import com.elrara.apps.makeup.gallery.Banner;

class GalleryItemClickListener implements View.OnClickListener {

    final MainGalleryAdapter adapter;
    final Banner item;
    
    GalleryItemClickListener(MainGalleryAdapter adapter, Banner item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        ArticleTracker.trackClick(adapter.activity, item.getId(), null);
        LinkFactory.execute(adapter.activity, item.getLink());
    }
    
}
