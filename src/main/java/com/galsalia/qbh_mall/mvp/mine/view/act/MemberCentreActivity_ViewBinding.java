/*
 * Connects the annotated fields and click handlers of MemberCentreActivity to the views in its
 * layout. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each required view by id and casts it to the field's type. For the four
 * clickable views it also attaches a debouncing listener that calls the activity method, and it
 * keeps each of those views so unbind can detach it. unbind nulls every bound field and listener
 * and may run only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberCentreActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MemberCentreActivity target;

    /**
     * These four fields each hold a view that received a click listener, so unbind can remove it
     * later.
     */
    private View view2131231470;
    private View view2131231404;
    private View view2131230816;
    private View view2131231955;

    @UiThread
    public MemberCentreActivity_ViewBinding(MemberCentreActivity target) {
        // Using the decor view as the root lets lookups reach any view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCentreActivity_ViewBinding(final MemberCentreActivity target, View source) {
        this.target = target;

        // Reused holder for views that need both a field assignment and a click handler.
        View view;
        // findRequiredViewAsType fails, naming the quoted field in its message, if the id is
        // missing or the view has another type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.civAvatarHuawei = Utils.findRequiredViewAsType(source, R.id.civ_avatar_huawei, "field 'civAvatarHuawei'", CircleImageView.class);
        target.rcyMonth = Utils.findRequiredViewAsType(source, R.id.rcy_month, "field 'rcyMonth'", RecyclerView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
        target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", CheckBox.class);
        // rl_wx_pay is looked up once, cast for the field, and then given a listener that calls
        // onWxPay.
        view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onWxPay'");
        target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
        view2131231470 = view;
        // A DebouncingOnClickListener drops further clicks until the current one has been handled
        // on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWxPay();
            }
        });
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
        target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onAliPay'");
        target.rlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
        view2131231404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAliPay();
            }
        });
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txtUserName'", TextView.class);
        target.txtVipFlag = Utils.findRequiredViewAsType(source, R.id.txt_vipFlag, "field 'txtVipFlag'", TextView.class);
        // btn_payment routes to onViewClicked, which may start a renewal request.
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
        target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
        view2131230816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.txtExpiresTime = Utils.findRequiredViewAsType(source, R.id.txt_expires_time, "field 'txtExpiresTime'", TextView.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        // txt_vip_tip has no field, only the onVipTip click handler.
        view = Utils.findRequiredView(source, R.id.txt_vip_tip, "method 'onVipTip'");
        view2131231955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVipTip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCentreActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.civAvatarHuawei = null;
        target.rcyMonth = null;
        target.img1 = null;
        target.cbWxCheck = null;
        target.rlWxPay = null;
        target.img2 = null;
        target.cbAliCheck = null;
        target.rlAliPay = null;
        target.txtPrice = null;
        target.txtUserName = null;
        target.txtVipFlag = null;
        target.btnPayment = null;
        target.txtExpiresTime = null;
        target.imgVip = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131231470.setOnClickListener(null);
        view2131231470 = null;
        view2131231404.setOnClickListener(null);
        view2131231404 = null;
        view2131230816.setOnClickListener(null);
        view2131230816 = null;
        view2131231955.setOnClickListener(null);
        view2131231955 = null;
    }
}
