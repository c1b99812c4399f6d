/*
 * Shows one submitted review in read-only form. initView reads the comment_id extra and sets up a
 * four-column image grid. initData then shows a loading state and asks the presenter for that
 * review. On success it fills the product image, star text, rating, content and character counter,
 * and replaces the grid pictures. A null result shows the empty state; a failure shows the error
 * state with a toast, and tapping either retries with the same id. Tapping a grid picture opens
 * ProductBannerDetailsActivity at that position with the picture list.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.productcomment.LookEvaluationResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductBannerDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EvaluationDetailsContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.EvaluationDetailsPresenter;
import com.galsalia.qbh_mall.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价
 */
public class EvaluationDetailsActivity extends BaseMvpActivity<EvaluationDetailsPresenter> implements EvaluationDetailsContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_input_evaluation)
    TextView tvInputEvaluation;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.rv_evaluation_details_recycler_view)
    RecyclerView rvDetailsRecyclerView;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;

    // 需要带入的评论ID
    private String commentId;

    // 图片集合
    private List<LookEvaluationResult.PicListBean> picList;

    /**
     * Created in initView, while initListener attaches its click listener to it, so initView must
     * run before initListener.
     */
    private ImageAdapter imageAdapter;
    /**
     * Lets the anonymous listeners and adapter callbacks pass the activity as the Context, rather
     * than their own this.
     */
    private EvaluationDetailsActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // With no extras, commentId stays null and is still passed to the presenter unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentId = bundle.getString("comment_id");
        }

        initEvaluationRecyclerView();
    }

    private void initEvaluationRecyclerView() {
        rvDetailsRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
        // Starts with an empty list; getEvaluationSuccess fills it once the review arrives.
        imageAdapter = new ImageAdapter(self, new ArrayList<LookEvaluationResult.PicListBean>(), R.layout.item_evaluation_details_image);
        rvDetailsRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getEvaluation(commentId);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getEvaluation(commentId);
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // picList is set only when a response contained pictures. Until then a tap does
                // nothing instead of opening an empty viewer.
                if (picList == null || picList.isEmpty()) {
                    return;
                }
                // position is the tapped cell's index. The grid was filled from the same list as
                // picList, so the viewer opens on the same picture.
                ProductBannerDetailsActivity.toThisActivity(self, position, ListUtil.toStringList2(picList));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        mPresenter.getEvaluation(commentId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_evaluation_details;
    }

    @Override
    public EvaluationDetailsPresenter createPresenter() {
        return new EvaluationDetailsPresenter();
    }

    @Override
    public void failure(String msg) {
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getEvaluationSuccess(LookEvaluationResult result) {
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        GlideUtil.load(self, result.getRealProductPicture(), ivProductImage);
        tvLevel.setText(result.getStarDesc());
        rbStar.setRating(result.getStar());
        // Shows the content length against a limit of 1000; for example, 42 characters gives
        // "42/1000". getContent() must be non-null here.
        tvCurrentNumber.setText(String.format("%s/1000", result.getContent().length()));
        tvInputEvaluation.setText(result.getContent());

        // 重新添加图片集合
        if (result.getPicList() != null && !result.getPicList().isEmpty()) {
            picList = result.getPicList();
            imageAdapter.clear();
            imageAdapter.addAll(result.getPicList());
        }

    }

    /**
     * Binds each picture to the iv_image view in its cell, loading the picture through GlideUtil.
     */
    private class ImageAdapter extends GoAdapter<LookEvaluationResult.PicListBean> {

        ImageAdapter(Context context, List<LookEvaluationResult.PicListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, final LookEvaluationResult.PicListBean result, int position) {
            if (result != null) {
                // The image is loaded through the ImageLoader callback. That callback captures
                // this row's item, which is why result is final.
                holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getRealPicture(), imageView);
                    }
                });
            }
        }
    }
}
