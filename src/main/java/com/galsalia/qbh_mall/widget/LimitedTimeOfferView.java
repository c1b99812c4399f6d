/*
 * Countdown display for a limited-time offer, built from six text cells. start hands the end time
 * to a CountDownUtil1, with this view as the callback. onProcess then writes each tick into the
 * cells as two digit cells, a unit cell, two more digit cells and a second unit cell. When the
 * countdown ends, onFinish zeroes the last digit cell and notifies OnFinishListener. release
 * passes onDestroy on to the countdown helper.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.CountDownUtil1;

public class LimitedTimeOfferView extends LinearLayout implements CountDownUtil1.OnCountDownCallBack {
    //限时优惠倒计时

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    /**
     * Created in initView during construction, so start and release never see null.
     */
    private CountDownUtil1 countDownUtil1;
    private OnFinishListener onFinishListener;

    public LimitedTimeOfferView(Context context) {
        this(context, null);
    }

    public LimitedTimeOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitedTimeOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_limited_time_offer_countdown, null);
        addView(view);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);
        tv5 = view.findViewById(R.id.tv_5);
        tv6 = view.findViewById(R.id.tv_6);
        countDownUtil1 = new CountDownUtil1();
    }

    /**
     * endTime is passed unchanged to CountDownUtil1, which decides how it is read.
     */
    public void start(long endTime) {
        if (countDownUtil1 != null) {
            countDownUtil1.start(endTime, this);
        }
    }

    @Override
    public void onProcess(int days, int hours, int minutes, int seconds) {
        // With days or hours above 0, the cells show days and hours. Otherwise they show minutes and
        // seconds.
        if (days > 0 || hours > 0) {
            // Each value is split into tens and units: 12 days and 5 hours give the cells 1, 2, 天,
            // 0, 5, 小时.
            tv1.setText(String.format("%s", days / 10));
            tv2.setText(String.format("%s", days % 10));
            tv4.setText(String.format("%s", hours / 10));
            tv5.setText(String.format("%s", hours % 10));
            tv3.setText("天");
            tv6.setText("小时");
        } else {
            // 59 minutes gives the cells 5 and 9; days and hours are not shown in this branch.
            tv1.setText(String.format("%s", minutes / 10));
            tv2.setText(String.format("%s", minutes % 10));

            String zero = "";
            if ((zero.length() + seconds) > 1) {
                tv4.setText(String.format("%s", seconds / 10));
                tv5.setText(String.format("%s", seconds % 10));
            } else {
                tv5.setText(String.format("%s", seconds));
            }
            tv3.setText("分");
            tv6.setText("秒");
        }
    }

    @Override
    public void onFinish() {
        // Only the last digit cell is reset; the other cells keep the values onProcess last wrote.
        tv5.setText("0");
        if (onFinishListener != null) {
            onFinishListener.finish();
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void release() {
        if (countDownUtil1 != null) {
            countDownUtil1.onDestroy();
        }
    }

    public interface OnFinishListener {
        void finish();
    }

}
