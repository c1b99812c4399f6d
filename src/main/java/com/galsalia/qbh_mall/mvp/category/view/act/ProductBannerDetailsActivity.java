/*
 * Shows a full-screen, horizontally swiped gallery of image URLs with an "index/total" counter.
 * toThisActivity packs a start position and the URL list into intent extras. initView reads them
 * back, sets up the RecyclerView with a snap helper and an empty adapter, and initData then fills
 * that adapter, scrolls to the start position and sets the counter, so initView has to run before
 * initData. After that, a scroll listener rewrites the counter on each scroll-state change.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductBannerDetailsActivity extends BaseActivity {

    /**
     * These keys link toThisActivity, which writes the extras, to initView, which reads them.
     */
    public static final String FLAG_POSITION = "position";
    public static final String FLAG_DATA = "data";

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Zero-based index of the picture shown first; the counter shows it plus one.
     */
    private int position;
    private List<String> picList;

    private ProductBannerDetailsAdapter adapter;

    @Override
    public int getLayoutResId() {
        // Android needs requestWindowFeature before the content view is set, and the layout id
        // returned here is what gets inflated, so both window changes happen here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_product_banner_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init();

        // Without extras, position stays 0 and picList stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt(FLAG_POSITION);
            // The cast matches toThisActivity, which stores the list as a Serializable under
            // FLAG_DATA.
            picList = (List<String>) extras.getSerializable(FLAG_DATA);
        }

        // LinearSnapHelper settles the nearest image into place after a fling, which makes the
        // horizontal list behave like a pager.
        SnapHelper snapHelper = new LinearSnapHelper();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        snapHelper.findSnapView(layoutManager);
        snapHelper.attachToRecyclerView(rvRecyclerView);
        rvRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; initData supplies the URLs once the view is set up.
        adapter = new ProductBannerDetailsAdapter(this, new ArrayList<String>(), R.layout.item_images);
        rvRecyclerView.setAdapter(adapter);

    }

    @OnClick(R.id.iv_return)
    public void onReturn() {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first makes the adapter hold exactly picList, even if initData runs again.
        adapter.clear();
        adapter.addAll(picList);
        rvRecyclerView.scrollToPosition(position);
        // For example, position 2 with five pictures shows "3/5".
        tvIndicator.setText(String.format("%s/%s", position + 1, adapter.getItemCount()));
    }

    @Override
    public void initListener() {
        super.initListener();
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible index is zero-based, so the first image reads "1/n".
                // RecyclerView returns -1 when nothing is visible, which gives "0/n".
                String status = layoutManager.findFirstVisibleItemPosition() + 1 + "/" + layoutManager.getItemCount();
                tvIndicator.setText(status);
            }
        });
    }

    /**
     * Binds each URL to the iv_image view of the item_images layout through a deferred image
     * loader.
     */
    private class ProductBannerDetailsAdapter extends GoAdapter<String>{

        public ProductBannerDetailsAdapter(Context context, List<String> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, final String url, int position) {
            // A null URL gets no loader, so Glide is never asked to load it.
            if (url != null) {
                holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        Logger.get().d(url);
                        // The loader runs only when the view holder calls it, so a URL is logged
                        // and fetched only for the item being bound.
                        GlideUtil.load(mContext, url, imageView);
                    }
                });
            }
        }
    }

    /**
     * The start index and the list travel in one Bundle. The list must really implement
     * Serializable, for example an ArrayList, or the cast below throws ClassCastException.
     */
    public static void toThisActivity(Activity activity, int position, List<String> picList) {
        Intent intent = new Intent(activity, ProductBannerDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_POSITION, position);
        bundle.putSerializable(FLAG_DATA, (Serializable) picList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
