/*
 * Feeds a list view with article rows, each showing the article's image, its title or a fixed
 * deleted-article string when the article is flagged deleted, and a capped read count. Row views
 * are recycled through a holder kept in the view's tag, so child lookups by id run only when a row
 * is first inflated.
 */
package com.elrara.apps.makeup.clazz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.libs.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter {
	/**
	 * Starts empty so getCount works before setArticles is called; setArticles keeps the passed
	 * reference, so later changes to that list show after notifyDataSetChanged.
	 */
	private List<MakeupArticleEntity> articles = new ArrayList<MakeupArticleEntity>();

	public void setArticles(List<MakeupArticleEntity> articles) {
		this.articles = articles;
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MakeupArticleEntity article = articles.get(position);
		ArticleViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_makeup_class_article, parent, false);
			holder = new ArticleViewHolder();
			holder.readCountView = (TextView) convertView
					.findViewById(R.id.makeup_class_article_read_count_txt);
			holder.titleView = (TextView) convertView.findViewById(R.id.makeup_class_article_title_txt);
			holder.picView = (ImageView) convertView
					.findViewById(R.id.makeup_class_article_pic_imageview);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}
		ImageLoader.displayImage(article.getImg(), holder.picView, "type_no_default_image");
		holder.titleView.setText(article.isDeleted()?parent.getContext().getString(R.string.article_list_deleted):article.getTitle());
		holder.readCountView.setText(formatClickCount(article.getClickCount()));
		return convertView;
	}
	
	/**
	 * Counts up to and including 100000 print as they are, e.g. 100000 prints as the number, while
	 * 100001 and above fall into the fixed 100000+ label.
	 */
	protected String formatClickCount(long count){
		if(count <= 100000){
			return "关注 " + count;
		}
		return "关注 100000+";
	}
}
