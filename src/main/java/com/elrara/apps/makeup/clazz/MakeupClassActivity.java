/*
 * Shows a fixed set of makeup-class categories as a radio group above a pull-to-refresh article
 * list. onCreate builds the categories and finds the index matching the id extra, then binds views
 * and checks that index in the radio group, whose checked listener leads to selectCategory. Paging
 * state and loaded rows live in each MakeupClass, so returning to a category reuses its rows
 * without a request. Replies arrive through callback objects that compare requestTag, and the
 * listener classes call back into the package-private fields and methods here.
 */
package com.elrara.apps.makeup.clazz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.ArticleApi;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.common.view.DataTipsView;
import com.elrara.apps.makeup.common.view.scroll.PullToRefreshListener;
import com.elrara.apps.makeup.common.view.scroll.ScrollListView;
import com.elrara.apps.makeup.view.AdaptableRadioGroup;
import com.elrara.apps.makeup.view.OnItemCheckedListener;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MakeupClassActivity extends BaseActivity {
	/**
	 * The id should equal one of the ids in loadCategories; otherwise initialIndex stays -1.
	 */
	public static void start(Activity activity, String id) {
		Intent intent = new Intent(activity, MakeupClassActivity.class);
		intent.putExtra("id", id);
		activity.startActivity(intent);
	}

	private TitleBar titleBar;
	private AdaptableRadioGroup radioGroup;
	ScrollListView listView;
	private View tipsView;

	private List<MakeupClass> categories = new ArrayList<MakeupClass>();
	MakeupClass currentCategory;
	/**
	 * -1 means nothing is selected, so a first selectCategory with any index from 0 up counts as a
	 * change.
	 */
	private int selectedIndex = -1;
	private int initialIndex = -1;
	ArticleAdapter articleAdapter;
	DataTipsView dataTips;
	MakeupArticleEntity selectedArticle;

	// Tag of the latest request; responses carrying an older tag are ignored.
	String requestTag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_makeup_class);
		// Order matters: categories and initialIndex must exist before setupViews builds the radio
		// adapter and checks the initial index, and dataTips must exist before a selection shows
		// tips.
		initData();
		bindViews();
		initTips();
		setupViews();
	}

	private void initData() {
		loadCategories();
		selectInitialCategory();
	}

	private void loadCategories() {
		categories.add(new MakeupClass("7", "底妆"));
		categories.add(new MakeupClass("8", "唇妆"));
		categories.add(new MakeupClass("9", "眼妆"));
		categories.add(new MakeupClass("10", "眉妆"));
		categories.add(new MakeupClass("11", "自然裸妆"));
		categories.add(new MakeupClass("12", "日常通勤妆"));
		categories.add(new MakeupClass("13", "化妆小技巧"));
		categories.add(new MakeupClass("14", "平价妆品推荐"));
		categories.add(new MakeupClass("15", "妆前护肤"));
		categories.add(new MakeupClass("16", "当季口红试色"));
	}

	private void selectInitialCategory() {
		String id = getIntent().getStringExtra("id");
		for (int i = 0; i < categories.size(); i++) {
			// A missing extra gives null, which no id equals, so initialIndex stays -1.
			if (categories.get(i).getId().equals(id)) {
				initialIndex = i;
				break;
			}
		}
	}

	private void bindViews() {
		titleBar = new TitleBar(findViewById(R.id.makeup_class_title_bar_view));
		radioGroup = (AdaptableRadioGroup) findViewById(R.id.makeup_class_radiogroup);
		listView = (ScrollListView) findViewById(R.id.makeup_class_article_listview);
		tipsView = findViewById(R.id.makeup_class_data_tips_view);
	}

	private void initTips() {
		// Exceptions while building the tips view are printed rather than rethrown.
		try {
			dataTips = new DataTipsView(tipsView);
			dataTips.setErrorIcon(R.drawable.icon_loading);
			dataTips.setErrorTitle("网络错误，请稍后重试");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupViews() {
		titleBar.getCloseView().setOnClickListener(closeListener);
		titleBar.getTitleView().setText("美妆课堂");
		titleBar.setOnBackClickListener(backListener);

		// The adapter must exist before the radio group is checked below, since selectCategory
		// calls it.
		articleAdapter = new ArticleAdapter();

		listView.getRefreshableView().setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(refreshListener);
		listView.getRefreshableView().setAdapter(articleAdapter);

		radioGroup.setAdapter(new ClassRadioAdapter(categories));
		radioGroup.setOnItemCheckedListener(checkedListener);
		radioGroup.setChecked(initialIndex);
		tipsView.setOnClickListener(tipsClickListener);
	}

	void selectCategory(int index) {
		// Checking the already selected index returns at once, so tapping the current tab does not
		// reload.
		if (index != selectedIndex) {
			selectedIndex = index;
			currentCategory = categories.get(selectedIndex);
			// Replies to a request still running for the category left behind are dropped.
			requestTag = "";

			articleAdapter.setArticles(currentCategory.getArticles());
			articleAdapter.notifyDataSetChanged();
			// The footer follows the cached hasMore flag: a category known to be exhausted shows
			// the no-more footer and disables load-more.
			if (currentCategory.isHasMore()) {
				listView.enableLoadMore();
			} else {
				listView.getVisibleFooterLayout().showNoMore();
				listView.disableLoadMore();
			}

			// Three cases: no rows with more possible starts a first-page load, no rows with
			// nothing more shows the empty tips, and cached rows just hide the tips.
			if (currentCategory.getArticles().isEmpty()) {
				if (currentCategory.isHasMore()) {
					loadFirstPage();
				} else {
					dataTips.showNormal();
				}
			} else {
				dataTips.hide();
			}

		}
	}

	final void loadFirstPage() {
		// The full-screen loading state appears only when there are no rows, so a pull-to-refresh
		// over existing rows keeps them visible.
		if (currentCategory.getArticles().isEmpty()) {
			dataTips.showLoading();
		}
		listView.startRefreshing();

		// Builds a fresh tag from the id and the current millis, e.g. id 8 at millis 12345 gives
		// 812345; the callback keeps its own copy to compare later. Offset 0 asks for the first
		// page.
		requestTag = currentCategory.getId() + System.currentTimeMillis();
		ArticleApi.requestClassArticles(this, currentCategory.getId(), 0, new FirstPageCallback(this, requestTag));
	}

	final void loadNextPage() {
		if (currentCategory.getArticles().isEmpty()) {
			dataTips.showLoading();
		}
		listView.startLoadingMore();

		// Continues from the offset stored by the last successful reply for this category.
		requestTag = currentCategory.getId() + System.currentTimeMillis();
		ArticleApi.requestClassArticles(this, currentCategory.getId(), currentCategory.getOffset(),
				new NextPageCallback(this, requestTag));
	}

	/**
	 * These listener objects are built during field initialization, before onCreate runs, and each
	 * holds this activity.
	 */
	private View.OnClickListener backListener = new FinishClickListener(this);

	private View.OnClickListener closeListener = new CloseClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new ArticleItemClickListener(this);

	private View.OnClickListener tipsClickListener = new EmptyClickListener(this);

	private OnItemCheckedListener checkedListener = new CategoryCheckedListener(this);

	private PullToRefreshListener refreshListener = new RefreshListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this request and result code pair is handled; the returned article's data is copied
		// into the selected row in place, so the adapter redraws it.
		if (requestCode == 1001
				&& resultCode == 2001) {
			MakeupArticleEntity article = (MakeupArticleEntity) data
					.getSerializableExtra("articleEntity");
			if (article != null && selectedArticle != null) {
				selectedArticle.copy(article);
				articleAdapter.notifyDataSetChanged();
			}
		}
	}

}
