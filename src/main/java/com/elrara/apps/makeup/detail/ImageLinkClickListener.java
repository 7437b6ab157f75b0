/*
 * Opens an image block's link through the link factory when the image is tapped, and does nothing
 * if the link is null or empty.
 */
package com.elrara.apps.makeup.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elrara.apps.makeup.LinkFactory;

class ImageLinkClickListener implements View.OnClickListener {
    final ContentAdapter adapter;
    final ImageBlock imageBlock;
    final ViewGroup parent;

    ImageLinkClickListener(ContentAdapter adapter, ImageBlock imageBlock, ViewGroup parent) {
        this.adapter = adapter;
        this.imageBlock = imageBlock;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(imageBlock.getLink())) {
            // The list's context is cast to Activity, so the list must sit inside an activity.
            LinkFactory.execute((Activity) parent.getContext(), imageBlock.getLink());
        }
    }
}
