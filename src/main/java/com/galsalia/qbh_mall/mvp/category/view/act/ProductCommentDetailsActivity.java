/*
 * Shows one product comment full screen: avatar, nickname, date and text from a ListBean passed
 * under "comment_info", plus a horizontal pager of its pictures with an "index/total" counter.
 * initView reads the extra, fills the header views and builds the pager adapter straight from the
 * comment's picture list, and the scroll listener from initListener keeps the counter current. The
 * presenter comes from createPresenter. Failures reported through the contract's View appear as
 * toasts.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.ProductCommentDetailsContract;
import com.galsalia.qbh_mall.mvp.category.presenter.act.ProductCommentDetailsPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProductCommentDetailsActivity extends BaseMvpActivity<ProductCommentDetailsPresenter>
    implements ProductCommentDetailsContract.View {

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentPosition;
    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;

    /**
     * The comment passed in by the launching screen; its picture list backs the pager adapter.
     */
    private ProductCommentResult.ListBean commentInfo;

    private PicturePagerAdapter picturePagerAdapter;

    @Override
    public int getLayoutResId() {
        // requestWindowFeature has to come before the content view is set, and this method
        // supplies the layout to inflate, so the full-screen setup happens here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_product_comment_details;
    }

    @Override
    public ProductCommentDetailsPresenter createPresenter() {
        return new ProductCommentDetailsPresenter();
    }

    @OnClick(R.id.iv_return)
    public void onReturn() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The screen needs this extra: commentInfo is used again further down, outside this
            // null check, to build the picture adapter.
            commentInfo = (ProductCommentResult.ListBean) extras.getSerializable("comment_info");
            GlideUtil.load(this, commentInfo.getRealPhoto(), civAvatar);
            tvContent.setText(commentInfo.getContent());
            tvDate.setText(commentInfo.getCreateTime());
            tvUsername.setText(commentInfo.getNickname());
        }

        // PagerSnapHelper stops each fling on exactly one picture, so the first visible item is
        // the one the counter names.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built on the comment's own picture list rather than being filled later,
        // so the item count is known at once.
        picturePagerAdapter = new PicturePagerAdapter(this, commentInfo.getPicList(), R.layout.item_images);
        recyclerView.setAdapter(picturePagerAdapter);
        int itemCount = picturePagerAdapter.getItemCount();
        // The pager opens on the first picture, so the counter starts at 1; with three pictures it
        // reads "1/3".
        tvCurrentPosition.setText(String.format("1/%s", itemCount));
    }

    @Override
    public void initListener() {
        super.initListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The zero-based first visible index plus one; settling on the second of three
                // pictures gives "2/3".
                String status = layoutManager.findFirstVisibleItemPosition() + 1 + "/" + layoutManager.getItemCount();
                tvCurrentPosition.setText(status);
            }
        });
    }

    @Override
    public void failure(String message) {
        // Implements the contract's failure callback by showing the message as a toast.
        toast(message);
    }

    /**
     * Binds each PicListBean of the comment to the iv_image view of the item_images layout.
     */
    private class PicturePagerAdapter extends GoAdapter<ProductCommentResult.ListBean.PicListBean>{

        public PicturePagerAdapter(Context context, List<ProductCommentResult.ListBean.PicListBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, final ProductCommentResult.ListBean.PicListBean picListBean, int position) {
            holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    // The image URL comes from getRealPicture and is fetched only when the view
                    // holder calls the loader.
                    GlideUtil.load(mContext, picListBean.getRealPicture(), imageView);
                }
            });
        }
    }
}
