/*
 * Finds nine views of the product-parameter layout in a root view and writes them into the
 * matching ParamsFragment fields, then nulls them on unbind. Binding is all-or-nothing at
 * construction: a missing id or a wrong view type makes the lookup throw.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;

/**
 * 产品参数
 */

public class ParamsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its being null marks the bindings as
     * released.
     */
    private ParamsFragment target;

    @UiThread
    public ParamsFragment_ViewBinding(ParamsFragment target, View source) {
        this.target = target;

        // The lookup order here is independent of the field order in ParamsFragment. Every field
        // bound here has a matching null assignment in unbind.
        target.tvPackageInventoryValue = Utils.findRequiredViewAsType(source, R.id.tv_package_inventory_value, "field 'tvPackageInventoryValue'", TextView.class);
        target.tvPackageInventoryKey = Utils.findRequiredViewAsType(source, R.id.tv_package_inventory_key, "field 'tvPackageInventoryKey'", TextView.class);
        target.tvAfterSaleServiceKey = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_service_key, "field 'tvAfterSaleServiceKey'", TextView.class);
        target.tvAfterSaleServiceValue = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_service_value, "field 'tvAfterSaleServiceValue'", TextView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvParamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_params_recycler_view, "field 'rvParamsRecyclerView'", RecyclerView.class);
        target.rvOtherParamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_other_params_recycler_view, "field 'rvOtherParamsRecyclerView'", RecyclerView.class);
        target.llAfterLayout = Utils.findRequiredViewAsType(source, R.id.ll_after_layout, "field 'llAfterLayout'", LinearLayout.class);
        target.llPackageLayout = Utils.findRequiredViewAsType(source, R.id.ll_package_layout, "field 'llPackageLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared before the fields. A repeat call then hits
        // the null check and throws IllegalStateException instead of clearing a second time.
        ParamsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds any of the nine views.
        target.tvPackageInventoryValue = null;
        target.tvPackageInventoryKey = null;
        target.tvAfterSaleServiceKey = null;
        target.tvAfterSaleServiceValue = null;
        target.msvStatusView = null;
        target.rvParamsRecyclerView = null;
        target.rvOtherParamsRecyclerView = null;
        target.llAfterLayout = null;
        target.llPackageLayout = null;
    }
}
