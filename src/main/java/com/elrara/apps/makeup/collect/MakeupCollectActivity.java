/*
 * Lists the user's collected makeup articles in a grid built on the CollectStore list, or shows an
 * empty-state tip when that list is empty. The helper listeners in this package read and write its
 * package-private fields: a tap records selectedArticle and opens the detail screen, and a
 * confirmed long press removes the article from the store. An incoming activity result that
 * carries an updated article writes it into the store and refreshes the grid.
 */
package com.elrara.apps.makeup.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.ArticleAdapter;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.common.view.DataTipsView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.titlebar.TitleBar;

import java.util.List;

/**
 * 妆容收藏Activity
 */
public class MakeupCollectActivity extends BaseActivity{
	/**
	 * This is the list the store returned; the adapter and every listener index into it by grid
	 * position.
	 */
	List<MakeupArticleEntity> articles;
	ArticleAdapter adapter;
	CollectStore store;
	private TitleBar titleBar;
	private GridView gridView;
	private View tipsContainer;
	DataTipsView dataTipsView;
	MakeupArticleEntity selectedArticle;
	
	private AdapterView.OnItemClickListener itemClickListener = new CollectItemClickListener(this);
	
	private AdapterView.OnItemLongClickListener itemLongClickListener = new CollectItemLongClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_makeup_collect);
		// initData must run before bindContent, which reads articles, and initViews must run
		// before initTips, which wraps tipsContainer.
		this.initData();
		this.initViews();
		this.initTips();
		this.bindContent();
	}
	
	private void initData() {
		store = CollectStore.getInstance(this);
		articles = store.getEntities();
	}
	
	private void initViews() {
		titleBar = new TitleBar(findViewById(R.id.makeup_collect_title_view));
		gridView = (GridView) findViewById(R.id.makeup_collect_gridview);
		tipsContainer = findViewById(R.id.makeup_collect_data_tips_view);
	}

	private void initTips() {
		try {
			dataTipsView = new DataTipsView(tipsContainer);
			dataTipsView.setNormalTitle("哎呀！你还没有收藏任何东西哦！\n回去首页看看吧！");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void bindContent() {
		titleBar.getTitleView().setText("我的收藏");
		titleBar.setOnBackClickListener(backClickListener);
		if (this.articles.isEmpty()) {
			dataTipsView.showNormal();
		} else {
			dataTipsView.hide();
			adapter = new ArticleAdapter(this.articles);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(itemClickListener);
			gridView.setOnItemLongClickListener(itemLongClickListener);
		}
	}
	
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this is already
	 * set when bindContent registers it.
	 */
	private View.OnClickListener backClickListener = new BackClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the 1001 request paired with the 2001 result is handled, and the updated article
		// arrives as the serializable articleEntity extra.
		if (requestCode == 1001 && resultCode == 2001) {
			MakeupArticleEntity newEntity = (MakeupArticleEntity) data.getSerializableExtra("articleEntity");
			if (newEntity != null) {
				// The store matches on the returned entity's id, not on selectedArticle, which
				// only decides whether the update happens.
				if (selectedArticle != null) {
					store.updateEntity(newEntity);
					if (articles.isEmpty()) {
						dataTipsView.showNormal();
					}
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, MakeupCollectActivity.class);
		activity.startActivity(intent);
	}
}
