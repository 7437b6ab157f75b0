/*
 * Shows one makeup article. The entity passed in the intent supplies the title and id, the detail
 * is fetched by that id, and the reply fills a list with a header of digest and cover image, the
 * content blocks, and a footer. The user can also collect and share the article. Every finish
 * returns the article, with any updated click count or deleted flag, as the result. Listeners and
 * the callback live in separate classes that reach into this activity's package-visible fields.
 */
package com.elrara.apps.makeup.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.ArticleTracker;
import com.elrara.apps.makeup.config.WebUrls;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.collect.CollectStore;
import com.elrara.apps.makeup.common.view.DataTipsView;
import com.elrara.apps.makeup.view.FixedRatioImageView;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.share.ShareDialog;
import com.elrara.libs.share.content.ShareContentBinder;

public class MakeupArticleDetailActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    DataTipsView stateView;
    private View backDataTipsView;
    private CheckBox collectCheckBox;

    ListView listView;
    View headerView;
    TextView digestText;
    FixedRatioImageView picImage;
    private TextView topShareText;
    View footerView;
    private TextView bottomShareText;

    DetailData detailData;
    MakeupArticleEntity article;
    CollectStore collectManager;

    private CompoundButton.OnCheckedChangeListener collectListener = new CollectCheckListener(this);

    /**
     * 组件点击事件监听器
     */
    private View.OnClickListener clickListener = new ToolbarClickListener(this);

    /**
     * Opens the screen for a result with request code 1001; the entity must be Serializable
     * because it is read back with getSerializableExtra.
     */
    public static void start(Activity activity, MakeupArticleEntity data) {
        Intent intent = new Intent(activity, MakeupArticleDetailActivity.class);
        intent.putExtra("articleEntity", data);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup_article_detail);

        // Order matters: the article and collect store must be read before views are bound, and
        // the state view must exist before loadData shows loading.
        readIntentData();
        findViews();
        initStateView();
        bindData();
        loadData();
    }

    private void bindData() {
        backButton.setOnClickListener(clickListener);
        titleText.setText(article.getTitle());
        topShareText.setOnClickListener(clickListener);
        bottomShareText.setOnClickListener(clickListener);
        // The initial checked state is set before the listener is attached, so opening the screen
        // does not toast, store or track a collect.
        collectCheckBox.setChecked(collectManager.containsId(article.getId()));
        collectCheckBox.setOnCheckedChangeListener(collectListener);
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.makeup_article_detail_title_txt);
        backButton = (ImageView) findViewById(R.id.makeup_article_detail_back_imageview);
        collectCheckBox = (CheckBox) findViewById(R.id.makeup_article_detail_collect_checkbox);

        listView = (ListView) findViewById(R.id.makeup_article_detail_listview);
        backDataTipsView = findViewById(R.id.makeup_article_detail_back_data_tips_view);

        // Header and footer are inflated without a parent and are added to the list only after the
        // detail loads.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_makeup_article_detail, null);
        digestText = (TextView) headerView.findViewById(R.id.makeup_article_detail_digest_txt);
        picImage = (FixedRatioImageView) headerView.findViewById(R.id.makeup_article_detail_pic_imageview);
        topShareText = (TextView) headerView.findViewById(R.id.makeup_article_detail_top_share_txt);

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_makeup_article_detail, null);
        bottomShareText = (TextView) footerView.findViewById(R.id.makeup_article_detail_bottom_share_txt);

        loadBannerAd();
    }

    private void loadBannerAd() {
        DspBannerView bannerImage = (DspBannerView) findViewById(R.id.makeup_article_detail_banner_ad);
        bannerImage.render(10);
    }

    private void initStateView() {
        try {
            stateView = new DataTipsView(backDataTipsView);
            stateView.setErrorAction(new RetryListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readIntentData() {
        Intent intent = getIntent();
        article = (MakeupArticleEntity) intent.getSerializableExtra("articleEntity");
        collectManager = CollectStore.getInstance(this);
    }

    /**
     * Package-visible so RetryListener can call it again after an error; it shows the loading
     * state before sending the request.
     */
    final void loadData() {
        stateView.showLoading();
        ArticleApi.fetchDetail(this, article.getId(), new DetailCallback(this));
    }

    final void share() {
        ArticleTracker.trackShare(this, article.getId(), null);
        ShareDialog dialog = new ShareDialog(this, "");
        // Needs detailData, which is set only on a successful load; the share buttons sit in the
        // header and footer, which are added only then. The share link is the configured prefix
        // plus the article id.
        ShareContentBinder.bind(dialog, detailData.getTitle(), detailData.getDigest(), detailData.getFigure(), WebUrls.shareUrlPrefix + article.getId());
        dialog.show();
    }

    @Override
    public void finish() {
        // Every exit, whether the back button, error code 101 or system back, returns the article
        // with result code 2001 so the caller can refresh its copy.
        Intent data = new Intent(this, MakeupArticleDetailActivity.class);
        data.putExtra("articleEntity", article);
        setResult(2001, data);
        super.finish();
    }
}
