/*
 * Turns two broadcast actions into screen changes. Action 1001 closes every activity tracked by
 * AppManager and opens login, and the product-details action opens that product. Both start from
 * the application context, so they need FLAG_ACTIVITY_NEW_TASK; other actions are ignored.
 */
package com.galsalia.qbh_mall.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;

public class LocalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getAction();
        // The action must not be null, since equals is called on it.
        if (code.equals("1001")) {   //(1001)未授权则跳转到登陆界面
            //跳转到LoginActivity
            Intent i = new Intent(App.getContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.get().finishAll();
            App.getContext().startActivity(i);
        } else if (code.equals("com.galsalia.qbh_mall.product_details")) {
            String id = intent.getStringExtra("productId");
            Intent i = new Intent(App.getContext(), ProductDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The id arrives as productId and is passed on under product_id.
            bundle.putString("product_id", id);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(i);
        }
    }
}
