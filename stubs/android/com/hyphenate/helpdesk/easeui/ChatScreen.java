/*
 * Stand-in for the Hyphenate (Easemob) customer-service chat screen. The real screen is a chat with
 * an agent of an outside service, which cannot be reached here. This stand-in shows a plain
 * placeholder dialog that says so; it shows the product card (if one was given) and the text the
 * app meant to send, and a tap on the card reaches the app's card listener as a tap in the real
 * chat would. It sends and receives no messages.
 */
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ChatScreen {

    /**
     * Tap on the product card; itemId is the id given to setTrack.
     */
    public interface OnTrackClickListener {
        void onTrackClick(Context context, String itemId);
    }

    public static class Builder {
        private final Context context;
        private String serviceIMNumber;
        private String trackTitle;
        private String trackPrice;
        private String trackImageUrl;
        private String trackDesc;
        private String trackItemId;
        private String text;
        private OnTrackClickListener onTrackClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setServiceIMNumber(String serviceIMNumber) {
            this.serviceIMNumber = serviceIMNumber;
            return this;
        }

        /**
         * Product card shown at the top of the chat. The placeholder shows no image.
         */
        public Builder setTrack(String title, String price, String imageUrl, String desc, String itemId) {
            this.trackTitle = title;
            this.trackPrice = price;
            this.trackImageUrl = imageUrl;
            this.trackDesc = desc;
            this.trackItemId = itemId;
            return this;
        }

        /**
         * Text put in the input box.
         */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setOnTrackClickListener(OnTrackClickListener listener) {
            this.onTrackClickListener = listener;
            return this;
        }

        public void show() {
            String notice = "在线客服由外部客服服务提供，当前环境未接入该服务，无法收发消息。";
            // A dialog needs an Activity; from any other context only the notice is shown.
            if (!(context instanceof Activity)) {
                Toast.makeText(context, notice, Toast.LENGTH_LONG).show();
                return;
            }
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(pad, pad, pad, pad);
            TextView tvNotice = new TextView(context);
            tvNotice.setText(notice);
            tvNotice.setTextColor(Color.parseColor("#333333"));
            content.addView(tvNotice);
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("在线客服")
                    .setView(content)
                    .setPositiveButton("关闭", null)
                    .create();
            if (!TextUtils.isEmpty(trackTitle)) {
                TextView tvTrack = new TextView(context);
                String card = TextUtils.isEmpty(trackPrice) ? trackTitle : trackTitle + "  ￥" + trackPrice;
                tvTrack.setText(TextUtils.isEmpty(trackDesc) ? card : card + "\n" + trackDesc);
                tvTrack.setTextColor(Color.parseColor("#333333"));
                tvTrack.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tvTrack.setPadding(pad, pad, pad, pad);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = pad;
                content.addView(tvTrack, params);
                tvTrack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (onTrackClickListener != null) {
                            onTrackClickListener.onTrackClick(context, trackItemId);
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(text)) {
                TextView tvText = new TextView(context);
                tvText.setText("待发送：" + text);
                tvText.setTextColor(Color.parseColor("#666666"));
                tvText.setPadding(0, pad, 0, 0);
                content.addView(tvText);
            }
            dialog.show();
        }
    }
}
