/*
 * Renders one article cell for the grid on top of the base adapter in the clazz package. getView
 * inflates item_makeup_article_list only when no recycled cell is offered, and caches its child
 * views in an ArticleViewHolder kept as the view's tag. It then binds picture, title, deleted
 * notice and click count from the entity at that position.
 */
package com.elrara.apps.makeup.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.libs.image.ImageLoader;

import java.util.List;

/**
 * Grid adapter for article cells; it reads the caller's list directly like the category list's
 * adapter, so callers change that list and then call notifyDataSetChanged.
 */
public class ArticleAdapter extends com.elrara.apps.makeup.clazz.ArticleAdapter {

    public ArticleAdapter(List<MakeupArticleEntity> articles) {
        setArticles(articles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the constructor only accepts a list of MakeupArticleEntity.
        MakeupArticleEntity article = (MakeupArticleEntity) getItem(position);
        ArticleViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false gives the cell the grid's layout params without adding
            // it to the grid, which AdapterView does itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_makeup_article_list, parent, false);
            holder = new ArticleViewHolder();
            holder.picView = (ImageView) convertView.findViewById(R.id.makeup_article_list_pic_imageview);
            holder.nameView = (TextView) convertView.findViewById(R.id.makeup_article_list_name_txt);
            holder.deletedView = (TextView) convertView.findViewById(R.id.makeup_article_list_deleted_txt);
            holder.clickCountView = (TextView) convertView
                    .findViewById(R.id.makeup_article_list_click_count_txt);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries the holder set when it was first inflated.
            holder = (ArticleViewHolder) convertView.getTag();
        }
        // Each bound field is set on every call, because a recycled cell still shows the last
        // article it held.
        ImageLoader.displayImage(article.getImg(), holder.picView, "type_no_default_image");
        // A deleted article shows the deleted notice in place of its title.
        holder.nameView.setVisibility(article.isDeleted() ? View.GONE : View.VISIBLE);
        holder.deletedView.setVisibility(article.isDeleted() ? View.VISIBLE : View.GONE);
        // The title is set even when hidden, so the cell is correct if a later call shows it
        // again.
        holder.nameView.setText(article.getTitle());
        holder.clickCountView.setText(
                formatClickCount(article.getClickCount()));
        return convertView;
    }
}
