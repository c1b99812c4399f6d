/*
 * Scroll view that turns its vertical scroll offset into two fade fractions. On each scroll change
 * it divides scrollY by two distances: four toolbar heights, and the dp_340 dimension. Both are
 * converted to pixels through Dimens. Each fraction goes to its own listener, and either listener
 * may be left unset.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.Dimens;

public class MyNestedScrollView extends NestedScrollView {

    private TranslucentListener listener;
    private TranslucentVideoListener translucentVideoListener;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //根据滚动距离回调透明度比例
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int scrollY = getScrollY();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int height= dm.heightPixels;
        // Dividing the integer scrollY by a float gives a float fraction. If maxY is 200 px, a
        // scrollY of 50 yields 0.25, and any scrollY of 200 or more yields 1.
        float maxY = Dimens.dp2px(Dimens.getDp(getContext(),R.dimen.toolbar_height)) * 4;
        float alpha = Math.min(1f, scrollY/maxY);
        // Calls come while scrollY <= maxY, and once more when a scroll crosses past maxY, with
        // alpha capped at 1, so alpha stays in 0..1.
        if(listener!=null && (scrollY<=maxY || oldt<maxY) ){
            listener.onTransparent(alpha);
        }


        float maxY2 = Dimens.dp2px(Dimens.getDp(getContext(),R.dimen.dp_340));
        float alpha2 = Math.min(1f, scrollY/maxY2);
        // Same rule as the toolbar fade but with its own distance, so the two fractions reach 1 at
        // different offsets.
        if(translucentVideoListener!=null && (scrollY<=maxY2 || oldt<maxY2) ){
            translucentVideoListener.onTransparentVideo(alpha2);
        }

    }

    public void setListener(TranslucentListener listener){
        this.listener = listener;
    }

    public interface TranslucentListener {
        void onTransparent(float scale);
    }




    public void setTranslucentVideoListener(TranslucentVideoListener translucentVideoListener){
        this.translucentVideoListener = translucentVideoListener;
    }

    public interface TranslucentVideoListener {
        void onTransparentVideo(float scale);
    }



}
