/*
 * Screen that shows the cart by placing a CartFragment inside the fl_container frame.
 */
package com.galsalia.qbh_mall.mvp.cart.view.act;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.mvp.cart.view.frg.CartFragment;

public class CartActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // On first creation the fragment is added here. On recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, CartFragment.newInstance(1))
                    .commit();
        }
    }
}
