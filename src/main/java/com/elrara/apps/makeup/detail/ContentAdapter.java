/*
 * Feeds a list view with an article's content blocks, one row per block, in one of two row
 * layouts: a numbered text step or a fixed-ratio image. The block's type code picks both the view
 * type and the binder. Each binder reuses a recycled row through a holder kept in the view's tag,
 * and the cast of that tag relies on getItemViewType returning the same code that getView branches
 * on.
 */
package com.elrara.apps.makeup.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.view.FixedRatioImageView;
import com.elrara.libs.image.ImageLoader;

import java.util.List;

public class ContentAdapter extends BaseAdapter {

    private List<ContentBlock> items;

    public ContentAdapter(List<ContentBlock> items) {
        this.items = items;
    }

    /**
     * Returns the block's type code (0 for text, 1 for image) directly, so the codes must stay
     * within 0 to getViewTypeCount() - 1 for row recycling to work.
     */
    @Override
    public int getItemViewType(int position) {
        ContentBlock item = items.get(position);
        return item.getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentBlock item = items.get(position);
        // Any type other than 0 is bound as an image; parseBlocks drops unknown types, so only 0
        // and 1 reach this point.
        if (item.getType() == 0) {
            return bindTextItem(position, convertView, parent);
        } else {
            return bindImageItem(position, convertView, parent);
        }
    }

    private View bindImageItem(int position, View convertView, ViewGroup parent) {
        ImageBlock item = (ImageBlock) items.get(position);

        ImageViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_makeup_article_detail_img, parent, false);
            holder = new ImageViewHolder();
            holder.image = (FixedRatioImageView) convertView.findViewById(R.id.makeup_article_detail_img_imageview);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // The ratio is width over height; for example, 600 by 400 gives 1.5, where integer
        // division would give 1.
        holder.image.setWidthHeightRatio((float)(item.getWidth() * 1.0 / item.getHeight()));
        ImageLoader.displayImage(item.getDetail(), holder.image, "type_no_default_image");

        // A new listener is set on every bind and replaces the one from the row's previous block,
        // so a recycled view opens the link of the block it now shows.
        holder.image.setOnClickListener(new ImageLinkClickListener(this, item, parent));

        return convertView;
    }

    private View bindTextItem(int position, View convertView, ViewGroup parent) {
        TextBlock item = (TextBlock) items.get(position);

        TextViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_makeup_article_detail_text, parent, false);
            holder = new TextViewHolder();
            holder.stepText = (TextView) convertView.findViewById(R.id.makeup_article_detail_text_step_txt);
            holder.contentText = (TextView) convertView.findViewById(R.id.makeup_article_detail_text_content_txt);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        // Step numbers come from parseBlocks, which counts text blocks only, so an image between
        // two steps leaves no gap in the sequence.
        holder.stepText.setText("STEP" + item.getStepNumber());
        holder.contentText.setText(item.getDetail());

        return convertView;
    }
}
