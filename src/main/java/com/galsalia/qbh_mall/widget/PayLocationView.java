/*
 * Shows a delivery contact (name, phone, address) with an optional left icon and right arrow, or a
 * placeholder message when there is no address. XML attributes are first read into plain fields,
 * then the layout is inflated and those fields are applied to its views. The order of the two init
 * calls therefore matters. After that, the setters replace text. Each contact setter hides the
 * placeholder and setNotAddress shows it, so whichever is called last decides what the user sees.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;

public class PayLocationView extends FrameLayout {

    private ImageView ivLeftLogo;//左边图片
    private ImageView ivArrowRight;//右边箭头
    private TextView tvPhone;//电话
    private TextView tvAddress;//地址
    private TextView tvUsername;//收货人姓名
    private TextView tvNotAddress;//暂无收货地址
    private String addressStr;//地址
    private String phoneStr;//电话
    private String usernameStr;//收货人姓名
    private int leftLogoResId;//左边图
    private int rightLogoResId;//右边图
    private boolean leftLogoShow;//是否显示左边图
    private boolean rightLogoShow;//是否显示右边图


    public PayLocationView(@NonNull Context context) {
        this(context, null);
    }

    public PayLocationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayLocationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must run before initView, which reads the fields it fills.
        initAttrs(attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pay_location_select, null);
        addView(view);
        ivLeftLogo = view.findViewById(R.id.iv_logo_location);
        ivArrowRight = view.findViewById(R.id.iv_arrow_right);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvAddress = view.findViewById(R.id.tv_details_address);
        tvUsername = view.findViewById(R.id.tv_username);
        tvNotAddress = view.findViewById(R.id.tv_not_address);
        // With no attribute set, the ints stay 0, the strings null and both flags false. Instances
        // built in code therefore start with both images INVISIBLE, which keeps their space in the
        // layout.
        ivLeftLogo.setImageResource(leftLogoResId);
        ivArrowRight.setImageResource(rightLogoResId);
        tvAddress.setText(addressStr);
        tvPhone.setText(phoneStr);
        tvUsername.setText(usernameStr);
        ivArrowRight.setVisibility(rightLogoShow ? VISIBLE : INVISIBLE);
        ivLeftLogo.setVisibility(leftLogoShow ? VISIBLE : INVISIBLE);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayLocationView);
            // Values are read by their index in the PayLocationView styleable. When an attribute
            // is absent, both images fall back to bundled drawables and both show flags default to
            // true.
            rightLogoResId = typedArray.getResourceId(5, R.drawable.b2_ic_more_2_d);
            leftLogoResId = typedArray.getResourceId(2, R.drawable.b4_ic_site_d);
            addressStr = typedArray.getString(0);
            phoneStr = typedArray.getString(3);
            usernameStr = typedArray.getString(6);
            leftLogoShow = typedArray.getBoolean(1, true);
            rightLogoShow = typedArray.getBoolean(4, true);
            // The array is recycled once read, so it must not be used after this point.
            typedArray.recycle();
        }
    }

    /**
     * TextView turns null text into an empty string, so these getters return "" rather than null
     * when nothing was set.
     */
    public String getTvPhone() {
        return this.tvPhone.getText().toString();
    }

    public String getTvAddress() {
        return this.tvAddress.getText().toString();
    }

    public String getTvUsername() {
        return this.tvUsername.getText().toString();
    }

    /**
     * Setting any contact field hides the no-address placeholder with GONE; call setNotAddress
     * afterwards to bring it back.
     */
    public void setTvPhone(String phone) {
        if (this.tvPhone != null) {
            this.tvPhone.setText(phone);
        }
        if (this.tvNotAddress != null) {
            this.tvNotAddress.setVisibility(GONE);
        }
    }

    public void setTvAddress(String address) {
        if (this.tvAddress != null) {
            this.tvAddress.setText(address);
        }
        if (this.tvNotAddress != null) {
            this.tvNotAddress.setVisibility(GONE);
        }
    }

    /**
     * Shows the placeholder with the given text but does not clear or hide the name, phone and
     * address views.
     */
    public void setNotAddress(String text) {
        if (this.tvNotAddress != null) {
            this.tvNotAddress.setVisibility(VISIBLE);
            this.tvNotAddress.setText(text);
        }
    }

    public void setTvUsername(String username) {
        if (this.tvUsername != null) {
            this.tvUsername.setText(username);
        }
        if (this.tvNotAddress != null) {
            this.tvNotAddress.setVisibility(GONE);
        }
    }
}
