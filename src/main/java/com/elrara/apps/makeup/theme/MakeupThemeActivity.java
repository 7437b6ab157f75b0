/*
 * Lists the articles of one theme, whose name and id arrive as intent extras, in a pull-to-refresh
 * grid with an advert header. The page callbacks write directly into the package-private fields:
 * the shared article list, adapter, grid, tips controller, offset and hasMore. Refresh and retry
 * go through loadFirstPage, which resets the offset. Load-more goes through loadNextPage, which
 * reuses the offset from the last response. Returning from an article's detail screen can update
 * the selected article in place.
 */
package com.elrara.apps.makeup.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.ArticleAdapter;
import com.elrara.apps.makeup.article.ArticleApi;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.common.view.DataTipsView;
import com.elrara.apps.makeup.common.view.scroll.PullToRefreshListener;
import com.elrara.apps.makeup.common.view.scroll.ScrollGridView;
import com.elrara.dsp.dtdsp.DspIconDescView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.titlebar.TitleBar;
import com.e.a.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MakeupThemeActivity extends BaseActivity {
    ScrollGridView gridView;
    private View dataTipsView;
    DataTipsView dataTipsController;
    /**
     * This one list instance is given to the adapter and is mutated in place by both page
     * callbacks.
     */
    List<MakeupArticleEntity> articles = new ArrayList<MakeupArticleEntity>();
    ArticleAdapter adapter;
    /**
     * Reset to 0 for the first page, then overwritten by each response's offset field.
     */
    int offset;
    boolean hasMore;

    private TitleBar titleBar;
    private String themeName;
    private String themeId;

    /**
     * Set by the item click listener and updated in onActivityResult.
     */
    MakeupArticleEntity selectedArticle;

    private View.OnClickListener dataTipsClickListener = new NoOpClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ArticleItemClickListener(this);

    private PullToRefreshListener refreshListener = new ArticleRefreshListener(this);

    private View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup_theme);
        // The order matters: initViews finds dataTipsView before initDataTips wraps it, and the
        // controller and adapter must exist before loadFirstPage shows loading and the callbacks
        // fill the grid.
        readIntentExtras();
        initViews();
        initDataTips();
        bindListeners();
        loadFirstPage();
    }

    private void readIntentExtras() {
        themeName = getIntent().getStringExtra("themeName");
        themeId = getIntent().getStringExtra("themeId");
    }

    private void initDataTips() {
        try {
            dataTipsController = new DataTipsView(dataTipsView);
            dataTipsController.setErrorAction(new ActivityRetryListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        titleBar = new TitleBar(findViewById(R.id.makeup_theme_title_bar_view));
        gridView = (ScrollGridView) findViewById(R.id.makeup_theme_gridview);
        View adVertView = LayoutInflater.from(gridView.getContext()).inflate(R.layout
                .layout_advert_list_item, null);
        adVertView.setBackgroundResource(R.color.activity_bg);

        renderAdvert(adVertView);
        gridView.getRefreshableView().addHeaderView(adVertView);

        dataTipsView = findViewById(R.id.makeup_theme_data_tips_view);
    }

    private void renderAdvert(View adVertView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adVertView.findViewById(R.id
                .item_listview_advert_dsp).getLayoutParams();
        // Adds a 6dp bottom margin under the ad view inside the header.
        layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(this, 6.0f));
        ((DspIconDescView)adVertView.findViewById(R.id.item_listview_advert_dsp)).render(10, new
                AdRenderCallback(this, adVertView));
    }

    private void bindListeners() {
        titleBar.getTitleView().setText(themeName);
        titleBar.setOnBackClickListener(backClickListener);
        gridView.getRefreshableView().setOnItemClickListener(itemClickListener);
        gridView.setOnRefreshListener(refreshListener);
        adapter = new ArticleAdapter(articles);
        gridView.getRefreshableView().setAdapter(adapter);
        dataTipsView.setOnClickListener(dataTipsClickListener);
    }

    /**
     * The extra keys must match the ones readIntentExtras reads.
     */
    public static void start(Activity activity, String themeName, String themeId) {
        Intent intent = new Intent(activity, MakeupThemeActivity.class);
        intent.putExtra("themeName", themeName);
        intent.putExtra("themeId", themeId);
        activity.startActivity(intent);
    }

    final void loadFirstPage() {
        offset = 0;
        // The loading tip appears only on an empty list; a pull-refresh over existing articles
        // relies on the grid's own refresh indicator.
        if (articles.isEmpty()) {
            dataTipsController.showLoading();
        }
        gridView.startRefresh();
        ArticleApi.requestThemeArticles(this, themeId, offset, new FirstPageLoadCallback(this));
    }

    final void loadNextPage() {
        gridView.startLoadMore();
        // Uses the offset stored by the last parsed response rather than counting the loaded
        // articles.
        ArticleApi.requestThemeArticles(this, themeId, offset, new NextPageLoadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 2001) {
            MakeupArticleEntity entity = (MakeupArticleEntity) data.getSerializableExtra("articleEntity");
            // Copies the returned values into the selected entity, which is the same object held
            // in the article list, so notifying the adapter redraws that cell.
            if (null != entity && selectedArticle != null) {
                selectedArticle.copy(entity);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
